/*
 * Exposes the textarea's gen_getCount_fn as a one-argument function value bound to that textarea;
 * invoke passes the Number through and returns the Number the method produces.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetCountRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_getCount_fn", "gen_getCount_fn(Ljava/lang/Number;)Ljava/lang/Number;", 0), Function1<Number, Any?> {
    override operator fun invoke(p1: Number): Number {
        return textarea.gen_getCount_fn(p1)
    }
}
