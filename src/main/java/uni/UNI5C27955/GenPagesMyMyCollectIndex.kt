package uni.UNI5C27955

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult

open class GenPagesMyMyCollectIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageShow(fun() {
            this.getListzx()
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        with(this) {
            return _cE(Fragment, null, _uA(
                _cE("view", _uM("class" to "size-h-32", "style" to _nS(_uM("background-color" to "#F5F6F8"))), null as String?, 4),
                _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "container"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(this.arrList, { item, index, _, _ ->
                        _cE(Fragment, _uM("key" to item["id"]), _uA(
                            _cE("view", _uM("class" to "m-32 flex-row", "onClick" to fun(){
                                this.goInfomation(item)
                            }
                            ), _uA(
                                _cE("view", _uM("class" to "flex-1 justify-between"), _uA(
                                    _cE("text", _uM("class" to "font-28 line2"), _tD(item["title"]), 1),
                                    _cE("text", _uM("class" to "font-26", "style" to _nS(_uM("color" to "#9C9C9C"))), _tD(item["virtual_read_nums"]) + "阅读", 5)
                                )),
                                _cE("image", _uM("class" to "size-w-200 size-h-148", "mode" to "aspectFill", "src" to item["img"]), null as String?, 8, _uA(
                                    "src"
                                ))
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("style" to _nS(_uM("border-top" to "1px solid #E9F0FD"))), null as String?, 4)
                        ), 64)
                    }
                    ), 128 /* KEYED_FRAGMENT */)
                ), 4)
            ), 64)
        }
    }
    open var arrList: UTSArray<UTSJSONObject> by `$data`
    @Suppress("USELESS_CAST")
    override fun data(): Map<String, Any?> {
        return _uM("arrList" to _uA<UTSJSONObject>())
    }
    open var getListzx = ::gen_getListzx_fn
    open fun gen_getListzx_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val result: GetAppBaseInfoResult = getAppBaseInfo(GetAppBaseInfoOptions(_uA(
                "channel"
            )));
            val response = await(collectList(object : UTSJSONObject() {
                var channel = if (result.channel == "") {
                    APP_channel
                } else {
                    result.channel
                }
                var app_bundle_id = APP_bundel
            }));
            this.arrList = response["data"] as UTSArray<UTSJSONObject>
            console.log(this.arrList);
            return@w
        }
        );
    }
    open var goInfomation = ::gen_goInfomation_fn
    open fun gen_goInfomation_fn(item: UTSJSONObject) {
        navigateTo(NavigateToOptions(
           url= "/pages/index/information?id=" + item["id"].toString(10)
        ))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "line2" to _pS(_uM("overflow" to "hidden", "textOverflow" to "ellipsis", "lines" to 2)),
                    "container" to _pS(_uM("height" to "100%", "backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "paddingTop" to "30rpx", "boxSizing" to "border-box")),
                    "info-list" to _uM(".container " to _uM("backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "paddingTop" to 0, "paddingRight" to "32rpx", "paddingBottom" to 0, "paddingLeft" to "32rpx"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
