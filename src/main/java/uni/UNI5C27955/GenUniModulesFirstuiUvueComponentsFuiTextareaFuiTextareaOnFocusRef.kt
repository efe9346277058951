/*
 * Bound handler value for textarea focus events; invoke passes each UniTextareaFocusEvent
 * unchanged to gen_onFocus_fn on the textarea given at construction and returns Unit.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniTextareaFocusEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnFocusRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_onFocus_fn", "gen_onFocus_fn(Lio/dcloud/uniapp/runtime/UniTextareaFocusEvent;)V", 0), Function1<UniTextareaFocusEvent, Any?> {
    override operator fun invoke(p1: UniTextareaFocusEvent) {
        return textarea.gen_onFocus_fn(p1)
    }
}
