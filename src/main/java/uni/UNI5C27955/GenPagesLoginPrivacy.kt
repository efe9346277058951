package uni.UNI5C27955

import io.dcloud.uniapp.extapi.exit
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.offPrivacyAuthorizationChange
import io.dcloud.uniapp.extapi.onPrivacyAuthorizationChange
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.resetPrivacyAuthorization
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

import kotlin.reflect.KFunction

import uts.sdk.modules.DCloudUniExit.ExitOptions
import uts.sdk.modules.DCloudUniExit.ExitSuccess
import uts.sdk.modules.DCloudUniExit.IExitError
import uts.sdk.modules.DCloudUniPrivacy.PrivacyChangeResult

open class GenPagesLoginPrivacy : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        val _this = this
        onLoad(fun(options: OnLoadOptions){
            number = onPrivacyAuthorizationChange(fun(result: PrivacyChangeResult){}
            );
        }
        , __ins);
        onUnmounted(fun(){
            offPrivacyAuthorizationChange(_this.number);
        }
        , __ins);
    }
    override fun `$render`(): Any {
        val _this = this
        with(this) {
            return _cE("view", _uM("class" to "dialog-container"), _uA(
                _cE("view", _uM("style" to _nS(_uM("width" to "588rpx"))), _uA(
                    _cE("view", _uM("class" to "items-center relative top--bracket-start-88rpx-bracket-end- z-10"), _uA(
                        _cE("image", _uM("style" to _nS(_uM("width" to "178rpx")), "mode" to "widthFix", "src" to "/static/login/sqback.png"), null, 4)
                    )),
                    _cE("view", _uM("class" to "body"), _uA(
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "title", "style" to _nS(_uM("color" to "#333333"))), "用户协议与隐私政策", 4)
                        )),
                        _cE("text", _uM("class" to "body_center text-center mt--bracket-start-30rpx-bracket-end-"), "感谢您信任并使用", 0),
                        _cE("text", _uM("style" to _nS(_uM("margin-top" to "20rpx"))), _uA(
                            _cE("text", _uM("class" to "body_center"), " \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 我们非常重视您的个人信息和隐私保护,为了更好地保障您的个人权益。在您使用我们的产品前，请务必审慎阅读 ", 0),
                            _cE("text", _uM("class" to "privacy-href", "onClick" to fun(){
                                _this.hrefClick(1);
                            }), "《服务协议》", 8, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "body_center"), "及", 0),
                            _cE("text", _uM("class" to "privacy-href", "onClick" to fun(){
                                _this.hrefClick(2);
                            }), "《隐私政策》", 8, _uA(
                                "onClick"
                            )),
                            _cE("text", _uM("class" to "body_center"), "内的所有条款，尤其是：", 0)
                        ), 4),
                        _cE("view", null, _uA(
                            _cE("text", _uM("style" to _nS(_uM("padding-top" to "10rpx"))), _uA(
                                _cE("text", _uM("class" to "body_center"), " \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0我们将依据", 0),
                                _cE("text", _uM("class" to "privacy-href", "onClick" to fun(){
                                    _this.hrefClick(1);
                                }), "《服务协议》", 8, _uA(
                                    "onClick"
                                )),
                                _cE("text", _uM("class" to "body_center"), "及", 0),
                                _cE("text", _uM("class" to "privacy-href", "onClick" to fun(){
                                    _this.hrefClick(2);
                                }), "《隐私政策》", 8, _uA(
                                    "onClick"
                                )),
                                _cE("text", _uM("class" to "body_center"), "来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权力；", 0)
                            ), 4)
                        )),
                        _cE("button", _uM("onClick" to agree, "class" to "btn", "type" to "primary", "open-type" to "agreePrivacyAuthorization"), "同意并接受", 8, _uA(
                            "onClick"
                        )),
                        _cE("view", _uM("onClick" to reject, "style" to _nS(_uM("margin-top" to "30rpx"))), _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#AAAAAA"))), "暂不同意", 4)
                        ), 12, _uA(
                            "onClick"
                        ))
                    ))
                ), 4)
            ), 0);
        }
    }
    open var agree = ::gen_agree_fn;
    open fun gen_agree_fn() {
        reLaunch(ReLaunchOptions(url = "/pages/login/banner"));
    }
    open var reject = ::gen_reject_fn;
    open fun gen_reject_fn() {
        resetPrivacyAuthorization();
        exit(ExitOptions(success = fun(res: ExitSuccess){
            console.log(res);
        }
        , fail = fun(e: IExitError){
            console.log(e);
        }
        ));
    }
    open var number: Number
        get() {
            return this.`$data`["number"] as Number
        }
        set(value) {
            this.`$data`["number"] = value
        }
    open var hrefClick = ::gen_hrefClick_fn;
    open fun gen_hrefClick_fn(index: Number) {
        if (numberEquals(index, 1)) {
            navigateTo(NavigateToOptions(url = "/pages/my/richtext/index"));
        } else if (numberEquals(index, 2)) {
            navigateTo(NavigateToOptions(url = "/pages/my/privacyPolicy/index"));
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("dialog-container" to _pS(_uM("width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0.3)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "body" to _pS(_uM("paddingTop" to "100rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx", "backgroundColor" to "#ffffff", "display" to "flex", "alignItems" to "center", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx")), "title" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "bold", "fontSize" to "28rpx", "color" to "#333333", "textAlign" to "center")), "body_center" to _pS(_uM("lineHeight" to 1.5, "color" to "#737373", "fontSize" to "24rpx")), "privacy-href" to _pS(_uM("color" to "#3287FF", "lineHeight" to 1.5, "fontSize" to "24rpx")), "btn" to _pS(_uM("width" to "452rpx", "backgroundImage" to "linear-gradient(to right, #1A79FF, #00B2FF)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to "70rpx", "borderTopRightRadius" to "70rpx", "borderBottomRightRadius" to "70rpx", "borderBottomLeftRadius" to "70rpx", "marginTop" to "40rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits = _uM<String, Any>()
        var props = _nP(_uM<String, Any>())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
