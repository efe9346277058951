package uni.UNI5C27955

import io.dcloud.uniapp.extapi.getPrivacySetting as uni_getPrivacySetting
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult

open class GenPagesLoginLaunchpage : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions){
            this.checkPrivacyAgreement()
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("style" to _nS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "justify-content" to "center", "align-items" to "center"))), null, 4)
    }
    open var islogin = ::gen_islogin_fn
    open fun gen_islogin_fn() {
        val hasShownGuide = uni_getStorageSync("hasShownGuide") as String
        if (hasShownGuide != "1") {
            uni_reLaunch(ReLaunchOptions(url = "/pages/login/banner"))
            return
        }
        val token = uni_getStorageSync("token")
        if (token != null && token != "") {
            val is_guide = uni_getStorageSync("is_guide") as Any
            if (numberEquals(is_guide, 1)) {
                uni_switchTab(SwitchTabOptions(url = "/pages/index/index"))
            } else {
                val isIntoInfo = uni_getStorageSync("isIntoInfo") as String
                val url: String = if (isIntoInfo == "1") {
                    "/pages/guide/information"
                } else {
                    "/pages/guide/index"
                }
                uni_reLaunch(ReLaunchOptions(url = url))
            }
        } else {
            uni_reLaunch(ReLaunchOptions(url = "/pages/login/index"))
        }
    }
    open var checkPrivacyAgreement = ::gen_checkPrivacyAgreement_fn
    open fun gen_checkPrivacyAgreement_fn(): UTSPromise<Boolean> {
        return wrapUTSPromise(suspend w@{
            return@w await(UTSPromise<Boolean>(fun(resolve, reject){
                uni_getPrivacySetting(GetPrivacySettingOptions(success = fun(res: GetPrivacySettingSuccessResult){
                    val itemChecked = if (res.needAuthorization) {
                        "未同意"
                    } else {
                        "已同意"
                    }
                    console.log("res", res)
                    if (itemChecked == "未同意") {
                        uni_reLaunch(ReLaunchOptions(url = "/pages/login/privacy"))
                        resolve(false)
                    } else {
                        this.islogin()
                        resolve(true)
                    }
                }
                , fail = fun(err){
                    console.log(err)
                    resolve(false)
                }
                ))
            }
            ))
        })
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(GenApp.styles))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
