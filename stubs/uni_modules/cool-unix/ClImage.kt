// Stand-in for the cl-image component of the cool-unix UI module (the real module can't be had).
// One `image`; a click the caller gives falls through to it.
package uni.UNI5C27955

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts._uM

open class GenUniModulesCoolUnixComponentsClImageClImage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var src: String? by `$props`
    open var mode: String by `$props`
    open var width: Any? by `$props`
    open var height: Any? by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? =
        _cE("image", _uM("class" to ("cl-image " + _clPt(pt, "inner")).trim(), "src" to (src ?: ""), "mode" to mode,
            "style" to _nS(_uM("width" to width, "height" to height).filterValues { it != null })))
    companion object {
        var props = _nP(_uM(
            "src" to _uM("type" to "String", "default" to ""),
            "mode" to _uM("type" to "String", "default" to "aspectFill"),
            "width" to _uM("type" to "Any", "default" to "120rpx"),
            "height" to _uM("type" to "Any", "default" to "120rpx"),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClImageClImageClass = CreateVueComponent("cl-image", GenUniModulesCoolUnixComponentsClImageClImage.props) { ins, _ -> GenUniModulesCoolUnixComponentsClImageClImage(ins) }
