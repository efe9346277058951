/*
 * Binds the textarea's gen_getStringVal_fn as a one-argument function value; invoke accepts any
 * non-null value, forwards it, and returns the String the method builds from it.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetStringValRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_getStringVal_fn", "gen_getStringVal_fn(Ljava/lang/Object;)Ljava/lang/String;", 0), Function1<Any, Any?> {
    override operator fun invoke(p1: Any): String {
        return textarea.gen_getStringVal_fn(p1)
    }
}
