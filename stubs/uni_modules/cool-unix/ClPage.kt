// Stand-in for the cl-page component and the page hooks (useParent, router, scroller, PassThroughProps)
// of the cool-unix UI module (the real module can't be had). Plain elements for the text renderer.
package uni.UNI5C27955

import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.findParent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/** Pass-through props ("pt") of a cool-unix part: extra classes for it. */
open class PassThroughProps : UTSJSONObject {
    open var className: String? = null
    constructor(className: String? = null) { this.className = className }
}

/** The class a pt object gives one part: `_clPt(pt)` the root, `_clPt(pt, "inner")` a part of it. */
internal fun _clPt(pt: Any?, vararg path: String): String {
    var cur: Any? = pt
    for (key in path) cur = (cur as? UTSObject)?.get(key)
    return ((cur as? UTSObject)?.get("className") as? String) ?: ""
}

/** Vue's cast of a Boolean prop: an attribute written without a value ("") counts as true. */
internal fun _clFlag(v: Any?): Boolean = v == true || v == ""

/** The proxy of the nearest ancestor component named [name] of the current instance. */
fun useParent(name: String): Any? = findParent(getCurrentInstance(), name)?.proxy

object router {
    /** The current page's route, e.g. "pages/index/index". */
    fun path(): String = Router.current?.route ?: ""
}

/** Listeners of the page's scroll position (called by cl-page when it moves). */
object scroller {
    private val listeners = ArrayList<(Number) -> Unit>()
    fun on(cb: (Number) -> Unit) { if (cb !in listeners) listeners.add(cb) }
    fun off(cb: (Number) -> Unit) { listeners.remove(cb) }
    fun emit(top: Number) { listeners.toList().forEach { it(top) } }
}

open class GenUniModulesCoolUnixComponentsClPageClPage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var backTop: Boolean by `$props`
    open var scrollTop: Number by `$data`
    override fun data(): Map<String, Any?> = _uM("scrollTop" to 0)
    open fun scrollTo(to: Number) {
        if (to.toDouble() == scrollTop.toDouble()) return
        scrollTop = to
        scroller.emit(to)
    }
    open fun scrollToTop() = scrollTo(0)
    override fun `$render`(): Any? =
        _cE("scroll-view", _uM("class" to "cl-page", "direction" to "vertical", "scroll-top" to scrollTop, "style" to "flex:1"), _uA(
            renderSlot(`$slots`, "default")
        ))
    companion object {
        var props = _nP(_uM("backTop" to _uM("type" to "Boolean", "default" to false)))
    }
}

val GenUniModulesCoolUnixComponentsClPageClPageClass = CreateVueComponent("cl-page", GenUniModulesCoolUnixComponentsClPageClPage.props) { ins, _ -> GenUniModulesCoolUnixComponentsClPageClPage(ins) }
