/*
 * Client-side helpers for pages. typeText reveals a string on a chain of 50 ms timers and returns
 * a stop handle. The validators check phone, name and ID forms. useCountdown keeps a seconds count
 * and an active flag in refs, driven by one-second timers. Both timer helpers keep only the latest
 * timer id, and that is what their stop functions clear.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout

/**
 * How typeText types: cb gets the text typed so far, isEnd runs once it is all there,
 * scrollToBottom after every step; chunks types a few characters a step; clear empties the text
 * first.
 */
class TypeTextOption(
	var scrollToBottom: (() -> Unit)? = null,
	var cb: ((String) -> Unit)? = null,
	var isEnd: (() -> Unit)? = null,
	var chunks: Boolean = false,
	var clear: Boolean = false
)

class TypeTextResult(val stop: () -> Unit)

/** Stops the answer that the assistant is typing, if any. */
var stopFn: (() -> Unit)? = null

/** Types [text] out on timers, 50 ms a step. */
fun typeText(text: String, option: TypeTextOption): TypeTextResult {
	// With chunks on, a 7-character text shows 3, 6, then 7 characters at 50, 100 and 150 ms, and
	// isEnd runs on that last step.
	val step = if (option.chunks) 3 else 1
	var typed = 0
	var timer: Number? = null
	if (option.clear) option.cb?.invoke("")
	fun tick() {
		typed = minOf(text.length, typed + step)
		option.cb?.invoke(text.substring(0, typed))
		option.scrollToBottom?.invoke()
		// Each step schedules the next only while text remains, and it updates timer so that stop
		// clears the pending one.
		if (typed < text.length) timer = setTimeout(fun() { tick() }, 50) else option.isEnd?.invoke()
	}
	timer = setTimeout(fun() { tick() }, 50)
	return TypeTextResult(fun() { clearTimeout(timer) })
}

class VerifyPhoneResult(val isValid: Boolean, val reason: String?)

/** A mainland mobile number: 11 digits, 1 then 3–9. An empty one passes unless [required]. */
fun verifyPhone(phone: String, required: Boolean): VerifyPhoneResult {
	/**
	 * The empty case is decided before the pattern, which would reject it.
	 */
	if (phone == "") return if (required) VerifyPhoneResult(false, "请输入手机号") else VerifyPhoneResult(true, null)
	if (!Regex("^1[3-9]\\d{9}$").matches(phone)) return VerifyPhoneResult(false, "请输入正确的手机号")
	return VerifyPhoneResult(true, null)
}

/** 2 to 15 Chinese characters; a middle dot may join the parts of a minority name. */
fun isValidChineseName(name: String): Boolean =
	name.trim().length in 2..15 && Regex("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$").matches(name.trim())

/** The form of an 18-character ID number with a plausible birth date; the server checks the rest. */
fun simpleIDCardCheck(idcard: String): Boolean =
	Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$").matches(idcard)

class Countdown(val seconds: Ref<Number>, val isActive: Ref<Boolean>, val start: (Number?) -> Unit, val stop: () -> Unit)

/** A resend countdown: start(n) counts seconds down from n (60 by default), one a second. */
fun useCountdown(): Countdown {
	val seconds = ref<Number>(0)
	val isActive = ref(false)
	var timer: Number? = null
	val stop = fun() {
		clearTimeout(timer)
		isActive.value = false
		seconds.value = 0
	}
	fun tick() {
		seconds.value = seconds.value.toInt() - 1
		// start(3) shows 2 and then 1, and reaches 0 after three seconds, where stop clears the
		// flag.
		if (seconds.value.toInt() <= 0) stop() else timer = setTimeout(fun() { tick() }, 1000)
	}
	val start = fun(from: Number?) {
		// Stopping first means a restart never leaves two timer chains counting.
		stop()
		seconds.value = from ?: 60
		isActive.value = true
		timer = setTimeout(fun() { tick() }, 1000)
	}
	// The unmount hook is registered only when the function is called during a component's setup;
	// anywhere else, stopping is left to the caller.
	if (getCurrentInstance() != null) onUnmounted(stop)
	return Countdown(seconds, isActive, start, stop)
}
