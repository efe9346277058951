/*
 * Covers the square web-view's messages, the square list's sections and item buttons, and the
 * list's handling of failed and refused replies. On a plain JVM there is no Activity, so any link
 * that reaches openSchema ends in the failure toast, which sets it apart from the missing-link
 * toasts.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The square tab (a web-view, pages/square/webview) and the square list (pages/square/index). */
class SquareTest : AppTestBase() {
    /**
     * Taps the k-th element, in screen order, whose screen line contains the text.
     */
    private fun tapNth(text: String, k: Int) =
        Host.tap(Regex("""\[(\d+)] [^\n]*""" + Regex.escape(text)).findAll(Host.screen()).toList()[k].groupValues[1].toInt())

    private val sections = arrayOf("我要赚钱", "兼职任务", "利用空闲时间完成简单任务，赚取零花钱。", "我要省钱", "生活缴费优惠", "点击开赚", "点击立省")

    @Test fun webViewMessagesOpenTheirLinks() {
        launch()
        Host.go("/pages/square/webview")
        assertEquals("pages/square/webview", Host.route)
        assertShows("<web-view src=\"https://host.example/square/index.html\">")
        Host.message(Host.find("web-view"), """[{"action":"clickButton","data_id":3,"url":""}]""")
        assertEquals("链接有误，跳转失败", Host.toasts.last())
        Host.message(Host.find("web-view"), """[{"action":"clickButton","data_id":3,"url":"https://example.com/offer/1"}]""")
        assertEquals("跳转失败，请重试", Host.toasts.last())   // openSchema ran: no Activity on a plain JVM
    }

    @Test fun squareListShowsSectionsRefreshesAndOpensItems() {
        launch()
        Host.go("/pages/square/index")
        assertShows(*sections)
        tapNth("点击立省", 0)                   // 账单分期测算 has no link
        assertEquals("暂无跳转链接", Host.toasts.last())
        tapNth("点击开赚", 1)                   // 新人理财体验金 has one
        assertEquals("跳转失败，请重试", Host.toasts.last())
    }

    /**
     * A failed first load shows the network toast and no sections, and a pull reloads them. Later
     * failures, whether a dead URL or an error code the server answers with, toast their message
     * and keep the sections already shown.
     */
    @Test fun aFailedOrRefusedListReplyIsToastedAndPullReloads() {
        launch()
        val dead = deadUrl()
        against(dead) { Host.go("/pages/square/index") }
        assertEquals("网络异常，请稍后再试", Host.toasts.last())
        assertFalse(Host.has("我要赚钱"))
        Host.pull()
        assertShows(*sections)
        against(dead) { Host.pull() }
        assertEquals("网络异常，请稍后再试", Host.toasts.last())
        assertShows(*sections)
        against(server.baseUrl + "/gone") { Host.pull() }   // the server answers 40400 接口不存在
        assertEquals("接口不存在", Host.toasts.last())
        assertShows(*sections)
    }
}
