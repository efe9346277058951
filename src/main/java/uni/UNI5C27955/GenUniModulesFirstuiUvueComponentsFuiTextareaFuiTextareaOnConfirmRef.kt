/*
 * Bound handler value for confirm events: invoke takes a UniInputConfirmEvent, not a
 * textarea-specific event type, and forwards it to the captured textarea's gen_onConfirm_fn.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniInputConfirmEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnConfirmRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_onConfirm_fn", "gen_onConfirm_fn(Lio/dcloud/uniapp/runtime/UniInputConfirmEvent;)V", 0), Function1<UniInputConfirmEvent, Any?> {
    override operator fun invoke(p1: UniInputConfirmEvent) {
        return textarea.gen_onConfirm_fn(p1)
    }
}
