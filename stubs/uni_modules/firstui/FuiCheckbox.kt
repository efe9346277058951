// Stand-in for the fui-checkbox component of the FirstUI module (the real module can't be had).
// A tappable "[x]" / "[ ]": a tap toggles it and emits change; it follows the checked prop.
package uni.UNI5C27955

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uM

/** What fui-checkbox's change event carries. */
open class FuiCheckboxChangeParam(open var checked: Boolean, open var value: String) : UTSObject()

open class GenUniModulesFirstuiUvueComponentsFuiCheckboxFuiCheckbox : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var checked: Boolean by `$props`
    open var value: String by `$props`
    open var color: String by `$props`
    open var disabled: Boolean by `$props`
    open var isOn: Boolean by `$data`
    open var lastProp: Boolean by `$data`
    override fun data(): Map<String, Any?> = _uM("isOn" to checked, "lastProp" to checked)
    open fun toggle() {
        if (disabled) return
        isOn = !isOn
        `$emit`("change", FuiCheckboxChangeParam(isOn, value))
    }
    override fun `$render`(): Any? {
        if (checked != lastProp) { isOn = checked; lastProp = checked }
        return _cE("view", _uM("class" to "fui-checkbox", "style" to _nS(_uM("color" to color)), "onClick" to fun() { toggle() }), if (isOn) "[x]" else "[ ]")
    }
    companion object {
        var props = _nP(_uM(
            "checked" to _uM("type" to "Boolean", "default" to false),
            "value" to _uM("type" to "String", "default" to ""),
            "color" to _uM("type" to "String", "default" to "#465CFF"),
            "disabled" to _uM("type" to "Boolean", "default" to false)
        ))
    }
}

val GenUniModulesFirstuiUvueComponentsFuiCheckboxFuiCheckboxClass = CreateVueComponent("fui-checkbox", GenUniModulesFirstuiUvueComponentsFuiCheckboxFuiCheckbox.props) { ins, _ -> GenUniModulesFirstuiUvueComponentsFuiCheckboxFuiCheckbox(ins) }
