/*
 * Builds the personal-center page. setup creates reactive user data and a fixed menu list, wires
 * the menu and logout handlers, and returns a render closure that passes all of it to renderPage.
 * onLoad fills phone and nickname from the stored userInfo object and reports an InEvent through
 * ponitReporteData. Tapping a menu row navigates to that row's url. The logout button opens a
 * confirm dialog; confirming reports the event, clears storage, shows a toast and relaunches to
 * the login page. renderPage is static and reads only its arguments, so all page state lives in
 * the setup closure.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.clearStorageSync
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMyIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Runs once per page instance. The handlers and the returned render closure all capture
         * the same userInfo, menus and ui declared here.
         */
        var setup: (__props: GenPagesMyIndex) -> Any = fun(__props: GenPagesMyIndex): Any /* Map<String, Any?> | () -> Any? */ {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMyIndex
            val _cache = __ins.renderCache
            // Reactive, so the phone text drawn by renderPage updates when onLoad writes into it;
            // both fields start as empty strings.
            val userInfo = reactive(UserInfo())
            // The array order is the on-screen row order. Each entry's key is reused as the row
            // key in renderPage, so keys must stay unique.
            val menus = ref<UTSArray<UTSJSONObject>>(_uA(
                PrivacyMenu(),
                AgreementMenu(),
                FeedbackMenu(),
                CancelMenu()
            ))
            // The feedback row is reported before navigation; other keys skip the report. For
            // example, FeedbackMenu reports clickFeedback and then opens /pages/my/feedback/index.
            fun onMenuClick(item: UTSJSONObject) {
                if (item["key"] == "feedback") {
                    ponitReporteData(object : UTSJSONObject() {
                        var type: Number = 9
                        var action = "clickFeedback"
                    })
                }
                // A missing url becomes an empty string, which skips navigation entirely.
                val url = (item["url"] ?: "") as String
                if (url != "") {
                    navigateTo(NavigateToOptions(
                        url = url
                    ))
                }
            }
            // Uses the ui obtained once during setup; nothing changes until the user picks
            // confirm.
            fun logout(ui: Ui) {
                ui.showConfirm(
                    ClConfirmOptions(
                        title = "",
                        content = "是否确定退出当前账号？",
                        confirmText = "确定",
                        cancelText = "取消",
                        showCancel = true,
                        complete = fun (action: String) {
                            // Any other action, such as cancel, leaves state untouched. The event
                            // is reported before clearStorageSync wipes all stored data, including
                            // userInfo.
                            if (action === "confirm") {
                                ponitReporteData(LoginOutEvent())
                                clearStorageSync()

                                showToast(ShowToastOptions(
                                    title = "退出成功",
                                    icon = "none"
                                ))
                                // The relaunch waits 300 ms after the toast is requested. reLaunch
                                // replaces the whole page stack, so back cannot return to this
                                // page.
                                setTimeout(fun() {
                                    reLaunch(ReLaunchOptions(
                                        url = "/pages/login/index"
                                    ))
                                }, 300)
                            }
                        }
                    ),
                )
            }
            onLoad(fun(_: OnLoadOptions) {
                // Reads the stored userInfo object; a missing phone or nickname falls back to an
                // empty string.
                val user = getStorageSync("userInfo") as UTSJSONObject
                userInfo["phone"] = (user["phone"] ?: "") as String
                userInfo["nickname"] = (user["nickname"] ?: "") as String

                // 埋点上报
                ponitReporteData(InEvent())
            }
            )
            // Obtained during setup and captured by the logout wrapper passed to renderPage.
            val ui = useUi()
            return fun(): Any? {
                // Runs on every render. The navbar style string is fixed here and only forwarded
                // to custom-navbar.
                return renderPage("background-color: transparent;justify-content: center;", userInfo, menus, fun(){
                    logout(ui)
                }
                , ::onMenuClick)
            }
        }
        /**
         * Computed once on first access by merging this page's styles0 with the app-wide
         * GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        /**
         * The getter builds a new map on every read. border-2 gives cards and rows a 2rpx solid
         * border, and list-hover is the highlight named by each row's hover-class.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
            return _uM("border-2" to _pS(_uM("borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx")), "list-hover" to _pS(_uM("backgroundColor" to "#f1f1f1")))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Resolves the four child components by tag name and class, then builds the tree. It holds
         * the background image, the navbar, and a scroll area with the phone card, one row per
         * menu and the logout button; cl-page-ui comes last.
         */
        private fun renderPage(navbarStyle: String, userInfo: UTSJSONObject, menus: Ref<UTSArray<UTSJSONObject>>, logout: () -> Unit, onMenuClick: (item: UTSJSONObject) -> Unit): Any {
            val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass)
            val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUnixComponentsClImageClImageClass)
            val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButtonClass)
            val _component_cl_page_ui = resolveEasyComponent("cl-page-ui", GenUniModulesCoolUnixComponentsClPageUiClass)
            return _cE("view", _uM("class" to "flex-1"), _uA(
                _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
                _cV(_component_custom_navbar, _uM("title" to "个人中心", "titleStyle" to "color:#1f2937;font-weight:700;", "navbarStyle" to navbarStyle, "backColor" to "black", "showBack" to false)),
                _cE("scroll-view", _uM("direction" to "vertical", "class" to "flex-1"), _uA(
                    _cE("view", _uM("class" to "px--bracket-start-44rpx-bracket-end- pb--bracket-start-24rpx-bracket-end- mt--bracket-start-52rpx-bracket-end-"), _uA(
                        _cE("view", _uM("class" to "bg-white border-2 border--bracket-start--hash-8E8E93-bracket-end- rounded--bracket-start-24rpx-bracket-end- px--bracket-start-46rpx-bracket-end- py--bracket-start-46rpx-bracket-end- mb--bracket-start-28rpx-bracket-end-"), _uA(
                            _cE("view", _uM("class" to "flex flex-row items-center justify-between"), _uA(
                                _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- font--bracket-start-700-bracket-end- text--bracket-start--hash-333-bracket-end-"), "手机号"),
                                _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- font--bracket-start-700-bracket-end- text--bracket-start--hash-333-bracket-end-"), _tD(userInfo["phone"]), 1)
                            ))
                        ))
                    )),
                    _cE(Fragment, null, RenderHelpers.renderList(menus.value, fun(item, __key, __index, _cached): Any {
                        // item key and title are cast to String, so every menu object must carry
                        // both. Flag 8, together with the onClick list, marks the click handler as
                        // a dynamic prop, and 128 marks the list as a keyed fragment.
                        return _cE("view", _uM("key" to item["key"] as String, "class" to "bg-white border-2 border--bracket-start--hash-8E8E93-bracket-end- rounded--bracket-start-24rpx-bracket-end- px--bracket-start-46rpx-bracket-end- py--bracket-start-46rpx-bracket-end- mb--bracket-start-28rpx-bracket-end- flex flex-row items-center justify-between", "hover-class" to "list-hover", "hover-stay-time" to "80", "onClick" to fun(){
                            onMenuClick(item)
                        }
                        ), _uA(
                            _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- font--bracket-start-700-bracket-end- text--bracket-start--hash-333-bracket-end-"), _tD(item["title"] as String), 1),
                            _cV(_component_cl_image, _uM("mode" to "scaleToFill", "src" to "/static/my/right-arrow.png", "width" to "30rpx", "height" to "30rpx", "pt" to object : UTSJSONObject() {
                                // Passes the rounded-none class into the arrow image's inner part.
                                var inner = NoRoundedClass()
                            }))
                        ), 8, _uA(
                            "onClick"
                        ))
                    }), 128),
                    _cE("view", _uM("class" to "mt--bracket-start-50rpx-bracket-end- mx--bracket-start-16rpx-bracket-end-"), _uA(
                        _cV(_component_cl_button, _uM("size" to "large", "pt" to object : UTSJSONObject() {
                            // Full width, rounded and fixed height; the important prefix lets it
                            // win over the button's own rounding.
                            var className = "w-full -important-rounded--bracket-start-40rpx-bracket-end- h--bracket-start-88rpx-bracket-end-"
                        }, "onClick" to fun(){
                            // Calls the wrapper built in setup, which runs logout with the
                            // captured ui.
                            logout()
                        }
                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                " 退出登录 "
                            )
                        }), "_" to 1))
                    ))
                )),
                _cV(_component_cl_page_ui)
            ))
        }
    }
}
