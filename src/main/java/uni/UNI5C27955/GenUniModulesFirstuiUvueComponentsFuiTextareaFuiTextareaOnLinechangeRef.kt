/*
 * Bound handler value for textarea line change events; invoke hands each
 * UniTextareaLineChangeEvent to the captured textarea's gen_onLinechange_fn and adds no logic of
 * its own.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniTextareaLineChangeEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnLinechangeRef(private val textarea: GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea) : FunctionReferenceImpl(1, textarea, GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea::class.java, "gen_onLinechange_fn", "gen_onLinechange_fn(Lio/dcloud/uniapp/runtime/UniTextareaLineChangeEvent;)V", 0), Function1<UniTextareaLineChangeEvent, Any?> {
    override operator fun invoke(p1: UniTextareaLineChangeEvent) {
        return textarea.gen_onLinechange_fn(p1)
    }
}
