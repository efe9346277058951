// Stand-in for the cl-input-otp component of the cool-unix UI module (the real module can't be had).
// One `input` of `length` digits (the boxes are not drawn); emits "done" once all are typed.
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

open class GenUniModulesCoolUnixComponentsClInputOtpClInputOtp : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var length: Number by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? =
        _cE("view", _uM("class" to ("cl-input-otp " + _clPt(pt)).trim()), _uA(
            _cE("input", _uM("type" to "number", "value" to _tD(modelValue), "placeholder" to "_".repeat(length.toInt()), "maxlength" to length,
                "onInput" to fun(e: UniInputEvent) {
                    val v = e.detail.value.filter { it.isDigit() }.take(length.toInt())
                    `$emit`("update:modelValue", v)
                    if (v.length == length.toInt()) `$emit`("done", v)
                }))
        ))
    companion object {
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "String", "default" to ""),
            "length" to _uM("type" to "Number", "default" to 4),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClInputOtpClInputOtpClass = CreateVueComponent("cl-input-otp", GenUniModulesCoolUnixComponentsClInputOtpClInputOtp.props) { ins, _ -> GenUniModulesCoolUnixComponentsClInputOtpClInputOtp(ins) }
