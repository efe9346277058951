/*
 * Drives one new user end to end: sign-in lands on the guide, the guide's timed steps take a name,
 * an ID number and a goal, the loading page hands over to the diagnosis report, and a suggested
 * question opens the assistant tab with its answer already typed out.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import org.junit.Assert.assertEquals
import org.junit.Test

/** The whole path of a new user, as the README's example walks it. */
class JourneyTest : AppTestBase() {
    @Test fun newUserGoesFromConsentToTheAssistantAnswerAndComesBackToTheAssistant() {
        signIn()
        assertEquals("pages/guide/index", Host.route)
        Host.wait(5000)
        tapText("helloBtn")
        Host.wait(10000)
        tapText("startBtn")
        Host.type(Host.find("<>"), "张三")
        tapText("lastTwo")
        Host.type(Host.find("<>"), "11010519491231002X")
        tapText("lastOne")
        Host.wait(5000)
        tapText("arrow-down")
        tapText("降低负债压力")
        tapText("genBtn")
        assertEquals("pages/guide/loading", Host.route)
        Host.wait(5000)
        assertEquals("pages/diagnosis/index", Host.route)
        assertShows("债偿压力指数评级", "债务收入比")
        tapText("详细报告")
        tapText("债务收入比多少算健康")
        Host.wait(10000)
        assertEquals("pages/index/index", Host.route)
        assertShows("债务收入比多少算健康？", "一般认为低于30%较为健康")
        // Relaunching after the report checks the stored guide state: a user who finished the
        // guide goes straight to the assistant tab.
        launch()
        assertEquals("pages/index/index", Host.route)
    }
}
