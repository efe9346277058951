// Stand-in for the cl-icon component of the cool-unix UI module (the real module can't be had).
// The icon font is not rebuilt: the icon shows as its name, e.g. "(icon arrow-right-s-line)".
package uni.UNI5C27955

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts._uM

open class GenUniModulesCoolUnixComponentsClIconClIcon : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var name: String by `$props`
    open var size: Any? by `$props`
    open var color: String? by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? {
        val size = size.let { if (it is Number) "${it}rpx" else it }
        return _cE("text", _uM("class" to ("cl-icon " + _clPt(pt)).trim(), "style" to _nS(_uM("font-size" to size, "color" to color).filterValues { it != null })), "(icon $name)")
    }
    companion object {
        var props = _nP(_uM(
            "name" to _uM("type" to "String", "default" to ""),
            "size" to _uM("type" to "Any", "default" to 32),
            "color" to _uM("type" to "String", "default" to null),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClIconClIconClass = CreateVueComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIcon.props) { ins, _ -> GenUniModulesCoolUnixComponentsClIconClIcon(ins) }
