// Stand-in for the cl-input component of the cool-unix UI module (the real module can't be had).
// A plain `input` bound to modelValue.
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUnixComponentsClInputClInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var placeholder: String by `$props`
    open var maxlength: Number by `$props`
    open var type: String by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? =
        _cE("view", _uM("class" to ("cl-input " + _clPt(pt)).trim()), _uA(
            _cE("input", _uM("class" to _clPt(pt, "inner"), "type" to type, "value" to _tD(modelValue), "placeholder" to placeholder, "maxlength" to maxlength,
                "onInput" to fun(e: UniInputEvent) {
                    `$emit`("update:modelValue", e.detail.value)
                    `$emit`("input", e.detail.value)
                }))
        ))
    companion object {
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "String", "default" to ""),
            "placeholder" to _uM("type" to "String", "default" to ""),
            "maxlength" to _uM("type" to "Number", "default" to 140),
            "type" to _uM("type" to "String", "default" to "text"),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClInputClInputClass = CreateVueComponent("cl-input", GenUniModulesCoolUnixComponentsClInputClInput.props) { ins, _ -> GenUniModulesCoolUnixComponentsClInputClInput(ins) }
