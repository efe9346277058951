/*
 * Wraps gen_getSubmitValue_fn of one textarea as a zero-argument function value; invoke returns
 * whatever String that method gives back, with no processing of its own.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetSubmitValueRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(0, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_getSubmitValue_fn", "gen_getSubmitValue_fn()Ljava/lang/String;", 0), Function0<Any?> {
    override fun invoke(): String {
        return textarea.gen_getSubmitValue_fn()
    }
}
