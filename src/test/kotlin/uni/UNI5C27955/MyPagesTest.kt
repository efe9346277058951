/*
 * Covers the my tab after sign-in: its rows and the pages they open, logout with its confirm
 * dialog and delayed relaunch, and feedback checks and sending. It also covers the contact page,
 * account cancellation through an SMS code, and the collect and reading-record lists. Events the
 * app reports are read back from the test server's log through hasEvent.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The my tab and the pages it leads to: feedback, contact, account cancellation, collect and record. */
class MyPagesTest : AppTestBase() {
    private fun signInToMy(): String = signIn().also { Host.go("/pages/my/index") }

    /**
     * Matches only a log line that starts with this user's phone and carries the action as a
     * quoted JSON field, so an event for another user or action does not count.
     */
    private fun hasEvent(phone: String, action: String) =
        server.log.any { it.startsWith("EVENT $phone ") && it.contains("\"action\":\"$action\"") }

    @Test fun myPageShowsThePhoneAndEachRowOpensItsPage() {
        val phone = signInToMy()
        assertShows("手机号", phone)
        tapText("隐私政策")
        assertEquals("pages/my/privacyPolicy/index", Host.route)
        assertShows("<web-view src=\"", "agreement?type=2")
        Host.back()
        tapText("用户协议")
        assertEquals("pages/my/richtext/index", Host.route)
        assertShows("agreement?type=1")
        Host.back()
        assertFalse(hasEvent(phone, "clickFeedback"))
        tapText("问题反馈")
        assertEquals("pages/my/feedback/index", Host.route)
        assertTrue(hasEvent(phone, "clickFeedback"))
        Host.back()
        tapText("注销账号")
        assertEquals("pages/my/cancelaccount/index", Host.route)
        Host.back()
        assertEquals("pages/my/index", Host.route)
    }

    /**
     * Cancel must keep the token and show no success toast. Confirm clears all of storage, sends
     * the loginOut event and relaunches to login only after 300 ms, which the 299 ms and 1 ms
     * waits pin exactly. Back after the relaunch stays on login.
     */
    @Test fun logoutAsksFirstAndOnlyConfirmSignsOut() {
        val phone = signInToMy()
        tapText("退出登录")
        assertShows("是否确定退出当前账号？", "取消", "确定")
        tapText("取消")
        assertFalse(Host.screen().contains("是否确定退出当前账号？"))
        assertEquals("pages/my/index", Host.route)
        assertTrue(Host.storage.containsKey("token"))
        assertFalse(Host.toasts.contains("退出成功"))

        tapText("退出登录")
        tapText("确定")
        assertTrue("storage cleared: ${Host.storage}", Host.storage.isEmpty())
        assertEquals("退出成功", Host.toasts.last())
        assertTrue("logout event sent with the session", hasEvent(phone, "loginOut"))
        Host.wait(299)
        assertEquals("pages/my/index", Host.route)
        Host.wait(1)
        assertEquals("pages/login/index", Host.route)
        Host.back()
        assertEquals("relaunch leaves no page behind", "pages/login/index", Host.route)
    }

    /**
     * Two refusals are checked. Empty input is caught on the page, while a text of spaces reaches
     * the server, whose refusal is toasted and leaves the page open. A successful send goes back
     * after exactly 200 ms.
     */
    @Test fun feedbackNeedsTextThenSendsItAndGoesBack() {
        signInToMy()
        tapText("问题反馈")
        tapText("提交")
        assertEquals("请填写反馈的内容!", Host.toasts.last())
        Host.type(Host.find("欢迎您的反馈"), "   ")
        tapText("提交")
        Host.wait(500)
        assertEquals("server refusal is shown and the page stays", "请填写反馈内容", Host.toasts.last())
        assertEquals("pages/my/feedback/index", Host.route)

        Host.type(Host.find("欢迎您的反馈"), "页面加载有点慢")
        tapText("提交")
        assertEquals("反馈成功", Host.toasts.last())
        Host.wait(199)
        assertEquals("pages/my/feedback/index", Host.route)
        Host.wait(1)
        assertEquals("pages/my/index", Host.route)
    }

    @Test fun contactButtonToastsAndBackReturns() {
        signInToMy()
        Host.go("/pages/my/contact/index")
        tapText("联系我们")
        assertEquals("联系我们", Host.toasts.last())
        assertEquals("pages/my/contact/index", Host.route)
        tapText("back.png")
        assertEquals("pages/my/index", Host.route)
    }

    /**
     * Cancellation is tried on a user the server holds with is_guide 1, which finishGuide
     * produces. A wrong code changes nothing and adds no toast. The right code deletes the user,
     * clears token and userInfo and relaunches to login, and signing in again is then treated as a
     * new user.
     */
    @Test fun cancelAccountNeedsTheRightCodeThenDeletesTheUser() {
        val phone = signIn()
        finishGuide() // the server now holds this user with is_guide 1
        Host.go("/pages/my/index")
        tapText("注销账号")
        assertShows("将", phone, "所绑定的账号注销")

        tapText("我已清楚")
        assertEquals("请输入您的验证码", Host.toasts.last())
        tapText("发送验证码")
        assertEquals("验证码已发送", Host.toasts.last())
        assertShows("重新发送(60)")
        assertFalse("no second request while counting", Host.screen().contains("发送验证码"))
        Host.wait(1000)
        assertShows("重新发送(59)")

        val right = code(phone)
        // Shifts each digit up by one with 9 wrapping to 0, so every digit differs: 123989 becomes
        // 234090.
        val wrong = right.map { if (it == '9') '0' else it + 1 }.joinToString("")
        val toasts = Host.toasts.size
        Host.type(Host.find("____"), wrong)
        tapText("我已清楚")
        assertEquals("pages/my/cancelaccount/index", Host.route)
        assertEquals(toasts, Host.toasts.size)
        assertTrue(Host.storage.containsKey("token"))
        assertFalse(server.log.contains("USER $phone cancelled"))

        Host.type(Host.find("____"), right)
        tapText("我已清楚")
        assertTrue(server.log.contains("USER $phone cancelled"))
        assertEquals("pages/login/index", Host.route)
        assertFalse(Host.storage.containsKey("token") || Host.storage.containsKey("userInfo"))

        Host.type(Host.find("请输入手机号"), phone)
        tapText("获取验证码")
        Host.type(Host.find("请输入验证码"), code(phone))
        tapText("[ ]")
        tapText("loginBtn")
        assertEquals("a new user starts with the guide", "pages/guide/index", Host.route)
        assertEquals(0, Host.storage["is_guide"])
    }

    /** The guide from its first page to the report, so the user is no longer new. */
    private fun finishGuide() {
        Host.wait(5000); tapText("helloBtn")
        Host.wait(10000); tapText("startBtn")
        Host.type(Host.find("<>"), "张三"); tapText("lastTwo")
        Host.type(Host.find("<>"), "11010519491231002X"); tapText("lastOne")
        Host.wait(5000); tapText("arrow-down"); tapText("降低负债压力"); tapText("genBtn")
        Host.wait(5000)
        // The walk must end on the diagnosis page; otherwise the cancellation steps that follow
        // would run from the wrong page.
        assertEquals("pages/diagnosis/index", Host.route)
    }

    /**
     * Article titles that the collect and record assertions look for, each shown on screen beside
     * its read count, such as 1268 for the first.
     */
    private val a101 = "三步看懂你的负债结构"
    private val a102 = "应急金放哪里最合适"
    private val a103 = "信用卡免息期的正确用法"
    private val a104 = "年轻人如何开始记账"
    private val a105 = "合作渠道专享：家庭保障规划"

    /**
     * The record list starts empty and gains an entry for each opened article, newest first. After
     * opening a104 then a101, a101 sits above a104, and reopening a104 moves it back to the top
     * once the list reloads on back. a102 was never opened, so it is never recorded, and a103 and
     * a105 are not in this channel's collect list.
     */
    @Test fun collectedArticlesOpenAndAreRecordedNewestFirst() {
        signIn()
        Host.go("/pages/my/myRecord/index")
        assertFalse(Host.screen().contains("阅读"))

        Host.go("/pages/my/myCollect/index")
        assertShows("$a101 1268阅读", "$a102 953阅读", "$a104 786阅读")
        assertFalse(Host.screen().contains(a103) || Host.screen().contains(a105))
        tapText(a104)
        assertEquals("pages/index/information", Host.route)
        assertShows(a104, "786阅读", "104.png", "一个月后，你就能清楚看到钱花在了哪里")
        Host.back()
        tapText(a101)
        assertShows(a101, "1268阅读", "第一步，列出所有负债及其利率")
        Host.back()

        Host.go("/pages/my/myRecord/index")
        var screen = Host.screen()
        assertTrue(screen, screen.indexOf(a101) in 0 until screen.indexOf(a104))
        assertFalse(screen.contains(a102))
        tapText(a104)
        assertShows(a104, "786阅读")
        Host.back()
        screen = Host.screen()
        assertTrue("list reloaded when shown again:\n$screen", screen.indexOf(a104) in 0 until screen.indexOf(a101))
    }

    /**
     * Host.start restarts the app with the current storage under the channel "other". That
     * channel's collect list shows a105, and neither list shows a101, which was read under the
     * first channel. An id with no article is reported with a toast.
     */
    @Test fun listsFollowTheAppChannelAndAnUnknownArticleIsReported() {
        signIn()
        Host.go("/pages/my/myCollect/index")
        tapText(a101)
        Host.start(storage, "other") { startApp() }
        Host.go("/pages/my/myCollect/index")
        assertShows(a105)
        assertFalse(Host.screen().contains(a101))
        Host.go("/pages/my/myRecord/index")
        assertFalse(Host.screen().contains(a101))

        Host.go("/pages/index/information?id=999")
        assertEquals("文章不存在", Host.toasts.last())
    }
}
