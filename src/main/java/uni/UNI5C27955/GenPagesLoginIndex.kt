/*
 * Builds the phone-number login page: setup creates reactive page state, the phone/code form, a
 * loading flag and a countdown, then returns a render function that draws the inputs, the code
 * button, the login button and the agreement row. On load it fetches the device OAID into state
 * and storage and reports a page-in event. Requesting a code checks the phone, blocks overlapping
 * requests, calls getCaptcha and starts the countdown, which swaps the button for a resend label.
 * Login needs the checkbox ticked, a valid phone and a 6-character code, then stores the token,
 * user info and guide flag and routes onward. The companion also holds the component options and
 * the styles merged with the app-wide ones.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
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
import io.dcloud.uniapp.vue.withModifiers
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
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.androidDeviceid.Device
import uts.sdk.modules.androidDeviceid.getDeviceId

open class GenPagesLoginIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Pushes the given page on top of the current one; only the two agreement links in the
         * render function call it.
         */
        private fun navigate(url: String) {
            uni_navigateTo(NavigateToOptions(url = url))
        }
        @Suppress("UNCHECKED_CAST")
        var setup: (__props: GenPagesLoginIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesLoginIndex
            val _cache = __ins.renderCache
            // The render function reads seconds and isActive to pick the code slot content, and
            // getCode calls start once a code has been sent.
            val __ins_countdown = useCountdown();val seconds = __ins_countdown.seconds;val isActive = __ins_countdown.isActive;val start = __ins_countdown.start;val stop = __ins_countdown.stop;
            // The check field drives the agreement checkbox and gates onLogin; oaid is filled by
            // fetchOaid.
            val state = reactive(LoginState())
            // Set while a code request is in flight so a second tap returns early instead of
            // sending another request.
            val codeLoading = ref(false)
            val form = reactive(LoginForm())
            // getDeviceId reports through a callback, so state and storage are updated when the
            // callback runs, not when fetchOaid returns.
            val fetchOaid = fun(){
                getDeviceId(fun(device: Device){
                    // Both copies fall back to an empty string when the device reports no OAID.
                    state["oaid"] = device.OAID ?: ""
                    uni_setStorageSync("oaid", device.OAID ?: "")
                }
                )
            }

            // Copies the checkbox component's checked value into state, keeping it in step with
            // toggleCheck.
            val onCheckChange = fun(e: FuiCheckboxChangeParam){
                state["check"] = e.checked
            }

            // Tapping the agreement text flips the flag; the cast relies on check holding a
            // Boolean, which LoginState sets to false at start.
            val toggleCheck = fun(){
                state["check"] = !(state["check"] as Boolean)
            }

            onLoad(fun(_: OnLoadOptions){
                fetchOaid()
                ponitReporteData(PageInEvent())
            }
            )
            // Returns a promise so the tap handler can start the async request without blocking
            // rendering.
            val getCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val vpr = verifyPhone((form["phone"] as String), true)
                    // An invalid phone always shows its reason, even while loading; a valid phone
                    // during an in-flight request returns silently.
                    if (!vpr.isValid || codeLoading.value) {
                        if (!vpr.isValid) {
                            uni_showToast(ShowToastOptions(title = vpr.reason!!, icon = "none"))
                        }
                        return@w
                    }
                    // Set before the first await so a tap during the request is caught by the
                    // guard above.
                    codeLoading.value = true
                    ponitReporteData(GetCodeEvent())
                    val appInfo = uni_getAppBaseInfo(GetAppBaseInfoOptions(
                        _uA(
                            "channel"
                        )
                    ))
                    // The fetched app info is only logged and is not sent with the request.
                    console.log("appInfo", appInfo)
                    val res = try {
                        await(getCaptcha(GetCaptchaType(form["phone"] as String, "2")))
                    } catch (e: Throwable) {
                        // A failed request clears the flag, so the code can be requested again.
                        codeLoading.value = false
                        // Rethrowing passes the failure to whoever awaits the returned promise, so
                        // no success toast or countdown follows.
                        throw e
                    }
                    uni_showToast(ShowToastOptions(title = res.get("message") as String, icon = "none"))
                    // Once the countdown is active, the slot shows the resend label without a
                    // click handler, so getCode cannot be tapped until it ends.
                    start(null)
                    codeLoading.value = false
                })
            }

            // Checks run in order (agreement, phone, code), and the first failing one shows its
            // toast and stops.
            val onLogin = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Compared with false, so the check only blocks when the field holds exactly
                    // false.
                    if (state["check"] == false) {
                        uni_showToast(ShowToastOptions(title = "请阅读并勾选用户协议、隐私政策！", icon = "none"))
                        return@w
                    }
                    val verres = verifyPhone((form["phone"] as String), true)
                    if (!verres.isValid) {
                        uni_showToast(ShowToastOptions(title = verres.reason!!, icon = "none"))
                        return@w
                    }
                    // Only the length is checked: "12345" is rejected while any six characters
                    // pass.
                    if ((form["code"] as String).length != 6) {
                        uni_showToast(ShowToastOptions(title = "请输入正确的验证码", icon = "none"))
                        return@w
                    }
                    val appInfo = uni_getAppBaseInfo(GetAppBaseInfoOptions(
                        _uA(
                            "channel"
                        )
                    ))
                    console.log("appInfo", appInfo)
                    // No catch here, so a failed login rejects the returned promise and skips
                    // storage and routing.
                    val res = await(login(LoginData(form["phone"] as String, form["code"] as String, "2")))
                    uni_showToast(ShowToastOptions(title = res.get("message") as String, icon = "none"))
                    val data = res.get("data")
                    // With no data in the response, only the server message is shown and the user
                    // stays on this page.
                    if (data != null) {
                        // The guide flag is read by its dotted path inside the response before the
                        // data object is unpacked.
                        val isGuide = res.getNumber("data.user_info.is_guide")
                        val app = res["data"] as UTSJSONObject
                        // The token, user info and guide flag are all stored before navigation, so
                        // the next page can read them.
                        uni_setStorageSync("token", app["token"]!!)
                        uni_setStorageSync("userInfo", app["user_info"]!!)
                        uni_setStorageSync("is_guide", isGuide as Number)
                        ponitReporteData(LoginSuccessEvent())
                        // A guide flag of 0 relaunches into the guide page and clears the page
                        // stack; any other value switches to the home tab.
                        if (numberEquals(isGuide, 0)) {
                            uni_reLaunch(ReLaunchOptions(
                                url = "/pages/guide/index"
                            ))
                        } else {
                            uni_switchTab(SwitchTabOptions(
                                url = "/pages/index/index"
                            ))
                        }
                    }
                })
            }

            // Called on every re-render; it reads form, state, isActive and seconds through unref,
            // so changes to them redraw the page.
            return fun(): Any? {
                val _component_fui_input = resolveEasyComponent("fui-input", GenUniModulesFirstuiUvueComponentsFuiInputFuiInputClass)
                val _component_fui_checkbox = resolveEasyComponent("fui-checkbox", GenUniModulesFirstuiUvueComponentsFuiCheckboxFuiCheckboxClass)
                return _cE("view", _uM("class" to "flex-1"), _uA(
                    _cE("image", _uM("class" to "size-w-750 absolute", "mode" to "widthFix", "src" to "/static/login/loginBg.png")),
                    _cE("image", _uM("class" to "size-w-162 absolute right--bracket-start-54rpx-bracket-end- top--bracket-start-238rpx-bracket-end-", "mode" to "widthFix", "src" to "/static/login/minlogo.png")),
                    _cE("view", _uM("class" to "p-46 login-wrapper"), _uA(
                        _cE("text", _uM("class" to "m-b-32"), "手机号"),
                        _cV(_component_fui_input, _uM("class" to "size-h-98", "backgroundColor" to "#F5F8FF", "borderColor" to "#F5F8FF", "radius" to 16, "trim" to "", "inputBorder" to "", "type" to "number", "placeholder" to "请输入手机号", "modelValue" to unref(form)["phone"], "onUpdate:modelValue" to fun(`$event`: String){
                            // Two-way binding writes each edit straight into form, which getCode
                            // and onLogin read; input is numeric and capped at 11 characters.
                            unref(form)["phone"] = `$event`
                        }
                        , "maxlength" to 11), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        )),
                        _cE("text", _uM("class" to "m-t-32"), "验证码"),
                        _cV(_component_fui_input, _uM("class" to "size-h-98", "backgroundColor" to "#F5F8FF", "borderColor" to "#F5F8FF", "marginTop" to 32, "radius" to 16, "trim" to "", "inputBorder" to "", "placeholder" to "请输入验证码", "modelValue" to unref(form)["code"], "onUpdate:modelValue" to fun(`$event`: String){
                            // Code input updates form.code, capped at 6 characters to match the
                            // length check in onLogin.
                            unref(form)["code"] = `$event`
                        }
                        , "maxlength" to 6), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                if (isTrue(unref(isActive))) {
                                    // With seconds at 42, for example, this renders the resend
                                    // label with "(42)" in grey.
                                    _cE("text", _uM("key" to 0, "class" to "font-28", "style" to _nS(_uM("color" to "#A5A5A5"))), "重新发送(" + _tD(unref(seconds)) + ")", 5)
                                } else {
                                    // Only this branch wires onClick to getCode, so a code can be
                                    // requested only while no countdown runs.
                                    _cE("text", _uM("key" to 1, "class" to "font-28", "style" to _nS(_uM("color" to "#0077EE")), "onClick" to getCode), "获取验证码", 4)
                                }
                            )
                        }
                        ), "_" to 1 /* STABLE */), 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        )),
                        _cE("view", _uM("class" to "flex-row justify-center m-t-48"), _uA(
                            _cE("image", _uM("class" to "size-w-600 size-h-96", "mode" to "widthFix", "src" to "/static/login/loginBtn.png", "onClick" to onLogin))
                        )),
                        _cE("view", _uM("class" to "flex-row justify-center items-center m-t-44 m-b-100"), _uA(
                            _cV(_component_fui_checkbox, _uM("style" to _nS(_uM("width" to "28rpx", "height" to "28rpx")), "value" to "1", "color" to "#33AAFF", "checked" to (unref(state)["check"] as Boolean), "onChange" to onCheckChange), null, 8, _uA(
                                "style",
                                "checked"
                            )),
                            _cE("view", _uM("class" to "m-l-12 flex-row", "onClick" to toggleCheck), _uA(
                                _cE("text", _uM("class" to "font-24"), "我已经阅读并同意"),
                                _cE("text", _uM("onClick" to withModifiers(fun(){
                                    // The stop modifier keeps the tap from bubbling to the row's
                                    // toggleCheck, so opening the agreement leaves the checkbox
                                    // unchanged.
                                    navigate("/pages/my/richtext/index")
                                }
                                , _uA(
                                    "stop"
                                )), "class" to "font-24", "style" to _nS(_uM("color" to "#0088FF"))), "《用户协议》", 12, _uA(
                                    "onClick"
                                )),
                                _cE("text", _uM("class" to "font-24"), "及"),
                                _cE("text", _uM("onClick" to withModifiers(fun(){
                                    // Stopped like the user agreement link so the tap opens the
                                    // page without toggling the checkbox.
                                    navigate("/pages/my/privacyPolicy/index")
                                }
                                , _uA(
                                    "stop"
                                )), "class" to "font-24", "style" to _nS(_uM("color" to "#0088FF"))), "《隐私协议》", 12, _uA(
                                    "onClick"
                                ))
                            ))
                        ))
                    ))
                ))
            }
            ;
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built on first access by combining this page's styles0 with the app-wide GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
    _nCS(_uA(
        styles0
    ), _uA(
        GenApp.styles
    ))
}
        
        /**
         * Builds a new map on each access; login-wrapper draws the white rounded card placed
         * 520rpx below the top over the background image.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("login-wrapper" to _pS(_uM("marginTop" to "520rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx")))
            }
        
    }
}
