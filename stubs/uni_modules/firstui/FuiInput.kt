// Stand-in for the fui-input component of the FirstUI module (the real module can't be had).
// A plain `input` bound to modelValue, with the default slot beside it (e.g. a "get code" text).
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesFirstuiUvueComponentsFuiInputFuiInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var placeholder: String by `$props`
    open var maxlength: Number by `$props`
    open var type: String by `$props`
    open var trim: Any? by `$props`
    open var inputBorder: Any? by `$props`
    open var backgroundColor: String by `$props`
    open var borderColor: String by `$props`
    open var radius: Number by `$props`
    open var marginTop: Number by `$props`
    override fun `$render`(): Any? {
        val style = _uM<String, Any?>("background-color" to backgroundColor, "border-radius" to "${radius}rpx", "margin-top" to "${marginTop}rpx")
        if (_clFlag(inputBorder)) style["border"] = "1px solid $borderColor"
        return _cE("view", _uM("class" to "fui-input flex-row items-center", "style" to _nS(style)), _uA(
            _cE("input", _uM("class" to "fui-input__self flex-1", "type" to type, "value" to _tD(modelValue), "placeholder" to placeholder, "maxlength" to maxlength,
                "onInput" to fun(e: UniInputEvent) {
                    var v = e.detail.value
                    if (type == "number" || type == "digit") v = v.filter { it.isDigit() || (type == "digit" && it == '.') }
                    if (_clFlag(trim)) v = v.trim()
                    `$emit`("update:modelValue", v)
                    `$emit`("input", v)
                })),
            renderSlot(`$slots`, "default")
        ))
    }
    companion object {
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "String", "default" to ""),
            "placeholder" to _uM("type" to "String", "default" to ""),
            "maxlength" to _uM("type" to "Number", "default" to 140),
            "type" to _uM("type" to "String", "default" to "text"),
            "trim" to _uM("type" to "Boolean", "default" to true),
            "inputBorder" to _uM("type" to "Boolean", "default" to true),
            "backgroundColor" to _uM("type" to "String", "default" to "#FFFFFF"),
            "borderColor" to _uM("type" to "String", "default" to "#EEEEEE"),
            "radius" to _uM("type" to "Number", "default" to 0),
            "marginTop" to _uM("type" to "Number", "default" to 0)
        ))
    }
}

val GenUniModulesFirstuiUvueComponentsFuiInputFuiInputClass = CreateVueComponent("fui-input", GenUniModulesFirstuiUvueComponentsFuiInputFuiInput.props) { ins, _ -> GenUniModulesFirstuiUvueComponentsFuiInputFuiInput(ins) }
