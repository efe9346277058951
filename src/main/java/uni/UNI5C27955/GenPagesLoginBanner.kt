package uni.UNI5C27955

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesLoginBanner : io.dcloud.uniapp.framework.Page {
    constructor(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ))
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _component_cl_banner = resolveEasyComponent("cl-banner", GenUniModulesCoolUnixComponentsClBannerClBannerClass)
        return _cE(Fragment, null, _uA(
            _cE("image", _uM("src" to "/static/login/bannerbg.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
            _cE("scroll-view", _uM("style" to _nS(_uM<String, Any?>("flex" to "1"))), _uA(
                _cV(_component_cl_banner, _uM("pt" to object : UTSJSONObject() {
                    var className = "rounded-none"
                    var image = object : UTSJSONObject() {
                        var className = "rounded-none"
                    }
                    var dot = object : UTSJSONObject() {
                        var className = "bg--bracket-start--hash-D9D9D9-bracket-end-"
                    }
                    var dotActive = object : UTSJSONObject() {
                        var className = "bg--bracket-start--hash-0D96FF-bracket-end- w-2"
                    }
                }, "list" to bannerList, "height" to "600", "autoplay" to false), null, 8, _uA(
                    "list"
                )),
                _cE("view", _uM("class" to "items-center mt--bracket-start-64rpx-bracket-end-"), _uA(
                    _cE("image", _uM("class" to "size-w-600 size-h-96", "mode" to "widthFix", "src" to "/static/login/bannerBtn.png", "onClick" to toLogin), null, 8, _uA(
                        "onClick"
                    ))
                ))
            ), 4)
        ), 64)
    }
    open var bannerList: UTSArray<String> by `$data`
    open var toLogin = ::gen_toLogin_fn
    open fun gen_toLogin_fn() {
        uni_setStorageSync("hasShownGuide", "1")
        // 跳转到登录页
        uni_navigateTo(NavigateToOptions(url = "/pages/login/index"))
    }
    override fun data(): Map<String, Any?> {
        return _uM("bannerList" to _uA<String>(
            "/static/login/banner1.png",
            "/static/login/banner2.png",
            "/static/login/banner3.png",
            "/static/login/banner4.png"
        ))
    }
}
