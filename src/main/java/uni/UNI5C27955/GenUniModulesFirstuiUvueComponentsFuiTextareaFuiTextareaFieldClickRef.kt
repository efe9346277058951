/*
 * Binds gen_fieldClick_fn of a given textarea into a zero-argument function value; each invoke
 * calls that method on the captured instance and yields Unit.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaFieldClickRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(0, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_fieldClick_fn", "gen_fieldClick_fn()V", 0), Function0<Any?> {
    override fun invoke() {
        return textarea.gen_fieldClick_fn()
    }
}
