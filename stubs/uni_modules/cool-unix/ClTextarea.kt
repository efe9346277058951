// Stand-in for the cl-textarea component of the cool-unix UI module (the real module can't be had).
// A plain `textarea` bound to modelValue, with the word count below it when asked.
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUnixComponentsClTextareaClTextarea : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var placeholder: String by `$props`
    open var maxlength: Number by `$props`
    open var showWordLimit: Boolean by `$props`
    open var autoHeight: Any? by `$props`
    open var border: Boolean by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? {
        val value = _tD(modelValue)
        return _cE("view", _uM("class" to ("cl-textarea" + (if (border) " is-border " else " ") + _clPt(pt)).trim()), _uA(
            _cE("textarea", _uM("class" to _clPt(pt, "inner"), "value" to value, "placeholder" to placeholder, "maxlength" to maxlength, "auto-height" to _clFlag(autoHeight),
                "onInput" to fun(e: UniInputEvent) {
                    `$emit`("update:modelValue", e.detail.value)
                    `$emit`("input", e.detail.value)
                })),
            if (showWordLimit) _cE("text", _uM("class" to "cl-textarea__limit"), "${value.length}/${_tD(maxlength)}") else _cC("v-if", true)
        ))
    }
    companion object {
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "String", "default" to ""),
            "placeholder" to _uM("type" to "String", "default" to ""),
            "maxlength" to _uM("type" to "Number", "default" to 140),
            "showWordLimit" to _uM("type" to "Boolean", "default" to true),
            "autoHeight" to _uM("type" to "Boolean", "default" to false),
            "border" to _uM("type" to "Boolean", "default" to true),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClTextareaClTextareaClass = CreateVueComponent("cl-textarea", GenUniModulesCoolUnixComponentsClTextareaClTextarea.props) { ins, _ -> GenUniModulesCoolUnixComponentsClTextareaClTextarea(ins) }
