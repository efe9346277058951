/*
 * Drives the assistant and diagnosis tabs through Host and checks both the screen and the server
 * log. withReport walks the guide to a generated report. voteButtons and icons read the vote icons
 * from the screen text, and stars counts the vote requests the server logged for one phone and
 * indicator. One test swaps the shared server for a bare HttpServer that answers every path with
 * one canned report.
 */
package uni.UNI5C27955

import com.sun.net.httpserver.HttpServer
import io.dcloud.uniapp.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

/** The assistant tab (pages/index/index) and the diagnosis tab (pages/diagnosis/index). */
class AssistantDiagnosisTest : AppTestBase() {
    /**
     * Start and end fragments of two typed answers, used to tell a finished answer from one that
     * is still typing.
     */
    private val q2Start = "债务收入比是每月还款总额"
    private val q2End = "逐步把比例降下来。"
    private val q4End = "并按时全额还款。"

    /** Signs in and fills the guide, which lands on the diagnosis tab with a report. */
    private fun withReport(): String {
        val phone = signIn()
        // The waits let the typed intro lines finish before their buttons can be tapped.
        Host.wait(5000); tapText("helloBtn"); Host.wait(10000); tapText("startBtn")
        Host.type(Host.find("<>"), "张三"); tapText("lastTwo")
        Host.type(Host.find("<>"), "11010519491231002X"); tapText("lastOne")
        Host.wait(5000); tapText("arrow-down"); tapText("降低负债压力"); tapText("genBtn"); Host.wait(5000)
        assertEquals("pages/diagnosis/index", Host.route)
        return phone
    }

    /** The numbers of the vote icons in screen order: the top pair first, then each card's pair. */
    private fun voteButtons() = Regex("""\[(\d+)] \[agree(Active)?\.png]""").findAll(Host.screen()).map { it.groupValues[1].toInt() }.toList()

    /** 1 for an active vote icon, 0 for an idle one, in screen order. */
    private fun icons() = Regex("""\[agree(Active)?\.png]""").findAll(Host.screen()).joinToString("") { if (it.groupValues[1].isEmpty()) "0" else "1" }

    private fun vote(k: Int) = Host.tap(voteButtons()[k])

    /**
     * Counts the vote lines the server logged for this phone; the top vote logs its indicator as
     * -.
     */
    private fun stars(phone: String, indicator: String) = server.log.count { it.startsWith("STAR $phone ") && " indicator=$indicator " in it }

    @Test fun assistantChangesBatchesWrapsAndTypesAnAnswer() {
        signIn()
        Host.go("/pages/index/index")
        assertShows("Hi，我是小云，猜你想问：", "什么是债偿压力指数？", "信用卡使用率高会影响征信吗？")
        // The batches cycle in threes: the message link shows only on the third, and a fourth
        // change returns to the first.
        tapText("换一换")
        assertShows("如何提高储蓄率？", "如何更改我的资产健康目标？")
        assertFalse("the message link comes after two changes", Host.has("点我留言"))
        tapText("换一换")
        assertShows("提前还贷划算吗？", "如何注销账号？", "没有你想了解的内容,", "点我留言")
        tapText("换一换")
        assertShows("什么是债偿压力指数？")   // after the last page, page 1 again
        assertFalse(Host.has("如何注销账号？"))

        tapText("债务收入比多少算健康？")
        // At 100 ms the answer has started but not finished typing.
        Host.wait(100)
        assertShows("常见问题", "债务收入比多少算健康？", "债务收入比是")
        assertFalse("still typing", Host.has(q2End))
        tapText("back.png")
        assertShows("换一换", "什么是债偿压力指数？")
        assertFalse(Host.has("债务收入比是"))
        // The stopped answer must not keep typing over the next one (it is longer and would end last).
        tapText("信用卡使用率高会影响征信吗？")
        Host.wait(5000)
        assertShows(q4End)
        assertFalse(Host.has(q2Start))
        tapText("back.png")
        // Once an answer was opened, changing batches no longer offers the message link.
        tapText("换一换"); tapText("换一换")
        assertShows("Hi，我是小云，猜你想问：")
        assertFalse(Host.has("点我留言"))
    }

    /**
     * Checks the refusals in order: empty text first, then a cleared token, then success; a
     * cancelled draft is not kept.
     */
    @Test fun messageIsRefusedWhenEmptyOrSignedOutAndSentOtherwise() {
        val phone = signIn()
        Host.go("/pages/index/index")
        tapText("换一换"); tapText("换一换"); tapText("点我留言")
        tapText("提交")
        assertEquals("请填写留言内容！", Host.toasts.last())
        Host.type(Host.find("请输入留言内容"), "希望增加房贷问题")
        val token = Host.storage["token"] as String
        Host.setStorage("token", "")
        tapText("提交")
        assertEquals("请先登录", Host.toasts.last())
        assertShows("value=\"希望增加房贷问题\"")     // the popup stays, with the text
        Host.setStorage("token", token)
        tapText("提交")
        assertEquals("留言成功", Host.toasts.last())
        assertFalse(Host.has("请输入留言内容"))
        assertTrue(server.log.any { it.startsWith("EVENT $phone ") && "success_app_message_consult" in it })
        tapText("点我留言")
        Host.type(Host.find("请输入留言内容"), "草稿")
        tapText("取消")
        tapText("点我留言")
        assertShows("value=\"\"")
    }

    @Test fun diagnosisShowsTheReportVotesExplainsAndLinksToTheAssistant() {
        val phone = withReport()
        assertShows("债偿压力指数评级", "[bRisk.png]", "您的整体债偿压力适中", "债务收入比", "保障覆盖度", "左右滑动查看全部指标")
        // Before the report expands, only the top pair shows, and both of its icons are idle.
        assertEquals("00", icons())
        vote(0)
        assertEquals("10", icons())
        assertEquals(1, stars(phone, "-"))

        tapText("详细报告")
        assertFalse(Host.has("详细报告"))
        assertShows("债务收入比处于健康区间，还款压力很小。", "缺少基本保障，一旦发生意外可能造成较大负担。")
        // Once expanded, six pairs show: the top pair, then one per indicator card, so vote(2) is
        // the first card's helpful icon.
        assertEquals("10" + "00".repeat(5), icons())
        vote(2)                                   // 债务收入比: helpful
        assertEquals("10" + "10" + "00".repeat(4), icons())
        assertEquals(1, stars(phone, "1"))

        tapText("question.png")
        assertShows("每月还款总额占月收入的比例，反映收入对债务的承受能力。", "取消", "确定")
        tapText("确定")
        assertFalse(Host.has("每月还款总额占月收入的比例"))

        tapText("债务收入比多少算健康？")
        assertEquals("pages/index/index", Host.route)
        Host.wait(5000)
        assertShows("常见问题", "债务收入比多少算健康？", q2Start, q2End)
    }

    @Test fun anIndicatorWithoutAssistantOrDescriptionExpandsAndExplainsNothing() {
        val reply = """{"code":200,"msg":"","data":{"is_help":0,"htmlExtraS":[{"indicator_id":1,"indicator_name":"债务收入比",
            "indicator_rating":"A","rating_content":"没有助手的指标","is_help":0}]}}""".toByteArray()
        // Port 0 takes a free port; every path gets the same 200 reply, so both launch and the
        // report request see it.
        val bare = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        bare.createContext("/") { it.sendResponseHeaders(200, reply.size.toLong()); it.responseBody.use { out -> out.write(reply) } }
        bare.start()
        try {
            against("http://127.0.0.1:${bare.address.port}") {
                launch()
                Host.go("/pages/diagnosis/index")
                tapText("详细报告")
                assertShows("没有助手的指标")
                tapText("question.png")
                // An indicator without a description opens no dialog, so no confirm button
                // appears.
                assertFalse(Host.has("确定"))
            }
        } finally { bare.stop(0) }
    }

    /**
     * For each vote spot, the first tap of a button is sent, a second tap of the same button
     * cancels without a request, and the other button replaces the vote with a new request. For
     * indicator 1 the log reaches 3: the first tap, the tap after the local cancel, and the tap
     * after card 2 took over the tracking.
     */
    @Test fun votesFollowTheirToggleRulesAndARefusalKeepsTheIcons() {
        val phone = withReport()
        vote(0); vote(1)                          // helpful, then useless changes the vote
        assertEquals("01", icons())
        assertEquals(2, stars(phone, "-"))
        vote(1)                                   // the same button again cancels, locally
        assertEquals("00", icons())
        assertEquals(2, stars(phone, "-"))

        tapText("详细报告")
        vote(2); vote(2)                          // the same card again cancels, locally
        assertEquals("00", icons().substring(2, 4))
        assertEquals(1, stars(phone, "1"))
        vote(2); vote(5)                          // card 1 helpful, card 2 useless
        assertEquals("10" + "01", icons().substring(2, 6))
        vote(2)                                   // card 1 is no longer the tracked one: sent again
        assertEquals("10", icons().substring(2, 4))
        assertEquals(3, stars(phone, "1"))

        // With the token cleared, the server refuses: a card's icons stay idle, the top vote is
        // shown and then undone, and the log does not grow.
        Host.setStorage("token", "")
        vote(7)                                   // card 3 helpful, refused
        assertEquals("请先登录", Host.toasts.last())
        assertEquals("00", icons().substring(6, 8))
        vote(0)                                   // top helpful is applied at once, then rolled back
        assertEquals("请先登录", Host.toasts.last())
        assertEquals("00", icons().substring(0, 2))
        assertEquals(2, stars(phone, "-"))
    }
}
