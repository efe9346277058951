// Stand-in for the cl-button component of the cool-unix UI module (the real module can't be had).
// A `button` labelled by the default slot; the caller's onClick falls through to it.
package uni.UNI5C27955

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUnixComponentsClButtonClButton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String by `$props`
    open var size: String by `$props`
    open var rounded: Any? by `$props`
    open var hoverClass: String by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? =
        _cE("button", _uM("class" to "cl-button cl-button--$type cl-button--$size" + (if (_clFlag(rounded)) " is-rounded " else " ") + _clPt(pt), "hover-class" to hoverClass), _uA(
            renderSlot(`$slots`, "default")
        ))
    companion object {
        var props = _nP(_uM(
            "type" to _uM("type" to "String", "default" to "primary"),
            "size" to _uM("type" to "String", "default" to "normal"),
            "rounded" to _uM("type" to "Boolean", "default" to false),
            "hoverClass" to _uM("type" to "String", "default" to ""),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClButtonClButtonClass = CreateVueComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButton.props) { ins, _ -> GenUniModulesCoolUnixComponentsClButtonClButton(ins) }
