package uni.UNI5C27955

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMyFeedbackIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onLoad({ options: OnLoadOptions ->
            ponitReporteData(object : UTSJSONObject() {
                var type: Number = 11
                var action = "in"
            });
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass)
        val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUnixComponentsClTextareaClTextareaClass)
        val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButtonClass)
        return _cE("view", _uM("class" to "flex-1"), _uA(
            _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
            _cV(_component_custom_navbar, _uM("title" to "问题反馈", "titleStyle" to "color:#1f2937;font-weight:700", "navbarStyle" to _ctx.navbarStyle, "backColor" to "black"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("image", _uM("src" to "/static/yunAi/back.png", "mode" to "widthFix", "class" to "size-w-44 back-icon", "onClick" to _ctx.back), null, 8, _uA(
                        "onClick"
                    ))
                )
            }
            ), "_" to 1), 8, _uA(
                "navbarStyle"
            )),
            _cE("scroll-view", _uM("class" to "flex-1", "direction" to "vertical"), _uA(
                _cE("view", _uM("class" to "px--bracket-start-46rpx-bracket-end- pb--bracket-start-24rpx-bracket-end- mt--bracket-start-50rpx-bracket-end-"), _uA(
                    _cE("view", _uM("class" to "bg-white border-2 border--bracket-start--hash-8E8E93-bracket-end- rounded--bracket-start-24rpx-bracket-end- px--bracket-start-30rpx-bracket-end- pt--bracket-start-24rpx-bracket-end- pb--bracket-start-24rpx-bracket-end- mb--bracket-start-28rpx-bracket-end-"), _uA(
                        _cV(_component_cl_textarea, _uM("modelValue" to _ctx.feedbackText, "onUpdate:modelValue" to fun(`$event`: String){
                            _ctx.feedbackText = `$event`
                        }
                        , "showWordLimit" to false, "maxlength" to 400, "autoHeight" to "", "border" to false, "pt" to object : UTSJSONObject() {
                            var inner = object : UTSJSONObject() {
                                var className = "-important-min-h--bracket-start-240rpx-bracket-end-"
                            }
                        }, "placeholder" to "欢迎您的反馈"), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        ))
                    )),
                    _cE("view", _uM("class" to "mt--bracket-start-40rpx-bracket-end- mx--bracket-start-16rpx-bracket-end-"), _uA(
                        _cV(_component_cl_button, _uM("size" to "large", "pt" to object : UTSJSONObject() {
                            var className = "w-full -important-rounded--bracket-start-40rpx-bracket-end- h--bracket-start-84rpx-bracket-end-"
                        }, "hoverClass" to "list-hover", "onClick" to _ctx.commit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                " 提交 "
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "onClick"
                        ))
                    ))
                ))
            ))
        ))
        ;
    }
    open var feedbackText: String by `$data`
    open var navbarStyle: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("feedbackText" to "", "navbarStyle" to "background-color: transparent;")
    }
    open var back: KFunction<Unit> = ::gen_back_fn
    open fun gen_back_fn() {
        uni_navigateBack(null)
    }
    open var commit: KFunction<UTSPromise<Unit>> = ::gen_commit_fn
    open fun gen_commit_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            if (this.feedbackText == "") {
                uni_showToast(ShowToastOptions(title = "请填写反馈的内容!", icon = "none"))
                return@w
            }
            ponitReporteData(object : UTSJSONObject() {
                var type: Number = 11
                var action = "submit"
            })
            val json = _uO("content" to this.feedbackText)
            val res = await(feedbackAdd(json))
            if (numberEquals(res.get("code"), 10000)) {
                uni_showToast(ShowToastOptions(title = res.get("message") as String, icon = "none"))
                setTimeout(fun() {
                    uni_navigateBack(null)
                }
                , 200)
            } else {
                uni_showToast(ShowToastOptions(title = res.get("message") as String, icon = "none"))
            }
        }
        )
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenPagesMyFeedbackIndex.styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("border-2" to _pS(_uM("borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx")), "list-hover" to _pS(_uM("opacity" to 0.9, "transform" to "scale(0.99)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
