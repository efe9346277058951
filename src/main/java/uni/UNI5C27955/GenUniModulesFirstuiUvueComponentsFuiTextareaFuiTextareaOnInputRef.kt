/*
 * Bound handler value for input events, typed with the general UniInputEvent; invoke forwards each
 * event unchanged to the captured textarea's gen_onInput_fn.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniInputEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnInputRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_onInput_fn", "gen_onInput_fn(Lio/dcloud/uniapp/runtime/UniInputEvent;)V", 0), Function1<UniInputEvent, Any?> {
    override operator fun invoke(p1: UniInputEvent) {
        return textarea.gen_onInput_fn(p1)
    }
}
