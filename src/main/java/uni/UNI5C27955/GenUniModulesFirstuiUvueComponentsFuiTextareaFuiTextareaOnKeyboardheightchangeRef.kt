/*
 * Bound handler value for keyboard height changes: invoke receives a
 * UniInputKeyboardHeightChangeEvent and passes it to gen_onKeyboardheightchange_fn on the textarea
 * held in the private field, returning Unit and adding no logic.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnKeyboardheightchangeRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_onKeyboardheightchange_fn", "gen_onKeyboardheightchange_fn(Lio/dcloud/uniapp/runtime/UniInputKeyboardHeightChangeEvent;)V", 0), Function1<UniInputKeyboardHeightChangeEvent, Any?> {
    override operator fun invoke(p1: UniInputKeyboardHeightChangeEvent) {
        return textarea.gen_onKeyboardheightchange_fn(p1)
    }
}
