/*
 * Serves as a bound handler value for textarea blur events: invoke receives a UniTextareaBlurEvent
 * and passes it straight to gen_onBlur_fn on the captured textarea, returning Unit.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniTextareaBlurEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnBlurRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_onBlur_fn", "gen_onBlur_fn(Lio/dcloud/uniapp/runtime/UniTextareaBlurEvent;)V", 0), Function1<UniTextareaBlurEvent, Any?> {
    override operator fun invoke(p1: UniTextareaBlurEvent) {
        return textarea.gen_onBlur_fn(p1)
    }
}
