// Stand-in for the cl-banner component of the cool-unix UI module (the real module can't be had).
// Shows every image of the list one below the other (no swiper, no autoplay).
package uni.UNI5C27955

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesCoolUnixComponentsClBannerClBanner : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var list: UTSArray<Any?> by `$props`
    open var height: Any? by `$props`
    open var autoplay: Boolean by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? {
        val h = height.let { if (it is Number || (it is String && it.toDoubleOrNull() != null)) "${it}rpx" else it }
        return _cE("view", _uM("class" to ("cl-banner " + _clPt(pt)).trim()), list.mapIndexed { i, item ->
            val src = item as? String ?: ((item as? UTSObject)?.get("url") ?: "").toString()
            _cE("image", _uM("key" to i, "class" to _clPt(pt, "image"), "src" to src, "mode" to "aspectFill", "style" to _nS(_uM("height" to h))))
        })
    }
    companion object {
        var props = _nP(_uM(
            "list" to _uM("type" to "Array", "default" to _uA<Any?>()),
            "height" to _uM("type" to "Any", "default" to 300),
            "autoplay" to _uM("type" to "Boolean", "default" to true),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
    }
}

val GenUniModulesCoolUnixComponentsClBannerClBannerClass = CreateVueComponent("cl-banner", GenUniModulesCoolUnixComponentsClBannerClBanner.props) { ins, _ -> GenUniModulesCoolUnixComponentsClBannerClBanner(ins) }
