/*
 * Shows one article. onLoad takes the id from the page query, and getDetail posts it through
 * infoDetail and copies the reply's fields into four $data properties, which $render reads for the
 * title, read count, optional image and content. The navbar's left slot holds a back image whose
 * click runs back. A reply that is not a success leaves the fields at their data() defaults and
 * shows the server's message as a toast.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Article page that my-collect and my-record open with `?id=`: title, image, read count and
 * content from the server, which records the opening.
 */
open class GenPagesIndexInformation : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            // A page opened without id still posts, with the id set to an empty string.
            this.getDetail(options["id"] ?: "")
        }, __ins)
    }
    /**
     * The image element is left out, not just blank, until a non-empty img arrives.
     */
    override fun `$render`(): Any? {
        val _ctx = this
        val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass)
        return _cE(Fragment, null, _uA(
            _cV(_component_custom_navbar, _uM("title" to "资讯详情", "titleStyle" to "color:#1f2937;font-weight:700", "backColor" to "black"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(_cE("image", _uM("src" to "/static/yunAi/back.png", "mode" to "widthFix", "class" to "size-w-44", "onClick" to _ctx.back)))
            }), "_" to 1)),
            _cE("scroll-view", _uM("class" to "flex-1 p-32"), _uA(
                _cE("text", _uM("class" to "font-36 font-bold"), _tD(_ctx.title), 1),
                _cE("text", _uM("class" to "font-26 m-y-20"), _tD(_ctx.readNums) + "阅读", 1),
                if (_ctx.img != "") _cE("image", _uM("class" to "w-full", "mode" to "widthFix", "src" to _ctx.img)) else null,
                _cE("text", _uM("class" to "font-28 m-t-20"), _tD(_ctx.content), 1)
            ))
        ), 64)
    }
    open var title: String by `$data`
    open var img: String by `$data`
    open var content: String by `$data`
    open var readNums: Number by `$data`
    /**
     * Initial values for the $data-backed properties above; readNums is cast so that it matches
     * the Number type of its property.
     */
    override fun data(): Map<String, Any?> {
        return _uM("title" to "", "img" to "", "content" to "", "readNums" to 0 as Number)
    }
    open var back = ::gen_back_fn
    open fun gen_back_fn() {
        navigateBack(null)
    }
    /**
     * Held in a var that points at gen_getDetail_fn, as back is, so onLoad and the render call
     * through the property.
     */
    open var getDetail = ::gen_getDetail_fn
    open fun gen_getDetail_fn(id: String) = wrapUTSPromise {
        val res = infoDetail(_uO("id" to id)).await()
        // Success is code 10000 here; any field missing from data falls back to an empty string or
        // 0.
        if (numberEquals(res["code"], 10000)) {
            val info = res["data"] as UTSJSONObject
            this.title = (info["title"] ?: "") as String
            this.img = (info["img"] ?: "") as String
            this.content = (info["content"] ?: "") as String
            this.readNums = (info["virtual_read_nums"] ?: 0) as Number
        } else {
            showToast(ShowToastOptions(title = res["message"] as String, icon = "none"))
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // GenApp.styles is passed after the page's own list.
            _nCS(_uA(), _uA(GenApp.styles))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
