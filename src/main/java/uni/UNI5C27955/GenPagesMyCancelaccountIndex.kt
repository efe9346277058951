/*
 * An account-cancellation page that asks for an SMS code sent to the user's stored phone and, on
 * server success, wipes local storage and restarts at the login page. When the page loads,
 * `onLoad` copies the phone from stored `userInfo` into the reactive `form`. `getCode` requests a
 * captcha of type "3" and then starts the shared countdown, and the render closure reads that
 * countdown to swap the send link for a resend timer. `exitLogin` sends the phone and the typed
 * code to `codeLogoutUser`.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.clearStorageSync
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The page class has no members of its own; all state and handlers are built by the companion's
 * `setup`, and the constructor only passes the instance and renderer on to `Page`.
 */
open class GenPagesMyCancelaccountIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenPagesMyCancelaccountIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMyCancelaccountIndex
            val _cache = __ins.renderCache
            // Only `start`, `isActive` and `seconds` are used: `getCode` calls `start`, and the
            // render closure reads `isActive` and `seconds` to choose which send text to draw.
            val countdown = useCountdown()
            val seconds = countdown.seconds
            val isActive = countdown.isActive
            val start = countdown.start
            val stop = countdown.stop
            // Set while a captcha request is out, so another tap on the send link does nothing.
            val codeLoading = ref(false)
            // Both fields start empty; `phone` is filled in `onLoad` and `code` is written by the
            // OTP input's update handler.
            val form = reactive<UTSJSONObject>(object : UTSJSONObject() {
                var code: String = ""
                var phone: String = ""
            })
            onLoad(fun(_options: OnLoadOptions) {
                // Requires `userInfo` in storage holding a string `phone`; otherwise one of the
                // casts throws inside the load handler and `phone` stays empty.
                form["phone"] = (getStorageSync("userInfo") as UTSJSONObject)["phone"] as String
                // 埋点上报
                ponitReporteData(object : UTSJSONObject() {
                    var type: Number = 12
                    var action = "in"
                })
            })
            val back = fun() {
                navigateBack(null)
            }
            // The steps run in a fixed order: validate the phone, check the loading flag, set the
            // flag, report, then request. An invalid phone only shows the validator's reason and
            // returns before the flag is touched.
            val getCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val verifyResult = verifyPhone(form["phone"] as String, true)
                    if (!verifyResult.isValid) {
                        showToast(ShowToastOptions(title = verifyResult.reason!!, icon = "none"))
                        return@w
                    }
                    // A second tap while a request is pending returns here without sending another
                    // request.
                    if (codeLoading.value) {
                        return@w
                    }
                    codeLoading.value = true
                    // 埋点上报
                    ponitReporteData(object : UTSJSONObject() {
                        var type: Number = 12
                        var action = "getVeryCode"
                    })
                    // The channel info is only logged and does not feed into the captcha request.
                    val appInfo = getAppBaseInfo(GetAppBaseInfoOptions(_uA("channel")))
                    console.log("appInfo", appInfo)
                    // If the request fails, the flag is cleared before rethrowing so the send link
                    // works again; the countdown is not started and the returned promise rejects.
                    val response = try {
                        await(getCaptcha(GetCaptchaType(form["phone"] as String, "3")))
                    } catch (e: Throwable) {
                        codeLoading.value = false
                        throw e
                    }
                    // The server's `message` is shown for any response that arrives, whatever its
                    // content, before the countdown begins.
                    showToast(ShowToastOptions(title = response["message"] as String, icon = "none"))
                    // Starting the countdown makes `isActive` true, so the render closure replaces
                    // the send link with the resend timer until the countdown ends.
                    start(null)
                    codeLoading.value = false
                })
            }
            // The only local check is for an exactly empty code, so a partial entry such as three
            // digits is still sent to the server, which decides whether it is valid.
            val exitLogin = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (form["code"] == "") {
                        showToast(ShowToastOptions(title = "请输入您的验证码", icon = "none"))
                        return@w
                    }
                    val user = exitUser(form["phone"] as String, form["code"] as String)
                    val response = await(codeLogoutUser(user))
                    // Only a response code of 10000 counts as success; for any other code this
                    // method shows nothing and the page stays as it is.
                    if (numberEquals(response["code"], 10000)) {
                        // 埋点上报
                        setTimeout(fun() {
                            ponitReporteData(object : UTSJSONObject() {
                                var type: Number = 12
                                var action = "DelSuccess"
                            })
                        }, 2000)
                        showToast(ShowToastOptions(title = response["message"] as String, icon = "none"))
                        // Storage is cleared before the relaunch, so the login page starts without
                        // the stored `userInfo`.
                        clearStorageSync()
                        reLaunch(ReLaunchOptions(url = "/pages/login/index"))
                    }
                })
            }
            // The transparent navbar lets the full-size background image show behind the title
            // bar.
            val navbar = "background-color: transparent"
            return fun(): Any? {
                val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass)
                val _component_cl_input_otp = resolveEasyComponent("cl-input-otp", GenUniModulesCoolUnixComponentsClInputOtpClInputOtpClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButtonClass)
                return _cE(Fragment, null, _uA(
                    _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
                    _cV(_component_custom_navbar, _uM("title" to "注销账号", "titleStyle" to "color:#1f2937;font-weight:700", "navbarStyle" to navbar, "backColor" to "black"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("image", _uM("src" to "/static/yunAi/back.png", "mode" to "widthFix", "class" to "size-w-44", "onClick" to back))
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("style" to _nS(_uM("padding" to "40rpx"))), _uA(
                        _cE("view", _uM("class" to "flex-row"), _uA(
                            _cE("text", null, "将"),
                            _cE("text", _uM("class" to "text--bracket-start--hash-4361EB-bracket-end- px--bracket-start-4rpx-bracket-end-"), _tD(unref(form)["phone"]), 1),
                            _cE("text", null, "所绑定的账号注销")
                        )),
                        _cE("view", _uM("class" to "mt--bracket-start-32rpx-bracket-end- flex-row w--bracket-start-588rpx-bracket-end-"), _uA(
                            _cE("text", _uM("class" to "font-28 text--bracket-start--hash-333333-bracket-end-"), " 账户注销后，此账户将无法登录，所有个人信息将永远被清除，请谨慎操作。 ")
                        )),
                        _cE("view", _uM("class" to "mt--bracket-start-40rpx-bracket-end- items-center"), _uA(
                            _cV(_component_cl_input_otp, _uM("modelValue" to unref(form)["code"], "onUpdate:modelValue" to fun(`$event`: String){
                                unref(form)["code"] = `$event`
                            }
                            , "length" to 6), null, 8, _uA(
                                "modelValue", "onUpdate:modelValue"
                            )),
                            if (isTrue(unref(isActive))) {
                                _cE("text", _uM("key" to 0, "class" to "font-28 mt--bracket-start-40rpx-bracket-end- text--bracket-start--hash-a5a5a5-bracket-end-"), " 重新发送(" + _tD(unref(seconds)) + ") ", 1)
                            } else {
                                _cE("text", _uM("key" to 1, "class" to "font-28 text--bracket-start--hash-4361EB-bracket-end- mt--bracket-start-40rpx-bracket-end-", "onClick" to getCode), " 发送验证码 ")
                            }
                        ))
                    ), 4),
                    _cE("view", _uM("class" to "safe-bottom fixed left-0 right-0 bottom--bracket-start-64rpx-bracket-end- px--bracket-start-40rpx-bracket-end- z--bracket-start-50-bracket-end-"), _uA(
                        _cV(_component_cl_button, _uM("pt" to object : UTSJSONObject() {
                            var className = "w-full h--bracket-start-88rpx-bracket-end-"
                        }, "rounded" to "", "onClick" to exitLogin), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                "我已清楚 坚持注销账号"
                            )
                        }
                        ), "_" to 1))
                    ))
                ), 64)
            }
        }
        /**
         * Built once on first use by merging this page's `styles0` with the app-wide
         * `GenApp.styles`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // `safe-bottom` pads by the device's bottom safe-area inset and is applied to the
                // fixed button bar so the button stays clear of it.
                return _uM("safe-bottom" to _pS(_uM("paddingBottom" to "env(safe-area-inset-bottom)", "boxSizing" to "border-box")))
            }
        var inheritAttrs = true
        /**
         * The page declares no props, emits, injections or local components; its only input is the
         * stored user data read in `onLoad`.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
