// Stand-in for the uni-app x runtime (io.dcloud.uts): promises and await on the runtime's
// single-threaded event loop (kotlin.coroutines, continuations resumed as loop tasks).
package io.dcloud.uts

import io.dcloud.uniapp.host.Loop
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/** The reason of a rejected promise, thrown where it is awaited. */
class UTSPromiseRejection(val reason: Any?) : RuntimeException(reason?.let { (it as? Throwable)?.message ?: it.toString() })

/**
 * Only then with a single callback, catch and await are here: there is no finally and then takes
 * no second, rejection callback, both of which the JS Promise that UTS follows has.
 */
class UTSPromise<out T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    private var result: Any? = null
    private val reactions = ArrayList<() -> Unit>()

    init {
        try {
            executor({ settle(1, it) }, { settle(2, it) })
        } catch (e: Throwable) {
            settle(2, e)
        }
    }

    private fun settle(newState: Int, value: Any?) {
        if (state != 0) return
        if (newState == 1 && value is UTSPromise<*>) {
            value.subscribe({ settle(1, it) }, { settle(2, it) })
            return
        }
        state = newState
        result = value
        reactions.forEach { Loop.microtask(it) }
        reactions.clear()
    }

    private fun subscribe(onValue: (Any?) -> Unit, onError: (Any?) -> Unit) {
        val reaction = { if (state == 1) onValue(result) else onError(result) }
        if (state == 0) reactions.add(reaction) else Loop.microtask(reaction)
    }

    /** then with a callback that takes the value, or none. */
    fun then(onFulfilled: Function<Any?>): UTSPromise<Any?> = UTSPromise { resolve, reject ->
        subscribe({ v ->
            try {
                @Suppress("UNCHECKED_CAST")
                resolve(if (onFulfilled is Function0<*>) onFulfilled() else (onFulfilled as (Any?) -> Any?)(v))
            } catch (e: Throwable) { reject(e) }
        }, reject)
    }

    fun catch(onRejected: (Any?) -> Any?): UTSPromise<Any?> = UTSPromise { resolve, reject ->
        subscribe(resolve) { e -> try { resolve(onRejected(e)) } catch (t: Throwable) { reject(t) } }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun await(): T = suspendCoroutine { cont ->
        subscribe({ cont.resume(it as T) }, { cont.resumeWithException(it as? Throwable ?: UTSPromiseRejection(it)) })
    }
}

suspend fun <T> await(promise: UTSPromise<T>): T = promise.await()

/** Runs an async block at once, up to its first suspension, and gives its result as a promise. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = startAsync(block)

private fun <T> startAsync(block: suspend () -> Any?): UTSPromise<T> = UTSPromise { resolve, reject ->
    block.startCoroutine(object : Continuation<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            @Suppress("UNCHECKED_CAST")
            result.onSuccess { resolve(it as T) }.onFailure {
                // Every failed block is logged here, even when a catch handles the promise later,
                // whereas JS reports only rejections left unhandled.
                console.error("Uncaught (in promise)", it.toString())
                reject(it)
            }
        }
    })
}
