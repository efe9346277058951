package uni.UNI5C27955

import io.dcloud.uniapp.extapi.`$off` as uni_off
import io.dcloud.uniapp.extapi.`$on` as uni_on
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesIndexIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageShow(fun(){
            // Another page can ask this one to open the answer for a given question id
            uni_on("switchAiTab", fun(res: UTSJSONObject?){
                this.loading = true
                this.is_detail = true
                this.reply_id = res?.getNumber("data.id") ?: 0
                this.getDetail()
                console.log("this.reply_id", this.reply_id)
                uni_off("switchAiTab", null)
            }
            )
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions){
            this.getQuestionList()
            ponitReporteData(object : UTSJSONObject() {
                var eventId = "click"
                var paramsJson = "{\"operate\": \"continue\"}"
                var needPrivacy = false
            })
        }
        , __ins)
        onPageHide(fun(){
            this.back()
            // onPageShow adds the listener again, so only one is held at a time.
            uni_off("switchAiTab", null)
        }
        , __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass)
        val _component_fui_textarea = resolveEasyComponent("fui-textarea", GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaClass)
        val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUnixComponentsClPopupClPopupClass)
        return _cE(Fragment, null, _uA(
            _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
            if (isTrue(_ctx.is_detail)) {
                _cV(_component_custom_navbar, _uM("key" to 0, "title" to "常见问题", "titleStyle" to "color:#1f2937;font-weight:700", "navbarStyle" to _ctx.navbarStyle, "backColor" to "black"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("image", _uM("src" to "/static/yunAi/back.png", "mode" to "widthFix", "class" to "size-w-44", "onClick" to _ctx.back), null, 8, _uA(
                            "onClick"
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "navbarStyle"
                ))
            } else {
                _cC("v-if", true)
            }
            ,
            _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                _cE("view", _uM("style" to _nS(_uM("height" to "var(--status-bar-height)"))), null, 4),
                if (isTrue(_ctx.loading)) {
                    _cE("view", _uM("key" to 0, "class" to "p-32"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(3, fun(item, __key, __index, _cached): Any {
                            return _cE("view", _uM("class" to "skeleton-card", "key" to item))
                        }
                        ), 64)
                    ))
                } else {
                    _cC("v-if", true)
                }
                ,
                if (isTrue(!_ctx.is_detail && !_ctx.loading)) {
                    _cE("view", _uM("key" to 1, "class" to "p-x-40"), _uA(
                        _cE("view", _uM("class" to "flex flex-row w-full"), _uA(
                            _cE("image", _uM("style" to _nS(_uM("width" to "32%")), "mode" to "widthFix", "src" to _ctx.pic), null, 12, _uA(
                                "src"
                            )),
                            if (isTrue(_ctx.second_click)) {
                                _cE("view", _uM("key" to 0, "class" to "dialog-content_first", "style" to _nS(_uM("width" to "68%"))), _uA(
                                    _cE("text", _uM("class" to "dialog-text_first"), _tD(_ctx.title), 1)
                                ), 4)
                            } else {
                                _cE("view", _uM("key" to 1, "class" to "dialog-content", "style" to _nS(_uM("width" to "68%"))), _uA(
                                    _cE("text", _uM("class" to "dialog-text"), "没有你想了解的内容,"),
                                    _cE("view", _uM("class" to "flex flex-row items-center m-t-6", "onClick" to _ctx.needMessage), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start--hash-1989FA-bracket-end- font-36"), "点我留言"),
                                        _cE("view", _uM("class" to "arrow-right m-l-6"))
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                ), 4)
                            }
                        )),
                        _cE("view", _uM("class" to "flex flex-row justify-between items-center m-t-70 m-b-20"), _uA(
                            _cE("view", _uM("class" to "m-l-8"), _uA(
                                _cE("text", _uM("class" to "gess_title"), "猜你想问")
                            )),
                            _cE("view", _uM("class" to "flex flex-row", "onClick" to _ctx.changeList), _uA(
                                _cE("image", _uM("src" to "/static/yunAi/changeicon.png", "mode" to "widthFix", "class" to "size-w-32 m-r-6")),
                                _cE("text", _uM("class" to "change-title"), "换一换")
                            ), 8, _uA(
                                "onClick"
                            ))
                        )),
                        _cE("view", _uM("class" to "m-b-40"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(_ctx.list, fun(item, __key, __index, _cached): Any {
                                return _cE("view", _uM("key" to item["id"], "class" to "list-content", "onClick" to fun(){
                                    _ctx.show_reply(item)
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to "list-text"), _tD(item["title"] as String), 1)
                                ), 8, _uA(
                                    "onClick"
                                ))
                            }
                            ), 128)
                        ))
                    ))
                } else {
                    _cC("v-if", true)
                }
                ,
                if (isTrue(_ctx.is_detail && !_ctx.loading)) {
                    _cE("view", _uM("key" to 2), _uA(
                        _cE("view", _uM("class" to "flex flex-row justify-end m-40 m-t-20"), _uA(
                            _cE("view", _uM("class" to "title_reply"), _uA(
                                _cE("text", _uM("class" to "title_reply_text"), _tD(_ctx.reply_title), 1)
                            ))
                        )),
                        _cE("view", _uM("class" to "flex flex-row justify-start m-40"), _uA(
                            _cE("image", _uM("style" to _nS(_uM("width" to "80rpx")), "mode" to "widthFix", "src" to "/static/yunAi/tx.png"), null, 4),
                            _cE("view", _uM("class" to "content_reply"), _uA(
                                _cE("text", _uM("class" to "content_reply_text"), _tD(_ctx.reply_content), 1)
                            ))
                        ))
                    ))
                } else {
                    _cC("v-if", true)
                }
            ), 4),
            _cV(_component_cl_popup, _uM("modelValue" to _ctx.proposeVisible, "onUpdate:modelValue" to fun(`$event`: Boolean){
                _ctx.proposeVisible = `$event`
            }
            , "direction" to "center", "showHeader" to false, "showClose" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to "size-w-600 p-40"), _uA(
                        _cV(_component_fui_textarea, _uM("isCounter" to false, "textareaBorder" to true, "backgroundColor" to "#EFEFEF", "placeholder" to "请输入留言内容", "modelValue" to _ctx.proposeText, "onUpdate:modelValue" to fun(`$event`: String){
                            _ctx.proposeText = `$event`
                        }
                        ), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        )),
                        _cE("view", _uM("class" to "flex flex-row justify-end m-t-40"), _uA(
                            _cE("view", _uM("class" to "cancel-button", "onClick" to _ctx.cancel), _uA(
                                _cE("text", _uM("style" to _nS(_uM("color" to "#333", "font-size" to "28rpx", "text-align" to "center"))), "取消", 4)
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "submit-button", "onClick" to _ctx.submit), _uA(
                                _cE("text", _uM("style" to _nS(_uM("color" to "#fff", "font-size" to "28rpx", "text-align" to "center"))), "提交", 4)
                            ), 8, _uA(
                                "onClick"
                            ))
                        ))
                    ))
                )
            }
            ), "_" to 1), 8, _uA(
                "modelValue",
                "onUpdate:modelValue"
            ))
        ), 64)
    }
    open var page: Number by `$data`
    open var list: UTSArray<UTSJSONObject> by `$data`
    open var title: String by `$data`
    open var total_page: Number by `$data`
    open var pic: String by `$data`
    open var proposeVisible: Boolean by `$data`
    open var proposeText: String by `$data`
    open var is_detail: Boolean by `$data`
    open var reply_content: String by `$data`
    open var reply_title: String by `$data`
    open var reply_id: Number by `$data`
    open var second_click: Boolean by `$data`
    open var change_times: Number by `$data`
    open var loading: Boolean by `$data`
    open var navbarStyle: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("page" to 1 as Number, "list" to UTSArray<UTSJSONObject>(), "title" to "", "total_page" to 0 as Number, "pic" to "", "proposeVisible" to false, "proposeText" to "", "is_detail" to false, "reply_content" to "", "reply_title" to "", "reply_id" to 0 as Number, "second_click" to true, "change_times" to 0 as Number, "loading" to true, "navbarStyle" to "background-color: transparent;")
    }
    open var back = ::gen_back_fn
    open fun gen_back_fn(){
        stopFn?.invoke()
        this.reply_content = ""
        this.reply_title = ""
        this.is_detail = false
    }
    open var show_reply = ::gen_show_reply_fn
    open fun gen_show_reply_fn(item: UTSJSONObject){
        ponitReporteData(object : UTSJSONObject() {
            var eventId = "click"
            var paramsJson = "{\"id\": ${item["id"]}, \"title\": \"${item["title"]}\"}"
            var needPrivacy = false
        })
        this.change_times = -1
        this.second_click = true
        this.is_detail = true
        stopFn = typeText(item.getString("content") ?: "", TypeTextOption(cb = fun(content){
            this.reply_content = content
        }
        , isEnd = fun(){
        }
        , chunks = true)).stop
        this.reply_title = item.getString("title") ?: ""
    }
    open var needMessage = ::gen_needMessage_fn
    open fun gen_needMessage_fn(){
        this.proposeVisible = true
        ponitReporteData(object : UTSJSONObject() {
            var eventId = "click"
            var paramsJson = "{\"operate\": \"click-button\"}"
            var needPrivacy = false
        })
        ponitReporteData(object : UTSJSONObject() {
            var eventId = "click"
            var paramsJson = "{\"operate\": \"show-tip\"}"
            var needPrivacy = false
        })
    }
    open var cancel = ::gen_cancel_fn
    open fun gen_cancel_fn(){
        this.proposeVisible = false
        this.proposeText = ""
    }
    open var submit = ::gen_submit_fn
    open fun gen_submit_fn() = wrapUTSPromise {
        if (this.proposeText == "") {
            showToast(ShowToastOptions(title = "请填写留言内容！", icon = "none"))
            return@wrapUTSPromise
        }
        val res = submitPropose(_uO("content" to this.proposeText)).await()
        if (numberEquals(res["code"], 10000)) {
            showToast(ShowToastOptions(title = res["message"] as String, icon = "none"))
            this.proposeVisible = false
            this.proposeText = ""
            ponitReporteData(object : UTSJSONObject() {
                var eventId = "success_app_message_consult"
                var paramsJson = "{\"reply_uuid\": \"submit\"}"
                var needPrivacy = false
            })
        } else {
            showToast(ShowToastOptions(title = res["message"] as String, icon = "none"))
        }
    }
    open var changeList = ::gen_changeList_fn
    open fun gen_changeList_fn(){
        if (this.change_times >= 0) {
            this.change_times++
            if (this.change_times >= 2 && this.second_click) {
                this.second_click = false
            }
        }
        if (numberEquals(this.total_page, this.page)) {
            this.page = 1
        } else {
            this.page++
        }
        ponitReporteData(object : UTSJSONObject() {
            var eventId = "click"
            var paramsJson = "{\"operate\": \"change-list\"}"
            var needPrivacy = false
        })
        this.getQuestionList()
    }
    open var getDetail = ::gen_getDetail_fn
    open fun gen_getDetail_fn() = wrapUTSPromise {
        val res = uni.UNI5C27955.getDetail(_uO("id" to this.reply_id)).await()
        if (numberEquals(res["code"], 10000)) {
            this.reply_title = (res["data"] as UTSJSONObject)["title"] as String
            stopFn = typeText((res["data"] as UTSJSONObject)["content"] as String, TypeTextOption(cb = fun(content){
                this.reply_content = content
            }
            , isEnd = fun(){
            }
            , chunks = true)).stop
        } else {
            showToast(ShowToastOptions(title = res["message"] as String, icon = "none"))
        }
        this.loading = false
    }
    open var getQuestionList = ::gen_getQuestionList_fn
    open fun gen_getQuestionList_fn() = wrapUTSPromise {
        val res = questionList(_uO("page" to this.page)).await()
        if (numberEquals(res["code"], 10000)) {
            this.title = (res["data"] as UTSJSONObject)["title"] as String
            this.total_page = (res["data"] as UTSJSONObject)["total_page"] as Number
            this.pic = (res["data"] as UTSJSONObject)["pic"] as String
            this.list = (res["data"] as UTSJSONObject)["list"] as UTSArray<UTSJSONObject>
        } else {
            showToast(ShowToastOptions(title = res["message"] as String, icon = "none"))
        }
        this.loading = false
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
                return _uM("skeleton-card" to _pS(_uM("height" to "300rpx", "marginTop" to "24rpx", "marginRight" to "32rpx", "marginBottom" to "24rpx", "marginLeft" to "32rpx", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "backgroundImage" to "linear-gradient(90deg, #f3f4f6 25%, #e5e7eb 37%, #f3f4f6 63%)", "backgroundColor" to "rgba(0,0,0,0)", "backgroundSize" to "400% 100%", "animation" to "shimmer 4s ease infinite")), "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "cl-footer" to _pS(_uM("!backgroundColor" to "rgba(0,0,0,0)")), "cl-footer__content" to _pS(_uM("!paddingBottom" to "36rpx")), "dialog-text" to _pS(_uM("wordWrap" to "break-word", "wordBreak" to "break-all", "whiteSpace" to "normal", "lineHeight" to 1.5, "fontSize" to "36rpx", "color" to "#333333")), "dialog-text_first" to _pS(_uM("wordWrap" to "break-word", "wordBreak" to "break-all", "whiteSpace" to "normal", "fontSize" to "28rpx", "color" to "#333333")), "dialog-content_first" to _pS(_uM("display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "0rpx", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(25,137,250,0.5)", "borderRightColor" to "rgba(25,137,250,0.5)", "borderBottomColor" to "rgba(25,137,250,0.5)", "borderLeftColor" to "rgba(25,137,250,0.5)", "marginTop" to "60rpx", "paddingLeft" to "50rpx", "paddingRight" to "40rpx", "paddingTop" to "20rpx")), "dialog-content" to _pS(_uM("display" to "flex", "fontSize" to "36rpx", "flexDirection" to "column", "justifyContent" to "center", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "0rpx", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(25,137,250,0.5)", "borderRightColor" to "rgba(25,137,250,0.5)", "borderBottomColor" to "rgba(25,137,250,0.5)", "borderLeftColor" to "rgba(25,137,250,0.5)", "marginTop" to "60rpx", "paddingLeft" to "60rpx")), "arrow-right" to _pS(_uM("width" to 0, "height" to 0, "borderTopWidth" to 6, "borderTopStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderBottomWidth" to 6, "borderBottomStyle" to "solid", "borderBottomColor" to "rgba(0,0,0,0)", "borderLeftWidth" to 9, "borderLeftStyle" to "solid", "borderLeftColor" to "#1989FA")), "font-36" to _pS(_uM("fontSize" to "36rpx")), "gess_title" to _pS(_uM("fontFamily" to "Alimama ShuHeiTi, Alimama ShuHeiTi", "fontWeight" to "bold", "fontSize" to "36rpx", "color" to "#333333")), "change-title" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "bold", "fontSize" to "28rpx", "color" to "#1989FA")), "list-content" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#8AC3FC", "borderRightColor" to "#8AC3FC", "borderBottomColor" to "#8AC3FC", "borderLeftColor" to "#8AC3FC", "borderTopLeftRadius" to 50, "borderTopRightRadius" to 50, "borderBottomRightRadius" to 50, "borderBottomLeftRadius" to 50, "backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "paddingTop" to "18rpx", "paddingBottom" to "18rpx", "paddingLeft" to "48rpx", "paddingRight" to "40rpx", "marginTop" to "28rpx")), "list-text" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "400", "fontSize" to "32rpx", "color" to "#333333")), "cancel-button" to _pS(_uM("borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "backgroundColor" to "#FFFFFF", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1989FA", "borderRightColor" to "#1989FA", "borderBottomColor" to "#1989FA", "borderLeftColor" to "#1989FA", "paddingTop" to "12rpx", "paddingRight" to "54rpx", "paddingBottom" to "12rpx", "paddingLeft" to "54rpx", "marginRight" to "20rpx")), "submit-button" to _pS(_uM("borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx", "backgroundColor" to "#1989FA", "paddingTop" to "12rpx", "paddingRight" to "54rpx", "paddingBottom" to "12rpx", "paddingLeft" to "54rpx")), "title_reply" to _pS(_uM("borderTopLeftRadius" to "50rpx", "borderTopRightRadius" to "0rpx", "borderBottomRightRadius" to "50rpx", "borderBottomLeftRadius" to "50rpx", "backgroundImage" to "none", "backgroundColor" to "#1989FA", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1677FF", "borderRightColor" to "#1677FF", "borderBottomColor" to "#1677FF", "borderLeftColor" to "#1677FF", "paddingTop" to "24rpx", "paddingRight" to "40rpx", "paddingBottom" to "24rpx", "paddingLeft" to "40rpx", "marginTop" to "20rpx", "marginRight" to "20rpx", "width" to "75%")), "title_reply_text" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "400", "fontSize" to 15, "color" to "#ffffff")), "content_reply" to _pS(_uM("borderTopLeftRadius" to "0rpx", "borderTopRightRadius" to "50rpx", "borderBottomRightRadius" to "50rpx", "borderBottomLeftRadius" to "50rpx", "backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "paddingTop" to "24rpx", "paddingRight" to "40rpx", "paddingBottom" to "24rpx", "paddingLeft" to "40rpx", "marginTop" to "32rpx", "marginLeft" to "24rpx", "width" to "75%")), "content_reply_text" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "bold", "fontSize" to 15, "color" to "#313131")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
