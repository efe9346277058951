// Stand-in for the uni-app x runtime: its event loop, with a virtual clock, and JSON.
// Single-threaded: timers, promise continuations and nextTick run here; HTTP replies arrive from
// the JDK client's threads and are queued back onto this loop.
package io.dcloud.uniapp.host

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import java.util.PriorityQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object Loop {
    private class Timer(val id: Int, val at: Long, val seq: Long, val task: () -> Unit)

    /** The virtual time in ms since the app started. */
    var now = 0L
        private set
    private var seq = 0L
    private var nextId = 1
    private val microtasks = ArrayDeque<() -> Unit>()
    private val timers = PriorityQueue<Timer>(compareBy<Timer>({ it.at }, { it.seq }))
    private val external = LinkedBlockingQueue<() -> Unit>()
    @Volatile private var pendingExternal = 0

    fun reset() {
        now = 0; seq = 0; nextId = 1
        microtasks.clear(); timers.clear(); external.clear(); pendingExternal = 0
    }

    fun microtask(task: () -> Unit) { microtasks.addLast(task) }

    /**
     * The delay counts on the virtual clock, so a timer fires only once runUntilIdle or advance
     * reaches its time, unlike setTimeout, which fires after wall-clock time.
     */
    fun setTimeout(ms: Long, task: () -> Unit): Int {
        val id = nextId++
        timers.add(Timer(id, now + maxOf(ms, 0), seq++, task))
        return id
    }

    fun clearTimeout(id: Int) { timers.removeIf { it.id == id } }

    /** Work started on another thread; its completion is handed back through [complete]. */
    @Synchronized fun beginExternal() { pendingExternal++ }
    fun complete(task: () -> Unit) { external.put(task) }

    private fun run(task: () -> Unit) {
        try { task() } catch (e: Throwable) { System.err.println("[error] Uncaught " + e); e.printStackTrace() }
    }

    private fun drainMicrotasks() { while (microtasks.isNotEmpty()) run(microtasks.removeFirst()) }

    /** Runs everything that is due now, waiting for outstanding HTTP replies. */
    fun runUntilIdle() {
        while (true) {
            drainMicrotasks()
            val due = timers.peek()
            if (due != null && due.at <= now) { timers.poll(); run(due.task); continue }
            if (pendingExternal > 0) {
                val task = external.poll(30, TimeUnit.SECONDS) ?: error("no HTTP reply within 30 s")
                synchronized(this) { pendingExternal-- }
                run(task)
                continue
            }
            return
        }
    }

    /** Moves the clock on by [ms], running every timer that falls due on the way. */
    fun advance(ms: Long) {
        val target = now + ms
        runUntilIdle()
        while (true) {
            val next = timers.peek() ?: break
            if (next.at > target) break
            now = next.at
            runUntilIdle()
        }
        now = target
        runUntilIdle()
    }
}

object Json {
    fun parse(text: String): Any? = fromElement(JsonParser.parseString(text))

    private fun fromElement(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> UTSJSONObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o[k] = fromElement(v) } }
        e.isJsonArray -> UTSArray<Any?>().also { a -> e.asJsonArray.forEach { a.add(fromElement(it)) } }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> {
            val d = e.asDouble
            if (d % 1.0 == 0.0 && d >= Int.MIN_VALUE && d <= Int.MAX_VALUE) d.toInt() else d
        }
        else -> e.asString
    }

    fun toElement(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Number -> if (v.toDouble() % 1.0 == 0.0 && !v.toDouble().isInfinite()) JsonPrimitive(v.toLong()) else JsonPrimitive(v)
        is UTSObject -> JsonObject().also { o -> v.toMap().forEach { (k, x) -> o.add(k, toElement(x)) } }
        is kotlin.collections.Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), toElement(x)) } }
        is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(toElement(it)) } }
        is Array<*> -> JsonArray().also { a -> v.forEach { a.add(toElement(it)) } }
        else -> runCatching { gson.toJsonTree(v) }.getOrElse { JsonPrimitive(v.toString()) }
    }

    private val gson = com.google.gson.Gson()

    fun stringify(v: Any?): String = toElement(v).toString()

    /** How a value shows in text: strings as they are, whole numbers without a fraction. */
    fun display(v: Any?): String = when (v) {
        null -> ""
        is String -> v
        is Number -> if (v.toDouble() % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> stringify(v)
    }
}
