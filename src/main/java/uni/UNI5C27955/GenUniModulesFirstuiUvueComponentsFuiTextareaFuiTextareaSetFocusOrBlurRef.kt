/*
 * Binds gen_setFocusOrBlur_fn of one textarea as a one-argument function value; invoke passes the
 * Boolean flag through unchanged, and the method decides what each value does.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaSetFocusOrBlurRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_setFocusOrBlur_fn", "gen_setFocusOrBlur_fn(Z)V", 0), Function1<Boolean, Any?> {
    override operator fun invoke(p1: Boolean) {
        return textarea.gen_setFocusOrBlur_fn(p1)
    }
}
