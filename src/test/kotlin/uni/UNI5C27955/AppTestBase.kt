/*
 * Gives every test one shared API server, a fresh storage file, and helpers that drive Host by
 * visible text. The server starts on first use and points api.base.url at itself, which the app's
 * API_BASE_URL getter reads on each request; against swaps that property for the length of a
 * block. signIn runs the whole login path from a fresh launch.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import org.junit.Assert.assertTrue
import org.junit.Before
import server.ApiServer
import java.io.File

/** Starts the app through its own entry, against the server stand-in on a loopback port. */
abstract class AppTestBase {
    companion object {
        val server: ApiServer by lazy { ApiServer(0).start().also { System.setProperty("api.base.url", it.baseUrl) } }
        private var phoneSeq = 13800000000L
    }

    lateinit var storage: File
    val host = Host

    @Before fun newStorage() {
        server
        // This gives a unique name with no file behind it, so each test starts the app on empty
        // storage.
        storage = File.createTempFile("storage", ".json").also { it.delete(); it.deleteOnExit() }
    }

    /**
     * Each call gives the next number, so tests in one run get distinct phones; the first one
     * matches the pattern that verifyPhone accepts.
     */
    fun newPhone(): String = (phoneSeq++).toString()

    /** Starts (or restarts) the app with this test's storage file. */
    fun launch(): String = Host.start(storage) { startApp() }

    /** Runs [block] with the app pointed at [url] instead of the shared server. */
    fun <T> against(url: String, block: () -> T): T {
        val base = System.getProperty("api.base.url")
        System.setProperty("api.base.url", url)
        try { return block() } finally { System.setProperty("api.base.url", base) }
    }

    /** The address of a server that has stopped: every request to it fails. */
    fun deadUrl(): String = ApiServer(0).start().let { s -> s.baseUrl.also { s.stop() } }

    /**
     * Takes the text after the last colon of the latest SMS line for this phone; if none was
     * logged, the call throws.
     */
    fun code(phone: String): String = server.log.last { it.startsWith("SMS to $phone: ") }.substringAfterLast(": ")

    fun tapText(text: String): String = Host.tap(Host.find(text))

    fun assertShows(vararg texts: String) {
        val screen = Host.screen()
        texts.forEach { assertTrue("expected \"$it\" on:\n$screen", screen.contains(it)) }
    }

    /** From a fresh start: consent, banner, and login with the code the server sent. */
    fun signIn(phone: String = newPhone()): String {
        launch()
        tapText("同意并接受")
        tapText("bannerBtn")
        Host.type(Host.find("请输入手机号"), phone)
        tapText("获取验证码")
        Host.type(Host.find("请输入验证码"), code(phone))
        tapText("[ ]")
        tapText("loginBtn")
        return phone
    }
}
