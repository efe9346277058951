/*
 * Wraps the textarea's gen_clear_fn as a zero-argument function value bound to one textarea;
 * invoke forwards the call and returns Unit.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaClearRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(0, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_clear_fn", "gen_clear_fn()V", 0), Function0<Any?> {
    override fun invoke() {
        return textarea.gen_clear_fn()
    }
}
