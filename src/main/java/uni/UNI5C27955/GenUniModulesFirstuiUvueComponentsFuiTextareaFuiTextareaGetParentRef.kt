/*
 * Turns gen_getParent_fn of one textarea into a one-argument function value: invoke hands the
 * String to that method and returns its Boolean result unchanged.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetParentRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_getParent_fn", "gen_getParent_fn(Ljava/lang/String;)Z", 0), Function1<String, Any?> {
    override operator fun invoke(p1: String): Boolean {
        return textarea.gen_getParent_fn(p1)
    }
}
