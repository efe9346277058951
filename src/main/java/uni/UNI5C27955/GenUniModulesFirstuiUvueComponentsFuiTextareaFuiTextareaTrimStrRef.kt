/*
 * Wraps the textarea's gen_trimStr_fn as a one-argument function value; invoke passes the String
 * through and returns the String that method produces, adding no trimming itself.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaTrimStrRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_trimStr_fn", "gen_trimStr_fn(Ljava/lang/String;)Ljava/lang/String;", 0), Function1<String, Any?> {
    override operator fun invoke(p1: String): String {
        return textarea.gen_trimStr_fn(p1)
    }
}
