// Stand-in for the cl-popup component of the cool-unix UI module (the real module can't be had).
// Shows its default slot (and, if asked, a header with a close button) while modelValue is true.
package uni.UNI5C27955

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUnixComponentsClPopupClPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    open var title: String by `$props`
    open var direction: String by `$props`
    open var showHeader: Boolean by `$props`
    open var showClose: Boolean by `$props`
    open var pt: Any? by `$props`
    open fun close() {
        `$emit`("update:modelValue", false)
        `$emit`("close")
    }
    override fun `$render`(): Any? {
        if (!modelValue) return _cC("v-if", true)
        return _cE("view", _uM("class" to "cl-popup cl-popup--$direction " + _clPt(pt)), _uA(
            if (showHeader) {
                _cE("view", _uM("class" to "cl-popup__header flex-row"), _uA(
                    _cE("text", null, title),
                    if (showClose) _cE("text", _uM("onClick" to fun() { close() }), "×") else _cC("v-if", true)
                ))
            } else _cC("v-if", true),
            renderSlot(`$slots`, "default")
        ))
    }
    companion object {
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Boolean", "default" to false),
            "title" to _uM("type" to "String", "default" to ""),
            "direction" to _uM("type" to "String", "default" to "bottom"),
            "showHeader" to _uM("type" to "Boolean", "default" to true),
            "showClose" to _uM("type" to "Boolean", "default" to true),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClPopupClPopupClass = CreateVueComponent("cl-popup", GenUniModulesCoolUnixComponentsClPopupClPopup.props) { ins, _ -> GenUniModulesCoolUnixComponentsClPopupClPopup(ins) }
