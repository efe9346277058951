/*
 * Loads a list of sections, each holding items, and renders them as cards inside a scroll view
 * with pull-to-refresh. The setup function creates reactive state and points both onLoad and the
 * refresh handler at one shared fetchList. It then returns a render closure that reads that state
 * on every render. While loading is true, three skeleton cards are shown; otherwise each section
 * prints its title and passes its items to renderSectionItem, whose button calls back into
 * handleClick, which reports the click and then opens the item's url or shows a toast.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesSquareIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
    }
    companion object {
        /**
         * Runs once per page instance; the refs it creates are captured by fetchList, the handlers
         * and the returned render closure, so all of them share one copy of the state.
         */
        var setup: (__props: GenPagesSquareIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesSquareIndex;
            val _cache = __ins.renderCache;
            // Starts as true so the first render shows skeleton cards before the fetch started in
            // onLoad returns.
            val loading = ref(true)
            val sections = ref(_uA<UTSJSONObject>())
            // Only ever set to 1 in this code, on refresh; fetchList sends it with each request.
            val page = ref<Number>(1)
            val refresherTriggered = ref(false)
            // Replaces sections wholesale with the response data rather than appending to it;
            // reset only decides whether the skeleton is shown while the request runs.
            fun fetchList(reset: Boolean = false): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        // A call without reset sets loading to false here, so the list already on
                        // screen stays visible during the request.
                        loading.value = reset;
                        val res = await(financialSquareList(object : UTSJSONObject() {
                            // Sent as a base-10 string, so page 1 goes out as "1".
                            var page = page.value.toString(10)
                        }));
                        // When code is missing, the fallback 0 fails the comparison with 10000, so
                        // the toast branch runs.
                        if (numberEquals((res.get("code") ?: 0) as Number, 10000)) {
                            // A missing "data" field leaves the list empty
                            sections.value = (res.get("data") ?: _uA<UTSJSONObject>()) as UTSArray<UTSJSONObject>;
                        } else {
                            // When the response has no message, a fixed fallback text is shown
                            // instead.
                            val message = (res.get("message") ?: "请求失败") as String;
                            showToast(ShowToastOptions(title = message, icon = "none"));
                        }
                    }
                     catch  (err: Throwable) {
                        // Any thrown error ends up here, including a failed cast of a response
                        // field above; sections keeps its previous value in that case.
                        showToast(ShowToastOptions(title = "网络异常，请稍后再试", icon = "none"));
                    }
                     finally {
                        // Runs after success, after an error toast and after an exception alike,
                        // so the skeleton never stays up once a request has settled.
                        loading.value = false;
                        // Only a pull gesture sets this flag; the 200 ms delay keeps the refresher
                        // indicator visible briefly before the scroll view is told it has
                        // finished.
                        if (refresherTriggered.value) {
                            setTimeout(fun(){
                                refresherTriggered.value = false;
                            }
                            , 200);
                        }
                    }
                })
            }
            // The fetch and the ponitReporteData call are not awaited, so both start at once and
            // in no fixed order.
            onLoad(fun(_: OnLoadOptions){
                fetchList(true);
                ponitReporteData(object : UTSJSONObject() {
                    var type: Number = 8
                    var action = "in"
                }
                );
            }
            )
            // The flag must be set before fetchList runs, because fetchList's finally block clears
            // it only when it is true.
            val onRefresh = fun(){
                refresherTriggered.value = true;
                page.value = 1;
                fetchList(true);
            }
            // Called with the item and its section title by the button in renderSectionItem.
            fun gen_handleClick_fn(item: UTSJSONObject, sectionTitle: String) {
                ponitReporteData(object : UTSJSONObject() {
                    var type: Number = 8
                    var action = "clickButton"
                    var data_id = item.get("id")
                }
                );
                // A missing url becomes "", so the request falls through to the toast instead of
                // opening an empty path.
                val path = (item.get("url") ?: "") as String;
                if (path != "") {
                    openSchema(path);
                    return;
                }
                showToast(ShowToastOptions(title = "暂无跳转链接", icon = "none"));
            }
            val handleClick = ::gen_handleClick_fn
            // Re-run on every change to loading, sections or refresherTriggered; the two branches
            // use different keys (0 and 1) so one branch's view is replaced rather than patched
            // into the other's.
            return fun(): Any? {
                val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass)
                return _cE("view", _uM("class" to "flex-1"), _uA(
                    _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
                    _cV(_component_custom_navbar, _uM("title" to "赚钱广场", "titleStyle" to "color:#1f2937;font-weight:700", "navbarStyle" to "background-color: transparent;justify-content: center;", "backColor" to "black", "showBack" to false)),
                    _cE("scroll-view", _uM("class" to "flex-1", "direction" to "vertical", "refresher-enabled" to "", "refresher-triggered" to refresherTriggered.value, "onRefresherrefresh" to onRefresh), _uA(
                        if (loading.value) {
                            // Rendering a number iterates that many items, so three placeholder
                            // cards appear, each keyed by its own item value.
                            _cE("view", _uM("key" to 0, "class" to "p-32"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(3, fun(item, __key, __index, _cached): Any {
                                    return _cE("view", _uM("class" to "skeleton-card", "key" to item), null);
                                }
                                ), 64)
                            ));
                        } else {
                            // Sections render in response order; an empty array shows only the
                            // footer text and bottom spacer.
                            _cE("view", _uM("key" to 1), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(sections.value, fun(section, __key, __index, _cached): Any {
                                    // Keyed by the section id so sections keep their identity when
                                    // the list is replaced on refresh.
                                    return _cE(Fragment, _uM("key" to section.get("id")), _uA(
                                        _cE("view", _uM("class" to "m-t-20"), _uA(
                                            _cE("text", _uM("class" to "color-[#333] text--bracket-start-32rpx-bracket-end- font--bracket-start-700-bracket-end- px--bracket-start-54rpx-bracket-end- z--bracket-start-1-bracket-end-"), _tD(section.get("title") as String), 1),
                                            _cE("view", _uM("class" to "mt--bracket-start--10rpx-bracket-end- w--bracket-start-148rpx-bracket-end- h--bracket-start-10rpx-bracket-end- bg--bracket-start--hash-98CBFF-bracket-end- ml--bracket-start-42rpx-bracket-end- border--bracket-start--hash-98CBFF-bracket-end- rounded--bracket-start-4rpx-bracket-end- z--bracket-start-0-bracket-end-"))
                                        )),
                                        _cE("view", _uM("class" to "m-b-24"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList((section.get("list") as UTSArray<UTSJSONObject>), fun(item, __key, __index, _cached): Any {
                                                // Passes handleClick down so the item button can
                                                // report which section the item came from.
                                                return renderSectionItem(section, handleClick, item, __key, __index, _cached);
                                            }
                                            ), 128)
                                        ))
                                    ), 64);
                                }
                                ), 128),
                                _cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-9C9C9C-bracket-end- text-center"), " 我们将接入更多商家为您服务，敬请期待! "),
                                _cE("view", _uM("class" to "m-b-60"))
                            ));
                        }
                    ), 40, _uA(
                        "refresher-triggered"
                    ))
                ));
            }
            ;
        }
        /**
         * Builds one item card (image, title, content and an action button); missing pic, title or
         * content values are shown as empty strings.
         */
        private fun renderSectionItem(section: UTSJSONObject, onItemClick: (item: UTSJSONObject, sectionTitle: String) -> Unit, item: UTSJSONObject, __key: Number, __index: Number, _cached: Any?): Any {
            return _cE("view", _uM("key" to item.get("id"), "class" to "m-y-24 px--bracket-start-42rpx-bracket-end- py--bracket-start-24rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end-"), _uA(
                _cE("image", _uM("class" to "h--bracket-start-240rpx-bracket-end- w-full rounded--bracket-start-28rpx-bracket-end-", "mode" to "scaleToFill", "src" to ((item.get("pic") ?: "") as String), "lazy-load" to ""), null, 8, _uA(
                    "src"
                )),
                _cE("view", _uM("class" to "py--bracket-start-24rpx-bracket-end-"), _uA(
                    _cE("view", _uM("class" to "flex-row justify-between items-center m-t-10"), _uA(
                        _cE("view", _uM("class" to "w--bracket-start-85%-bracket-end-"), _uA(
                            _cE("text", _uM("class" to "block w-full text--bracket-start-28rpx-bracket-end- font--bracket-start-700-bracket-end- text--bracket-start--hash-333-bracket-end- break-words m-b-20"), _tD(item.get("title") ?: ""), 1),
                            _cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-9C9C9C-bracket-end-"), _tD(item.get("content") ?: ""), 1)
                        )),
                        _cE("view", _uM("class" to "px--bracket-start-28rpx-bracket-end- py--bracket-start-14rpx-bracket-end- rounded--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-1989FA-bracket-end-", "onClick" to fun(){
                            // Sends the whole item along with its section's title, not just the
                            // id.
                            onItemClick(item, section.get("title") as String);
                        }), _uA(
                            _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), _tD(if (section.get("title") as String == "我要赚钱") {
                                "点击开赚"
                            } else {
                                "点击立省"
                            }), 1)
                        ), 8, _uA(
                            "onClick"
                        ))
                    ))
                ))
            ));
        }
        /**
         * Computed on first access and then reused; styles0 is listed first and the app-wide
         * styles second in the merge.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter, so each read builds a fresh map; styles reads it only once, through its lazy
         * initializer.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The gradient is four times wider than the card so that the shimmer animation,
                // moving its position, sweeps the lighter band across the card.
                return _uM("skeleton-card" to _pS(_uM("height" to "300rpx", "marginTop" to "24rpx", "marginRight" to "32rpx", "marginBottom" to "24rpx", "marginLeft" to "32rpx", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "backgroundImage" to "linear-gradient(90deg, #f3f4f6 25%, #e5e7eb 37%, #f3f4f6 63%)", "backgroundColor" to "rgba(0,0,0,0)", "backgroundSize" to "400% 100%", "animation" to "shimmer 4s ease infinite")));
            }
        /**
         * The page declares no props, emits, injections or local components; custom-navbar is
         * resolved by name in the render closure instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
