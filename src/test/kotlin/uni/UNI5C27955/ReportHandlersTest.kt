/*
 * Calls fetchReport and the report and indicator vote handlers directly against refs the test
 * holds. Setup signs in and walks the guide so the server has a report, then fetches it into info
 * and list. runAll starts each handler as a promise and runs the event loop until idle, so
 * handlers passed together overlap. onServer re-fetches into fresh refs to read what the server
 * stored. From the checks, is_help is 0 for no vote, 1 for helpful and 2 for useless.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.host.Host
import io.dcloud.uniapp.host.Loop
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.wrapUTSPromise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The report handlers that no page calls yet: fetchReport and the four help-vote handlers. */
class ReportHandlersTest : AppTestBase() {
    /**
     * Shared state the handlers change. info and list receive the report. updatingHelp stays true
     * while a report vote is out. updatingItemId holds the id of the indicator whose vote is
     * pending, and 0 when none is.
     */
    private val info = ref(UTSJSONObject())
    private val list = ref(UTSArray<UTSJSONObject>())
    private val updatingHelp = ref(false)
    private val updatingItemId: Ref<Number> = ref(0)

    /** A signed-in user whose guide made a report, then that report fetched into [info] and [list]. */
    @Before fun userWithReport() {
        signIn()
        Host.wait(5000); tapText("helloBtn"); Host.wait(10000); tapText("startBtn")
        Host.type(Host.find("<>"), "张三"); tapText("lastTwo")
        Host.type(Host.find("<>"), "11010519491231002X"); tapText("lastOne")
        Host.wait(5000); tapText("arrow-down"); tapText("降低负债压力"); tapText("genBtn"); Host.wait(5000)
        runAll({ fetchReport(info, list) })
    }

    /** Starts [blocks] one after another without waiting, then runs the loop until all are done. */
    private fun runAll(vararg blocks: suspend () -> Unit) { blocks.forEach { wrapUTSPromise { it() } }; Loop.runUntilIdle() }

    /**
     * Goes through Number so the comparison with an Int holds whatever numeric type the object
     * carries.
     */
    private fun help(o: UTSJSONObject) = (o["is_help"] as Number).toInt()

    /** is_help of the report and of its first indicator as the server has them now. */
    private fun onServer(): Pair<Int, Int> {
        // Fresh refs keep this read from touching info and list, whose local values the tests
        // check separately.
        val i = ref(UTSJSONObject()); val l = ref(UTSArray<UTSJSONObject>())
        runAll({ fetchReport(i, l) })
        return help(i.value) to help(l.value[0])
    }

    @Test fun fetchReportFillsTheRefsFromTheServer() {
        assertEquals("债偿压力指数评级", info.value["indicator_name"])
        assertEquals("B", info.value["indicator_rating"])
        assertTrue((info.value["id"] as Number).toInt() > 0)
        assertEquals(0, help(info.value))
        assertEquals(5, list.value.length.toInt())
        assertEquals(listOf(1, 2, 3, 4, 5), list.value.map { (it["id"] as Number).toInt() }.toList())
        assertEquals("债务收入比", list.value[0]["indicator_name"])
        assertTrue(Host.toasts.none { it.contains("网络异常") })
    }

    /**
     * Helpful on an unvoted report sets 1, and a second tap clears it back to 0. Useless sets 2,
     * and helpful on anything but 1 sets 1. Calls made while updatingHelp is true change nothing,
     * locally or on the server. Each onServer pair checks that the report changed and the first
     * indicator did not. An object without an id gets one toast per handler and keeps 0.
     */
    @Test fun reportVotesToggleThroughTheServerAndWaitForThePendingOne() {
        runAll({ onHelpfulClick(info, updatingHelp) })
        assertEquals(1, help(info.value)); assertEquals(1 to 0, onServer())
        runAll({ onHelpfulClick(info, updatingHelp) })
        assertEquals(0, help(info.value)); assertEquals(0 to 0, onServer())
        runAll({ onUselessClick(updatingHelp, info) })
        assertEquals(2, help(info.value)); assertEquals(2 to 0, onServer())
        runAll({ onHelpfulClick(info, updatingHelp) })           // anything but 1 becomes 1
        assertEquals(1, help(info.value))
        wrapUTSPromise { onUselessClick(updatingHelp, info) }
        assertTrue("held while the request is out", updatingHelp.value)
        Loop.runUntilIdle()
        assertFalse(updatingHelp.value)
        assertEquals(2, help(info.value)); assertEquals(2 to 0, onServer())
        updatingHelp.value = true                              // taps while held are ignored
        runAll({ onHelpfulClick(info, updatingHelp) }, { onUselessClick(updatingHelp, info) })
        assertEquals(2, help(info.value)); assertEquals(2 to 0, onServer())

        val noId = ref(UTSJSONObject().also { it["is_help"] = 0 })
        updatingHelp.value = false
        runAll({ onHelpfulClick(noId, updatingHelp) }, { onUselessClick(updatingHelp, noId) })
        assertEquals(listOf("缺少报告ID", "缺少报告ID"), Host.toasts.takeLast(2))
        assertEquals(0, help(noId.value))
    }

    /**
     * The same toggle rules hold per indicator, but the hold is by item id. With updatingItemId at
     * 1, item 1 ignores a useless tap while item 2 still votes and gets 2. For example, a useless
     * vote gives 2 and helpful then gives 1, so the server pair reads 0 to 1.
     */
    @Test fun indicatorVotesToggleThroughTheServerAndWaitPerItem() {
        val item = list.value[0]
        runAll({ onItemHelpfulClick(item, updatingItemId) })
        assertEquals(1, help(item)); assertEquals(0 to 1, onServer())
        runAll({ onItemHelpfulClick(item, updatingItemId) })
        assertEquals(0, help(item)); assertEquals(0 to 0, onServer())
        wrapUTSPromise { onItemUselessClick(item, updatingItemId) }
        assertEquals("held while the request is out", 1, updatingItemId.value.toInt())
        Loop.runUntilIdle()
        assertEquals(0, updatingItemId.value.toInt())
        assertEquals(2, help(item)); assertEquals(0 to 2, onServer())
        runAll({ onItemHelpfulClick(item, updatingItemId) })      // a useless vote becomes helpful
        assertEquals(1, help(item)); assertEquals(0 to 1, onServer())
        updatingItemId.value = 1
        runAll({ onItemUselessClick(item, updatingItemId) })
        assertEquals(1, help(item))
        runAll({ onItemUselessClick(list.value[1], updatingItemId) })   // another item is not held back
        assertEquals(2, help(list.value[1]))

        val noId = UTSJSONObject().also { it["is_help"] = 0 }
        updatingItemId.value = 0
        runAll({ onItemHelpfulClick(noId, updatingItemId) }, { onItemUselessClick(noId, updatingItemId) })
        assertEquals(listOf("缺少指标ID", "缺少指标ID"), Host.toasts.takeLast(2))
        assertEquals(0, help(noId))
    }

    /**
     * An empty token makes the server refuse. The four vote calls give four login toasts and leave
     * every is_help and both holds as they were, and fetchReport keeps the refs already filled.
     * Against an unreachable URL, each of the three calls toasts the network message once, with
     * the same state kept.
     */
    @Test fun aRefusedOrFailedReplyIsToastedAndKeepsTheState() {
        val item = list.value[0]
        Host.setStorage("token", "")
        runAll({ onHelpfulClick(info, updatingHelp) }, { onItemHelpfulClick(item, updatingItemId) }, { onItemUselessClick(list.value[1], updatingItemId) })
        runAll({ onUselessClick(updatingHelp, info) })
        assertEquals(List(4) { "请先登录" }, Host.toasts.takeLast(4))
        assertEquals(0, help(info.value)); assertEquals(0, help(item)); assertEquals(0, help(list.value[1]))
        assertFalse(updatingHelp.value); assertEquals(0, updatingItemId.value.toInt())
        runAll({ fetchReport(info, list) })
        assertEquals("请先登录", Host.toasts.last())
        assertEquals("债偿压力指数评级", info.value["indicator_name"]); assertEquals(5, list.value.length.toInt())

        against(deadUrl()) {
            runAll({ fetchReport(info, list) }, { onHelpfulClick(info, updatingHelp) }, { onItemUselessClick(item, updatingItemId) })
        }
        assertEquals(List(3) { "网络异常，请稍后再试" }, Host.toasts.takeLast(3))
        assertEquals("债偿压力指数评级", info.value["indicator_name"]); assertEquals(5, list.value.length.toInt())
        assertEquals(0, help(info.value)); assertEquals(0, help(item))
        assertFalse(updatingHelp.value); assertEquals(0, updatingItemId.value.toInt())
    }
}
