/*
 * Shows a guide loading screen that reports an entry event and then moves to the diagnosis tab.
 * The constructor registers a mount hook on the component instance. When the page mounts, the hook
 * sends a type 5, action "in" object to ponitReporteData and then starts a 5000 ms timer that
 * calls switchTab. `$render` draws a scroll view holding a full-size background, a header image
 * pushed below the status bar, and a centred loading animation above a text image. The companion
 * supplies the page's styles and its empty props, emits, inject and component maps.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.setTimeout

open class GenPagesGuideLoading : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        // The hook is registered against __ins, so it runs when this page instance mounts rather
        // than when the object is constructed.
        onMounted(fun() {
            ponitReporteData(
                object : UTSJSONObject() {
                    var type: Number = 5
                    var action: String = "in"
                }
            )
            // Navigation is scheduled only after the report call returns, so the loading screen
            // stays visible for a fixed five seconds.
            setTimeout(fun() {
                switchTab(SwitchTabOptions(url = "/pages/diagnosis/index"))
            }
            , 5000);
        }
        , __ins)
    }
    override fun `$render`(): Any? {
        with(this) {
            return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "relative"), _uA(
                _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
                _cE("image", _uM("src" to "/static/guide/header.png", "mode" to "widthFix", "class" to "size-w-266 m-l-32", "style" to _nS(_uM("margin-top" to "var(--status-bar-height)"))), null, 4),
                _cE("view", _uM("class" to "w-full p-32 items-center m-t-88"), _uA(
                    _cE("image", _uM("src" to "/static/guide/loading.gif", "mode" to "widthFix", "class" to "size-w-360")),
                    _cE("image", _uM("src" to "/static/guide/genText.png", "mode" to "widthFix", "class" to "w--bracket-start-460rpx-bracket-end- mt--bracket-start-56rpx-bracket-end-"))
                ))
            ), 4)
        }
    }
    companion object {
        /**
         * Computed once, on first access; GenApp.styles is the only style source listed here.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
