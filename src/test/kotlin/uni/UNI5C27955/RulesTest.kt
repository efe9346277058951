/*
 * Checks the validators behind the login and guide pages, that leaving an answer stops it being
 * typed out, and the PageScroll helper mounted inside a cl-page.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.framework.definePageRoute
import io.dcloud.uniapp.host.Host
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checks behind the login and guide pages, stopping a typed answer, and the page-scroll hook. */
class RulesTest : AppTestBase() {
    /**
     * A phone needs 11 digits, starting with 1 and then a digit from 3 to 9; an empty phone is
     * refused only when the second argument is true. A name takes 2 to 15 Chinese characters with
     * a middle dot allowed and the ends trimmed. An ID needs 18 characters, a leading digit other
     * than 0, X in either case as the only letter, and a valid month and day. Years 1900 and 2000
     * pass, while 1799 and 2100 fail.
     */
    @Test fun phoneNameAndIdRulesAcceptAndRefuseTheirEdgeCases() {
        verifyPhone("", true).let { assertFalse(it.isValid); assertEquals("请输入手机号", it.reason) }
        assertTrue(verifyPhone("", false).isValid)
        assertTrue(verifyPhone("13900000000", true).isValid)
        assertTrue(verifyPhone("19999999999", true).isValid)
        for (bad in listOf("12900000000", "23900000000", "1390000000", "139000000001", "1390000000a", " 13900000000")) {
            verifyPhone(bad, false).let { assertFalse(bad, it.isValid); assertEquals("请输入正确的手机号", it.reason) }
        }

        for (ok in listOf("张三", " 张三 ", "阿依·古丽", "张".repeat(15))) assertTrue(ok, isValidChineseName(ok))
        for (bad in listOf("", "张", "张".repeat(16), "Tom", "张3", "张 三")) assertFalse(bad, isValidChineseName(bad))

        for (ok in listOf("11010519491231002X", "11010519491231002x", "110105190001010011", "110105200001010010"))
            assertTrue(ok, simpleIDCardCheck(ok))
        for (bad in listOf("", "01010519491231002X", "11010517991231002X", "11010521001231002X", "110105194900010021",
                "110105194913010021", "110105194912000021", "110105194912320021", "11010519491231002", "11010519491231002XX",
                "11010519491231002Y")) assertFalse(bad, simpleIDCardCheck(bad))
    }

    /**
     * After 100 ms the first answer is partly shown. Going back and asking another question must
     * leave only the second answer after 5 s, so the first answer's typing must not keep writing
     * into the page.
     */
    @Test fun backFromAnAnswerStopsItsTyping() {
        launch()
        tapText("同意并接受")
        Host.go("/pages/index/index")
        tapText("债务收入比多少算健康？") // the longest answer on the page
        Host.wait(100)
        assertShows("债务收入比是")
        tapText("back.png")
        tapText("信用卡使用率高会影响征信吗？")
        Host.wait(5000)
        assertShows("信用使用率是已用额度占总授信额度的比例。长期高于70%可能被视为资金紧张，对征信评分不利。建议把使用率控制在30%以内，并按时全额还款。")
        assertFalse(Host.screen().contains("债务收入比是"))
    }

    /**
     * Defines a page route at runtime whose cl-page slot holds a component that creates a
     * PageScroll in setup. scrollTo and scrollToTop move pageRef's scrollTop and call the
     * listeners in order, so heard is 240 then 0. After offScroll, the move to 80 is not heard.
     * path() returns the route without its leading slash.
     */
    @Test fun pageScrollMovesItsClPageAndReachesItsListeners() {
        launch()
        var scroll: PageScroll? = null
        val inner = CreateVueComponent("scroll-user", setup = { scroll = PageScroll(); { _cE("view") } }) { ins, _ -> VueComponent(ins) }
        val page = CreateVueComponent("scroll-page") { ins, _ ->
            object : VueComponent(ins) {
                override fun `$render`(): Any? =
                    _cV(GenUniModulesCoolUnixComponentsClPageClPageClass, null, _uM("default" to withSlotCtx { _uA(_cV(inner)) }))
            }
        }
        definePageRoute("pages/test/scroll", page, null)
        Host.go("/pages/test/scroll")
        val s = scroll!!
        val heard = ArrayList<Int>()
        val listener: (Number) -> Unit = { heard += it.toInt() }
        s.onScroll(listener)
        s.scrollTo(240)
        assertEquals(240, s.pageRef!!.scrollTop.toInt())
        assertEquals(240, s.getScrollTop().toInt())
        s.scrollToTop()
        assertEquals(0, s.getScrollTop().toInt())
        assertEquals(listOf(240, 0), heard)
        s.offScroll(listener)
        s.scrollTo(80)
        assertEquals(80, s.getScrollTop().toInt())
        assertEquals(listOf(240, 0), heard)
        assertEquals("pages/test/scroll", s.path())
    }
}
