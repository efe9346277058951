/*
 * Checks the app's entry path: how launch picks its first page from stored consent, banner, token
 * and guide flags, what the privacy and banner pages write to storage, and how the login page
 * validates input and spaces out code requests. Two helpers are shared. toLogin reaches the login
 * page through consent and banner. requestCode types a phone number and taps the code button.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import io.dcloud.uts.UTSJSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launch page's routing, the privacy page, the banner and the login page. */
class LaunchAndLoginTest : AppTestBase() {
    /**
     * Consent, then the banner button: the same path launch takes on empty storage.
     */
    private fun toLogin() { launch(); tapText("同意并接受"); tapText("bannerBtn") }

    private fun requestCode(phone: String) {
        Host.type(Host.find("请输入手机号"), phone)
        tapText("获取验证码")
    }

    /**
     * Each launch reads storage afresh, so setting one key at a time walks the routing order. No
     * consent goes to privacy, consent alone to the banner, and hasShownGuide to login. A token
     * with is_guide 0 goes to the guide, isIntoInfo to its information step, and is_guide 1 to the
     * assistant tab.
     */
    @Test fun launchRoutesByConsentGuideTokenAndGuideState() {
        launch()
        assertEquals("pages/login/privacy", Host.route)
        tapText("同意并接受")
        launch()
        assertEquals("pages/login/banner", Host.route)
        Host.setStorage("hasShownGuide", "1")
        launch()
        assertEquals("pages/login/index", Host.route)
        Host.setStorage("token", "t")
        Host.setStorage("is_guide", 0)
        launch()
        assertEquals("pages/guide/index", Host.route)
        Host.setStorage("isIntoInfo", "1")
        launch()
        assertEquals("pages/guide/information", Host.route)
        Host.setStorage("is_guide", 1)
        launch()
        assertEquals("pages/index/index", Host.route)
    }

    /**
     * Rejecting must both exit the app and clear the consent; the final launch proves the clearing
     * by showing privacy again.
     */
    @Test fun privacyAgreeOpensBannerAndRejectResetsConsentAndExits() {
        launch()
        tapText("同意并接受")
        assertEquals("pages/login/banner", Host.route)
        Host.go("/pages/login/privacy")
        tapText("暂不同意")
        assertTrue(Host.exited)
        launch()
        assertEquals("pages/login/privacy", Host.route)
    }

    @Test fun bannerButtonOpensLoginAndRemembersTheBannerWasShown() {
        launch()
        tapText("同意并接受")
        assertFalse(Host.storage.containsKey("hasShownGuide"))
        tapText("bannerBtn")
        assertEquals("pages/login/index", Host.route)
        assertEquals("1", Host.storage["hasShownGuide"])
    }

    /**
     * The countdown starts at 60 and drops one per second of host time, so 58 more seconds after
     * 59 leaves 1, and one more restores the original label. The second half checks that a request
     * which fails starts no countdown and leaves the button ready for a retry.
     */
    @Test fun codeRequestSendsCodeAndCountsDownBeforeAnotherRequest() {
        toLogin()
        val phone = newPhone()
        requestCode(phone)
        assertTrue(server.log.any { it.startsWith("SMS to $phone: ") })
        assertEquals("验证码已发送", Host.toasts.last())
        assertShows("重新发送(60)")
        assertFalse(Host.screen().contains("获取验证码"))
        Host.wait(1000)
        assertShows("重新发送(59)")
        Host.wait(58000)
        assertShows("重新发送(1)")
        Host.wait(1000)
        assertShows("获取验证码")
        assertFalse(Host.screen().contains("重新发送"))

        val other = newPhone()                    // a failed request lets the next tap ask again
        against(deadUrl()) { requestCode(other) }
        assertFalse(server.log.any { it.startsWith("SMS to $other: ") })
        tapText("获取验证码")
        assertTrue(server.log.any { it.startsWith("SMS to $other: ") })
    }

    /**
     * is_guide comes back from the server at sign-in: 0 for a new user, and 1 once a financial
     * record exists for that phone.
     */
    @Test fun signInStoresTheSessionAndRoutesNewAndGuidedUsers() {
        val phone = signIn()
        assertEquals("pages/guide/index", Host.route)
        assertTrue((Host.storage["token"] as String).isNotEmpty())
        assertEquals(phone, (Host.storage["userInfo"] as UTSJSONObject)["phone"])
        assertEquals(0, (Host.storage["is_guide"] as Number).toInt())
        // The user finishes the guide on the server; a later sign-in goes to the assistant tab.
        createFinancial(CreateDTO("张三", "110105199003078772", 1))
        Host.wait(0)
        Host.setStorage("token", "")
        launch()
        assertEquals("pages/login/index", Host.route)
        requestCode(phone)
        Host.type(Host.find("请输入验证码"), code(phone))
        tapText("[ ]")
        tapText("loginBtn")
        assertEquals("pages/index/index", Host.route)
        assertEquals(1, (Host.storage["is_guide"] as Number).toInt())
    }

    /**
     * Refusals come in this order: agreement, empty phone, phone pattern, code length, then the
     * server's code match. Each one is a toast, and the user stays on login with no token. The
     * last tap on the agreement unticks it again, so even the right code is refused.
     */
    @Test fun loginRefusesMissingAgreementBadPhoneShortCodeAndWrongCode() {
        toLogin()
        fun login(): String { tapText("loginBtn"); return Host.toasts.last() }
        assertEquals("请阅读并勾选用户协议、隐私政策！", login())
        tapText("我已经阅读并同意")
        assertEquals("请输入手机号", login())
        tapText("获取验证码")
        assertEquals("请输入手机号", Host.toasts.last())
        requestCode("12800000000")
        assertEquals("请输入正确的手机号", Host.toasts.last())
        assertFalse(server.log.any { it.startsWith("SMS to 12800000000") })
        assertEquals("请输入正确的手机号", login())
        val phone = newPhone()
        requestCode(phone)
        Host.type(Host.find("请输入验证码"), "12345")
        assertEquals("请输入正确的验证码", login())
        // Picks a six-digit code that is sure to differ from the one the server sent.
        val wrong = if (code(phone) == "000000") "111111" else "000000"
        Host.type(Host.find("请输入验证码"), wrong)
        assertEquals("验证码错误或已过期", login())
        assertEquals("pages/login/index", Host.route)
        assertFalse(Host.storage.containsKey("token"))
        tapText("我已经阅读并同意")
        Host.type(Host.find("请输入验证码"), code(phone))
        assertEquals("请阅读并勾选用户协议、隐私政策！", login())
    }
}
