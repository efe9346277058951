package uni.UNI5C27955

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import kotlin.reflect.KFunction

open class GenPagesGuideIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onMounted(fun(){
            typeText("Hi！我是您的资产风险分析助手小云。", TypeTextOption(null, fun(str: String){
                helloText = str
            }, fun(){
                helloBtnShow = true
            }, true));
        }, __ins)
    }
    open override fun `$render`(): Any {
        val _cache = this.`$`.renderCache
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "relative"), _uA(
            _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
            _cE("image", _uM("src" to "/static/guide/header.png", "mode" to "widthFix", "class" to "size-w-266 m-l-32", "style" to _nS(_uM("margin-top" to "var(--status-bar-height)"))), null, 4),
            _cE("view", _uM("class" to "w-full p-32"), _uA(
                _cE("view", _uM("class" to "flex-row"), _uA(
                    _cE("image", _uM("src" to "/static/home/avatar.png", "class" to "bg-white size-74 rounded-full")),
                    _cE("view", _uM("class" to "m-l-20 m-t-26 p-26 bg-white flex-1", "style" to _nS(_uM("border-radius" to "4rpx 50rpx 50rpx 50rpx"))), _uA(
                        _cE("text", null, _tD(helloText), 1)
                    ), 4)
                )),
                _cE("view", _uM("class" to "flex-row justify-end m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
                    if (isTrue(numberEquals(step, 0) && helloBtnShow)) {
                        _cE("image", _uM("key" to 0, "src" to "/static/guide/helloBtn.png", "mode" to "widthFix", "class" to "size-w-166", "onClick" to handleHelloClick), null, 8, _uA(
                            "onClick"
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (!numberEquals(step, 0)) {
                        _cE("view", _uM("key" to 1, "class" to "bg--bracket-start--hash-1677FF-bracket-end- p-26", "style" to _nS(_uM("border-radius" to "50rpx 4rpx 50rpx 50rpx"))), _uA(
                            _cE("text", _uM("class" to "text-white"), "你好")
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    }
                )),
                if (step >= 1) {
                    _cE("view", _uM("key" to 0, "class" to "flex-row m-t-60"), _uA(
                        _cE("image", _uM("src" to "/static/home/avatar.png", "class" to "bg-white size-74 rounded-full")),
                        _cE("view", _uM("class" to "m-l-20 m-t-26 p-26 bg-white flex-1", "style" to _nS(_uM("border-radius" to "4rpx 50rpx 50rpx 50rpx"))), _uA(
                            _cE("text", null, _tD(text1), 1)
                        ), 4)
                    ))
                } else {
                    _cC("v-if", true)
                },
                if (step >= 2) {
                    _cE("view", _uM("key" to 1, "class" to "flex-row m-t-60"), _uA(
                        _cE("image", _uM("src" to "/static/home/avatar.png", "class" to "bg-white size-74 rounded-full")),
                        _cE("view", _uM("class" to "m-l-20 m-t-26 p-26 bg-white flex-1", "style" to _nS(_uM("border-radius" to "4rpx 50rpx 50rpx 50rpx"))), _uA(
                            _cE("text", null, _tD(text2), 1)
                        ), 4)
                    ))
                } else {
                    _cC("v-if", true)
                },
                if (numberEquals(step, 3)) {
                    _cE("view", _uM("key" to 2, "class" to "flex-row justify-end m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
                        _cE("image", _uM("src" to "/static/guide/startBtn.png", "mode" to "widthFix", "class" to "size-w-178", "onClick" to next), null, 8, _uA(
                            "onClick"
                        ))
                    ))
                } else {
                    _cC("v-if", true)
                }
            ))
        ), 4)
    }
    open var step: Number by `$data`
    open var helloBtnShow: Boolean by `$data`
    open var helloText: String by `$data`
    open var text1: String by `$data`
    open var text2: String by `$data`
    open override fun `data`(): Map<String, Any> {
        return _uM("step" to 0, "helloBtnShow" to false, "helloText" to "", "text1" to "", "text2" to "")
    }
    open var handleHelloClick: KFunction<Unit> = ::gen_handleHelloClick_fn
    open fun gen_handleHelloClick_fn() {
        if (step >= 1) {
            return
        }
        step++
        typeText("我可以帮您智能诊断资产健康，预警债务风险！", TypeTextOption(null, fun(str: String){
            text1 = str
        }, fun(){
            step++
            typeText("现在让我们开启第一次全新的资产健康测评吧！", TypeTextOption(null, fun(str: String){
                text2 = str
            }, fun(){
                step++
            }, true));
        }, true));
    }
    open var next: KFunction<Unit> = ::gen_next_fn
    open fun gen_next_fn() {
        navigateTo(NavigateToOptions(
            url = "/pages/guide/information"
        ));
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
