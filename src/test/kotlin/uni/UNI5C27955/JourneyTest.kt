package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import org.junit.Assert.assertEquals
import org.junit.Test

class JourneyTest : AppTestBase() {
    @Test fun newUserGoesFromConsentToTheAssistantAnswer() {
        signIn()
        println(Host.screen())
        assertEquals("pages/guide/index", Host.route)
        println(Host.wait(5000))
        tapText("helloBtn")
        println(Host.wait(10000))
        tapText("startBtn")
        println(Host.screen())
        Host.type(Host.find("<>"), "张三")
        tapText("lastTwo")
        Host.type(Host.find("<>"), "11010519491231002X")
        tapText("lastOne")
        println(Host.wait(5000))
        tapText("arrow-down")
        println(Host.screen())
        tapText("降低负债压力")
        tapText("genBtn")
        println(Host.screen())
        assertEquals("pages/guide/loading", Host.route)
        println(Host.wait(5000))
        assertEquals("pages/diagnosis/index", Host.route)
        tapText("详细报告")
        println(Host.screen())
        tapText("债务收入比")
        println(Host.wait(10000))
        println(Host.screen())
        tapText("个人中心")
        println(Host.screen())
    }
}
