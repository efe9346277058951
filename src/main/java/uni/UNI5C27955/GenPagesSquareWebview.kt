/*
 * Renders a page with a full-size background image, a custom navbar with no back button, and a
 * scroll-view holding a web-view whose src is WEB_VIEW_URL. setup runs once per page instance: it
 * builds the message handler and returns the render closure that draws the page. Messages the
 * web-view posts arrive at handleMessage. It reads only the first entry of the message data,
 * reports it through ponitReporteData with type 8, then either passes that entry's url to
 * openSchema or shows a toast.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesSquareWebview : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * The returned closure keeps a reference to handleMessage, so the same handler serves
         * every render of this page.
         */
        var setup: (__props: GenPagesSquareWebview) -> Any? = fun(__props: GenPagesSquareWebview): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSquareWebview
            val _cache = __ins.renderCache
            fun gen_handleMessage_fn(e: UniWebViewMessageEvent) {
                val data = e.detail.data
                // The report is sent before the url is checked, so a message with an empty data
                // array is still reported. For example, data [] gives action "" and data_id 0 from
                // the fallbacks.
                ponitReporteData(object : UTSJSONObject() {
                    var type: Number = 8
                    // If the action or data_id field exists but has a different type, the cast
                    // throws before anything is reported.
                    var action: String = (data.getOrNull(0)?.get("action") ?: "") as String
                    var data_id: Number = (data.getOrNull(0)?.get("data_id") ?: 0) as Number
                })
                var path = "";
                // The length check guards data[0], which would fail on an empty array.
                if (data.length > 0) {
                    path = (data[0].get("url") ?: "") as String
                } else {
                    path = ""
                }
                // A missing url, an empty url or an empty array all leave path as "", which leads
                // to the toast instead of navigation.
                if (path != "") {
                    openSchema(path)
                    return
                } else {
                    showToast(ShowToastOptions(
                        title = "链接有误，跳转失败",
                        icon = "none"
                    ))
                }
            }
            val handleMessage = ::gen_handleMessage_fn
            return fun(): Any? {
                val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass)
                // unref reads WEB_VIEW_URL whether or not it is a ref, and onMessage binds the
                // web-view's posted messages to handleMessage.
                return _cE(Fragment, null, _uA(_cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")), _cV(_component_custom_navbar, _uM("title" to "赚钱广场", "titleStyle" to "color:#1f2937;font-weight:700", "navbarStyle" to "background-color: transparent;justify-content: center;", "backColor" to "black", "showBack" to false)), _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(_cE("web-view", _uM("src" to unref(WEB_VIEW_URL), "id" to "web-view", "onMessage" to handleMessage), null, 40, _uA("src"))), 4)), 64)
            }
        }
        /**
         * The styles are built once, on first access, and come only from the app-wide
         * GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
