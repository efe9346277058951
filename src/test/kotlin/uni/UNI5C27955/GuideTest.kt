/*
 * Walks the guide from sign-in: the typed intro and its buttons, the name and ID steps with their
 * toasts, the goal sheet and submit, and the timed move from loading to the diagnosis tab. Client
 * checks answer first, so only a well-formed ID reaches the server's check-digit test. Timing is
 * checked on both sides of a boundary with Host.wait.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The guide: the typed-out intro, the information steps, and the loading page. */
class GuideTest : AppTestBase() {
    /**
     * Passes simpleIDCardCheck: region 110105, birth date 19491231, sequence 002 and check
     * character X.
     */
    private val valid = "11010519491231002X"

    private fun has(text: String) = Host.screen().contains(text)

    /**
     * Signs in and waits through the intro, so the information page is open.
     */
    private fun toInformation() {
        signIn()
        Host.wait(1000)
        tapText("helloBtn")
        Host.wait(10000)
        tapText("startBtn")
    }

    /**
     * The information page's name and ID inputs are numbered 1 and 2.
     */
    private fun typeName(name: String) { Host.type(1, name) }
    private fun typeId(id: String) { Host.type(2, id) }

    @Test fun introTypesItsLinesAndStartsTheInformationSteps() {
        signIn()
        assertEquals("pages/guide/index", Host.route)
        Host.wait(100)
        assertTrue(has("Hi！我是"))
        assertFalse(has("小云"))
        assertFalse(has("helloBtn"))
        Host.wait(1000)
        assertShows("Hi！我是您的资产风险分析助手小云。")
        tapText("helloBtn")
        assertShows("你好")
        assertFalse(has("helloBtn"))
        assertFalse(has("startBtn"))
        Host.wait(10000)
        assertShows("我可以帮您智能诊断资产健康，预警债务风险！", "现在让我们开启第一次全新的资产健康测评吧！")
        tapText("startBtn")
        assertEquals("pages/guide/information", Host.route)
        assertEquals("1", Host.storage["isIntoInfo"])
    }

    @Test fun informationStepsRefuseBadNameAndIdBeforeAskingForTheGoal() {
        toInformation()
        // Latin letters fail isValidChineseName, so the ID step stays hidden.
        typeName("Tom")
        tapText("lastTwo")
        assertEquals("请输入正确的姓名", Host.toasts.last())
        assertFalse(has("我的身份证号是"))
        typeName("张三")
        tapText("lastTwo")
        assertShows("我的身份证号是", "lastOne")
        tapText("lastOne")
        assertEquals("请输入身份证号", Host.toasts.last())
        // Fourteen characters fail the 18-character form.
        typeId("11010519491231")
        tapText("lastOne")
        assertEquals("请输入正确的身份证号", Host.toasts.last())
        typeId("110105199003078777") // well formed, wrong check digit: only the server knows
        tapText("lastOne")
        assertEquals("身份证号不正确", Host.toasts.last())
        assertShows("lastOne")
        assertFalse(has("我的资产健康目标是"))
        typeId(valid)
        tapText("lastOne")
        Host.wait(5000)
        assertShows("最后，选择您的目标吧，由我们来为您逐步达成！", "我的资产健康目标是")
        assertFalse(has("lastOne"))
        assertFalse(has("genBtn"))
    }

    @Test fun goalSheetListsServerGoalsAndSubmitRechecksBeforeCreatingTheReport() {
        toInformation()
        typeName("张三")
        tapText("lastTwo")
        typeId(valid)
        tapText("lastOne")
        tapText("arrow-down")
        assertShows("降低负债压力", "积累应急储备", "提升信用评分", "稳健理财增值", "取消")
        tapText("积累应急储备")
        assertShows("积累应急储备", "genBtn")
        // The name and ID fields stay editable, so submit checks them again.
        typeName("张")
        tapText("genBtn")
        assertEquals("请输入正确的姓名", Host.toasts.last())
        typeName("张三")
        typeId("")
        tapText("genBtn")
        assertEquals("请输入身份证号", Host.toasts.last())
        // Month 13 fails the pattern's 01–12 month group.
        typeId("110105199013078772")
        tapText("genBtn")
        assertEquals("请输入正确的身份证号", Host.toasts.last())
        typeId("110105199003078777")
        tapText("genBtn")
        assertEquals("身份证号不正确", Host.toasts.last())
        assertEquals("pages/guide/information", Host.route)
        // is_guide turns 1 only once the report is created; refusals leave it at 0.
        assertEquals(0, (Host.storage["is_guide"] as Number).toInt())
        typeId(valid)
        tapText("genBtn")
        assertEquals("pages/guide/loading", Host.route)
        assertEquals(1, (Host.storage["is_guide"] as Number).toInt())
    }

    @Test fun loadingSwitchesToTheDiagnosisTabAfterFiveSeconds() {
        signIn()
        Host.go("/pages/guide/loading")
        // One millisecond short of five seconds the page stays; the last millisecond switches
        // tabs.
        Host.wait(4999)
        assertEquals("pages/guide/loading", Host.route)
        Host.wait(1)
        assertEquals("pages/diagnosis/index", Host.route)
    }
}
