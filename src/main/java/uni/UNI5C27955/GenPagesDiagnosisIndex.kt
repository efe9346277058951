/*
 * Builds a diagnosis report page. On load it fetches one report and keeps it in a reactive ref,
 * along with that report's list of indicators. The page shows a header card with the overall
 * rating, then either a horizontal strip of indicator badges or a column of detailed indicator
 * cards. Readers can vote the header and each card helpful or useless. A header vote is written to
 * the report before its request and rolled back if the request fails; a card vote is written only
 * after its request succeeds. Most user actions also pass an event object to ponitReporteData, and
 * the setup closure owns all the state that the returned render function reads on each redraw.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.extapi.showToast
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesDiagnosisIndex : io.dcloud.uniapp.framework.Page {
    /**
     * Hands the component instance and renderer straight to Page. All page state lives in the
     * closures that setup builds, not in fields of this class.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Runs once per page instance. It creates the reactive refs, defines the handlers that
         * work on them, registers the onLoad hook and returns the render function, which reads the
         * same refs on every redraw.
         */
        var setup: (__props: GenPagesDiagnosisIndex) -> Any? = fun(__props: GenPagesDiagnosisIndex): Any? {
            // The non-null assertion means setup must run while the component is being set up;
            // outside that, it throws.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesDiagnosisIndex;
            val _cache = __ins.renderCache;
            // False renders the horizontal badge strip and true renders the detailed cards. The
            // link that flips it to true is only rendered while this is false.
            val expanded = ref(false);
            // Starts as an empty object, so the header's lookups return null and fall back to
            // their defaults until fetchReport replaces the whole object.
            val report = ref<UTSJSONObject>(UTSJSONObject());
            // Filled from the report's htmlExtraS array. Both indicator views iterate over it, and
            // the card vote handlers change its elements in place.
            val indicators = ref<UTSArray<UTSJSONObject>>(UTSArray());
            // 评级图标映射
            val iconForRating = fun (r: String): String {
                // Any rating other than exactly A, B or C gets the D icon, including lowercase
                // letters; for example, "b" maps to dRisk.png.
                return when (r) {
                    "A" -> "/static/diagnosis/aRisk.png"
                    "B" -> "/static/diagnosis/bRisk.png"
                    "C" -> "/static/diagnosis/cRisk.png"
                    else -> "/static/diagnosis/dRisk.png"
                };
            };
            // 切换详细报告的展开状态，展开时上报
            val toggleDetail = fun() {
                expanded.value = !expanded.value;
                if (expanded.value) {
                    // This event is sent with action_type 2, while every other event on this page
                    // uses 0. Collapsing sends nothing, because the report only happens on the
                    // change to expanded.
                    ponitReporteData(object : UTSJSONObject() {
                        var action_type: Number = 2;
                        var action_name = "展开全部指标";
                    });
                }
            };
            // One flag serves both top-level buttons. While it is set, a press on the button that
            // matches is_help clears it and the vote. For example, helpful then useless sends the
            // useless vote, and useless again cancels it.
            var selectedFlag = ref(false);
            // Votes the header helpful, stored as is_help 1. A press while selectedFlag is set and
            // is_help is already 1 only clears both locally, with no request and no event.
            // Otherwise the vote is shown at once and the request follows.
            val onHelpfulClick = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // is_help must hold a number in the loaded report, or this cast fails before
                    // either branch runs.
                    if (selectedFlag.value && numberEquals(report.value.`get`("is_help") as Number, 1)) {
                        // Clearing the flag and the vote together makes the next press of either
                        // button start a fresh vote through the request path.
                        selectedFlag.value = false;
                        if (numberEquals(report.value.`get`("is_help") as Number, 1)) {
                            report.value.set("is_help", 0);
                        }
                        return@w;
                    }
                    // Set before the await, so the button already counts as selected while the
                    // request is pending.
                    selectedFlag.value = true;
                    // Saved so a failed request can put back the earlier vote. For example, from
                    // is_help 2, a failing press sets 1, then restores 2 and clears the flag.
                    val previous = report.value.`get`("is_help");
                    if (!numberEquals(report.value.`get`("is_help") as Number, 1)) {
                        report.value.set("is_help", 1);
                    }
                    // A response code of 0 counts as success; any other code shows the response's
                    // msg as a toast.
                    val response = giveAFixStars("unique_fixstar_id", _uA(
                        "前台-报告发现-指标等级"
                    ));
                    if (!numberEquals(response.code, 0)) {
                        showToast(ShowToastOptions(title = response.msg, icon = "none"));
                        selectedFlag.value = false;
                        // The old vote is restored only while is_help still reads 1, so a value
                        // changed by another press during the await is left in place.
                        if (numberEquals(report.value.`get`("is_help") as Number, 1)) {
                            report.value.set("is_help", previous);
                        }
                    };
                    // Reached after both success and failure, so every press that is not a cancel
                    // sends this event.
                    ponitReporteData(object : UTSJSONObject() {
                        var action_type: Number = 0;
                        var action_name = "有帮助";
                    });
                });
            };
            // Mirror of onHelpfulClick, using is_help 2 in place of 1 and its own event name. Its
            // cancel branch fires only when the stored vote is already 2; with the shared flag set
            // and is_help at 1, a press here takes the request path.
            val onUselessClick = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (selectedFlag.value && numberEquals(report.value.`get`("is_help") as Number, 2)) {
                        selectedFlag.value = false;
                        if (numberEquals(report.value.`get`("is_help") as Number, 2)) {
                            report.value.set("is_help", 0);
                        }
                        return@w;
                    }
                    selectedFlag.value = true;
                    val previous = report.value.`get`("is_help");
                    if (!numberEquals(report.value.`get`("is_help") as Number, 2)) {
                        report.value.set("is_help", 2);
                    }
                    val response = giveAFixStars("unique_fixstar_id", _uA(
                        "前台-报告发现-指标等级"
                    ));
                    if (!numberEquals(response.code, 0)) {
                        showToast(ShowToastOptions(title = response.msg, icon = "none"));
                        selectedFlag.value = false;
                        if (numberEquals(report.value.`get`("is_help") as Number, 2)) {
                            report.value.set("is_help", previous);
                        }
                    };
                    ponitReporteData(object : UTSJSONObject() {
                        var action_type: Number = 0;
                        var action_name = "没帮助";
                    });
                });
            };
            // 详细卡片点赞/踩的选中状态
            val selectedIndex = ref<Number>(0);
            // Votes one indicator card helpful. Unlike the header vote, the card's is_help changes
            // only after the request succeeds, so a failed request leaves the card as it was and
            // sends no event.
            val onItemHelpfulClick = fun(item: UTSJSONObject): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // indicator_id must be stored as an Int, or this cast throws before anything
                    // else runs. The same id is sent with the request and recorded in
                    // selectedIndex.
                    val indicatorId = item.`get`("indicator_id") as Int;
                    // 已选为有帮助，则取消
                    if (numberEquals(selectedIndex.value, indicatorId) && numberEquals(item.`get`("is_help") as Number, 1)) {
                        item.set("is_help", 0);
                        // -1 marks the cancel, so the next press on this card goes through the
                        // request path again.
                        selectedIndex.value = -1;
                        return@w;
                    }
                    // Unlike the header vote, this request also carries the card's indicatorId
                    // alongside the string array.
                    val response = giveAFixStars("unique_fixstar_id", _uA(
                        "前台-报告发现-指标等级-详细卡片"
                    ), indicatorId);
                    // Returns before is_help or selectedIndex are touched, so nothing needs to be
                    // rolled back.
                    if (!numberEquals(response.code, 0)) {
                        showToast(ShowToastOptions(title = response.msg, icon = "none"));
                        return@w;
                    }
                    // 选择有帮助
                    if (!numberEquals(item.`get`("is_help") as Number, 1)) {
                        item.set("is_help", 1);
                    }
                    // Only the card voted last can be cancelled. For example, after helpful on id
                    // 7 and then helpful on id 5, selectedIndex is 5; pressing helpful on 7 again
                    // sends a new request instead of clearing card 7's vote.
                    selectedIndex.value = indicatorId;
                    ponitReporteData(object : UTSJSONObject() {
                        var action_type: Number = 0;
                        var action_name = "有帮助";
                    });
                });
            };
            // Mirror of onItemHelpfulClick, using is_help 2. Because both handlers share
            // selectedIndex, pressing helpful and then useless on card 7 sends a second request
            // and, on success, switches that card from 1 to 2 with selectedIndex still at 7.
            val onItemUselessClick = fun(item: UTSJSONObject): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val indicatorId = item.`get`("indicator_id") as Int;
                    if (numberEquals(selectedIndex.value, indicatorId) && numberEquals(item.`get`("is_help") as Number, 2)) {
                        item.set("is_help", 0);
                        selectedIndex.value = -1;
                        return@w;
                    }
                    val response = giveAFixStars("unique_fixstar_id", _uA(
                        "前台-报告发现-指标等级-详细卡片"
                    ), indicatorId);
                    if (!numberEquals(response.code, 0)) {
                        showToast(ShowToastOptions(title = response.msg, icon = "none"));
                        return@w;
                    }
                    if (!numberEquals(item.`get`("is_help") as Number, 2)) {
                        item.set("is_help", 2);
                    }
                    selectedIndex.value = indicatorId;
                    ponitReporteData(object : UTSJSONObject() {
                        var action_type: Number = 0;
                        var action_name = "没帮助";
                    });
                });
            };
            // Asks getInfo for the report. A code of 200 replaces both report and indicators. Any
            // other code shows the msg as a toast and leaves the previous values, which on first
            // load are the empty defaults.
            val fetchReport = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val indicatorData = UTSJSONObject();
                    indicatorData.set("unique_fixstar_id", "报告发现-指标等级");
                    val res = getInfo(indicatorData);
                    // Success here is code 200, while the vote requests treat code 0 as success.
                    if (numberEquals(res.code, 200)) {
                        report.value = res.data;
                        // A report without an htmlExtraS array yields an empty list, so both
                        // indicator views render no cards.
                        indicators.value = res.data.getArray<UTSJSONObject>("htmlExtraS") ?: UTSArray();
                    } else {
                        showToast(ShowToastOptions(title = res.msg, icon = "none"));
                    }
                });
            };
            // Handles a card's assistant link. It reports the press, switches to the index tab and
            // then hands the card's assistant object on through a switchAiTab event.
            val onItemAdClick = fun(item: UTSJSONObject) {
                // A missing assistant becomes an empty object, so the emitted data is never null.
                val assistant = (item.`get`("assistant") ?: UTSJSONObject()) as UTSJSONObject;
                ponitReporteData(object : UTSJSONObject() {
                    var action_type: Number = 0;
                    var action_name = "根据你的资产为你找到最佳助手（链接）";
                });
                // The emit sits in the success callback, so it runs only after the tab switch has
                // succeeded; a failed switch emits nothing.
                uni_switchTab(SwitchTabOptions(url = "/pages/index/index", success = fun(result: AsyncApiSuccessResult) {
                    uni__emit("switchAiTab", object : UTSJSONObject() {
                        var data = assistant;
                    });
                }
                ));
            };
            // Called by each detailed card's question icon, which passes that card's
            // indicator_desc or an empty string when it has none.
            val showConfirmMessage = fun(text: String) {
                // Empty text opens no dialog. The caller passes a missing description as empty
                // text.
                if (text == "") {
                    return;
                }
                useUi().showConfirm(ClConfirmOptions("", text, null, null, null, null, null, false));
            };
            // fetchReport is started without being awaited. The entry event is therefore sent
            // before the report arrives, and the first render shows the empty defaults.
            onLoad(fun(_: OnLoadOptions) {
                fetchReport();
                ponitReporteData(object : UTSJSONObject() {
                    var action_type: Number = 0;
                    var action_name = "入口：指标等级";
                });
            });
            // The render function resolves the child components and builds the tree from report,
            // indicators and expanded, so a change to any of these redraws the page.
            return fun(): Any? {
                val _component_custom_navbar = resolveEasyComponent("custom-navbar", GenComponentsCustomNavbarCustomNavbarClass);
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUnixComponentsClImageClImageClass);
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass);
                val _component_cl_page_ui = resolveEasyComponent("cl-page-ui", GenUniModulesCoolUnixComponentsClPageUiClass);
                // The root stacks a full-size background image under the navbar, the scrolling
                // content and the cl-page-ui component.
                return _cE("view", _uM("class" to "flex-1"), _uA(
                    _cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
                    _cV(_component_custom_navbar, _uM("title" to "财务诊断", "titleStyle" to "color:#1f2937;font-weight:700;", "navbarStyle" to "background-color: transparent;justify-content: center;", "backColor" to "black", "showBack" to false)),
                    _cE("scroll-view", _uM("class" to "flex-1"), _uA(
                        _cE("view", _uM("class" to "px--bracket-start-46rpx-bracket-end- pb--bracket-start-24rpx-bracket-end-"), _uA(
                            _cE("view", _uM("class" to "relative rounded--bracket-start-24rpx-bracket-end- overflow-hidden"), _uA(
                                _cE("view", _uM("class" to "relative"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-end justify-between mb--bracket-start-32rpx-bracket-end-"), _uA(
                                        _cE("view", _uM("class" to "flex-1 pb--bracket-start-10rpx-bracket-end-"), _uA(
                                            _cE("text", _uM("class" to "text--bracket-start-52rpx-bracket-end- font--bracket-start-700-bracket-end- color-[#333]"), _tD((report.value.`get`("indicator_name") ?: "债偿压力指数评级") as String), 1 /* TEXT */),
                                            _cE("view", _uM("class" to "self-start rounded-full px--bracket-start-26rpx-bracket-end- mt--bracket-start-36rpx-bracket-end- py--bracket-start-8rpx-bracket-end- intelligent-bg"), _uA(
                                                _cE("text", _uM("class" to "text-white text--bracket-start-28rpx-bracket-end- font--bracket-start-700-bracket-end-"), "智能解读")
                                            ))
                                        )),
                                        _cV(_component_cl_image, _uM("mode" to "aspectFit", "src" to iconForRating((report.value.`get`("indicator_rating") ?: "A") as String), "width" to "228rpx", "height" to "214rpx"), null, 8 /* PROPS */, _uA(
                                            "src"
                                        ))
                                    )),
                                    _cE("text", _uM("class" to "leading--bracket-start-48rpx-bracket-end- text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end-"), _tD((report.value.`get`("rating_content") ?: "") as String), 1 /* TEXT */),
                                    _cE("view", _uM("class" to "w-full h--bracket-start-2rpx-bracket-end- bg--bracket-start--hash-C5EEFF-bracket-end- my--bracket-start-24rpx-bracket-end-")),
                                    // 有帮助 | 没帮助
                                    _cE("view", _uM("class" to "mb--bracket-start-20rpx-bracket-end- flex flex-row align-center"), _uA(
                                        _cV(_component_cl_image, _uM("mode" to "scaleToFill", "src" to (if (numberEquals(report.value.`get`("is_help") as Number?, 1)) "/static/diagnosis/agreeActive.png" else "/static/diagnosis/agree.png"), "width" to "26rpx", "height" to "26rpx", "pt" to object : UTSJSONObject() {
                                            var inner = object : UTSJSONObject() {};
                                        }, "onClick" to onHelpfulClick), null, 8 /* PROPS */, _uA(
                                            "src"
                                        )),
                                        _cE("text", _uM("class" to "mx--bracket-start-14rpx-bracket-end- text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-858690-bracket-end-"), "|"),
                                        _cV(_component_cl_image, _uM("mode" to "scaleToFill", "src" to (if (numberEquals(report.value.`get`("is_help") as Number?, 2)) "/static/diagnosis/agreeActive.png" else "/static/diagnosis/agree.png"), "width" to "26rpx", "height" to "26rpx", "pt" to object : UTSJSONObject() {
                                            var inner = object : UTSJSONObject() {};
                                        }, "onClick" to onUselessClick), null, 8 /* PROPS */, _uA(
                                            "src"
                                        ))
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "mt--bracket-start-24rpx-bracket-end- bg-white border-2 border--bracket-start--hash-8DD1F8-bracket-end- rounded--bracket-start-24rpx-bracket-end- py--bracket-start-24rpx-bracket-end-"), _uA(
                                _cE("view", _uM("class" to "flex flex-row items-start mx--bracket-start-24rpx-bracket-end- justify-between"), _uA(
                                    _cE("view", _uM("class" to "inline-flex flex-col"), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start-36rpx-bracket-end- text--bracket-start--hash-1989FA-bracket-end- font--bracket-start-700-bracket-end-"), "核心风险指标"),
                                        _cE("view", _uM("class" to "mt--bracket-start-4rpx-bracket-end- w-full h--bracket-start-10rpx-bracket-end- title-underline-bg"))
                                    )),
                                    if (!expanded.value) {
                                        // Shown only while collapsed. Once toggleDetail expands
                                        // the view, this slot renders the placeholder from the
                                        // else branch instead.
                                        _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center justify-center"), _uA(
                                            _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-8E8E93-bracket-end-", "onClick" to toggleDetail), _tD(if (expanded.value) "收起报告" else "详细报告"), 1 /* TEXT */),
                                            // 右箭头图标
                                            _cV(_component_cl_icon, _uM("size" to 28, "color" to "#8E8E93", "name" to "arrow-right-s-line"))
                                        ))
                                    }
                                    else {
                                        _cC("v-if", true)
                                    }
                                )),
                                if (isTrue(!expanded.value)) {
                                    // Collapsed view: one badge per indicator in a horizontal
                                    // scroll. A missing rating falls back to D here, but to A in
                                    // the header and in the detailed cards.
                                    _cE("view", _uM("key" to 0, "class" to _nC(_uA("transition-all duration-300 ease-in-out", "mt--bracket-start-40rpx-bracket-end-"))), _uA(
                                        _cE("scroll-view", _uM("direction" to "horizontal", "class" to "w-full flex flex-row", "show-scrollbar" to false), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(indicators.value, fun(indicator: UTSJSONObject, idx: Number, __index: Number, _cached: Any?): Any {
                                                // Keyed by index. Only the badge at idx 0 gets the
                                                // extra 24rpx left margin.
                                                return _cE("view", _uM("key" to idx, "class" to _nC(_uA("shrink-0 inline-flex flex-col justify-center items-center rounded--bracket-start-16rpx-bracket-end- px--bracket-start-8rpx-bracket-end- pt--bracket-start-16rpx-bracket-end- pb--bracket-start-10rpx-bracket-end- mr--bracket-start-16rpx-bracket-end- border-2 border--bracket-start--hash-8DD1F8-bracket-end-", _uM("ml--bracket-start-24rpx-bracket-end-" to numberEquals(idx, 0))))), _uA(
                                                    _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-333-bracket-end- font--bracket-start-700-bracket-end- mb--bracket-start-20rpx-bracket-end-"), _tD((indicator.`get`("indicator_name") ?: "") as String), 1 /* TEXT */),
                                                    _cV(_component_cl_image, _uM("mode" to "aspectFit", "src" to iconForRating((indicator.`get`("indicator_rating") ?: "D") as String), "width" to "95rpx", "height" to "90rpx"), null, 8 /* PROPS */, _uA(
                                                        "src"
                                                    ))
                                                ), 2 /* CLASS */);
                                            }
                                            ), 128 /* KEYED_FRAGMENT */)
                                        )),
                                        _cE("text", _uM("class" to "text--bracket-start-20rpx-bracket-end- text--bracket-start--hash-999-bracket-end- text-center mt--bracket-start-20rpx-bracket-end-"), " 左右滑动查看全部指标 ")
                                    ))
                                }
                                else {
                                    // Expanded view: one full card per indicator, with its name, a
                                    // question icon for its description, its rating text and icon,
                                    // the two vote buttons and, when present, the assistant link.
                                    _cE("view", _uM("key" to 1, "class" to _nC(_uA("transition-all duration-300 ease-in-out", "mt--bracket-start-34rpx-bracket-end-"))), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(indicators.value, fun(indicator: UTSJSONObject, idx: Number, __index: Number, _cached: Any?): Any {
                                            // Keys are prefixed with d-, so the same index gives a
                                            // different key here than in the collapsed badge list.
                                            return _cE("view", _uM("key" to "d-" + idx.toString(10), "class" to "rounded--bracket-start-8rpx-bracket-end- mx--bracket-start-24rpx-bracket-end- py--bracket-start-20rpx-bracket-end- pl--bracket-start-34rpx-bracket-end- pr--bracket-start-20rpx-bracket-end- mb--bracket-start-26rpx-bracket-end- border-2 border--bracket-start--hash-8DD1F8-bracket-end-"), _uA(
                                                // 第一行：标题 + 右上评级图
                                                _cE("view", _uM("class" to "flex flex-row items-center justify-between"), _uA(
                                                    _cE("view", _uM("class" to "flex-1 pr--bracket-start-20rpx-bracket-end-"), _uA(
                                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                                            _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-333-bracket-end- font--bracket-start-700-bracket-end-"), _tD((indicator.`get`("indicator_name") ?: "") as String), 1 /* TEXT */),
                                                            // 文案（问号图标）
                                                            _cV(_component_cl_image, _uM("mode" to "scaleToFill", "src" to "/static/diagnosis/question.png", "width" to "28rpx", "height" to "28rpx", "class" to "ml--bracket-start-8rpx-bracket-end- mt--bracket-start--2rpx-bracket-end-", "pt" to object : UTSJSONObject() {
                                                                var inner = object : UTSJSONObject() {};
                                                            }, "onClick" to fun(){ showConfirmMessage((indicator.`get`("indicator_desc") ?: "") as String) }), null, 8 /* PROPS */, _uA(
                                                                "src",
                                                                "onClick"
                                                            ))
                                                        )),
                                                        _cE("text", _uM("class" to "mt--bracket-start-16rpx-bracket-end- text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-666-bracket-end- leading--bracket-start-42rpx-bracket-end-"), _tD((indicator.`get`("rating_content") ?: "") as String), 1 /* TEXT */)
                                                    )),
                                                    _cE("view", _uM("class" to "flex flex-col items-center justify-center"), _uA(
                                                        _cV(_component_cl_image, _uM("mode" to "aspectFit", "src" to iconForRating((indicator.`get`("indicator_rating") ?: "A") as String), "width" to "95rpx", "height" to "132rpx"), null, 8 /* PROPS */, _uA(
                                                            "src"
                                                        ))
                                                    ))
                                                )),
                                                _cE("view", _uM("class" to "w-full h--bracket-start-2rpx-bracket-end- bg--bracket-start--hash-EDEDED-bracket-end- my--bracket-start-16rpx-bracket-end-")),
                                                _cE("view", _uM("class" to "w-full flex flex-row items-center justify-between"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row align-center mt--bracket-start-4rpx-bracket-end-"), _uA(
                                                        _cV(_component_cl_image, _uM("mode" to "scaleToFill", "src" to (if (numberEquals(indicator.`get`("is_help") as Number, 1)) "/static/diagnosis/agreeActive.png" else "/static/diagnosis/agree.png"), "width" to "23rpx", "height" to "23rpx", "pt" to object : UTSJSONObject() {
                                                            var inner = object : UTSJSONObject() {};
                                                        }, "onClick" to fun(){ onItemHelpfulClick(indicator) }), null, 8 /* PROPS */, _uA(
                                                            "src",
                                                            "onClick"
                                                        )),
                                                        _cE("text", _uM("class" to "mx--bracket-start-14rpx-bracket-end- text--bracket-start-23rpx-bracket-end- text--bracket-start--hash-858690-bracket-end-"), "|"),
                                                        _cV(_component_cl_image, _uM("mode" to "scaleToFill", "src" to (if (numberEquals(indicator.`get`("is_help") as Number, 2)) "/static/diagnosis/agreeActive.png" else "/static/diagnosis/agree.png"), "width" to "23rpx", "height" to "23rpx", "pt" to object : UTSJSONObject() {
                                                            var inner = object : UTSJSONObject() {};
                                                        }, "onClick" to fun(){ onItemUselessClick(indicator) }), null, 8 /* PROPS */, _uA(
                                                            "src",
                                                            "onClick"
                                                        ))
                                                    )),
                                                    if (isTrue((indicator.`get`("assistant") as UTSJSONObject?)?.`get`("title"))) {
                                                        // The link is rendered only when the card's
                                                        // assistant has a truthy title; otherwise the else
                                                        // branch fills the slot.
                                                        _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center", "onClick" to fun(){ onItemAdClick(indicator) }), _uA(
                                                            _cE("text", _uM("class" to "text--bracket-start-21rpx-bracket-end- text--bracket-start--hash-1AA2F0-bracket-end- font--bracket-start-700-bracket-end-"), _tD(((indicator.`get`("assistant") as UTSJSONObject).`get`("title") ?: "") as String), 1 /* TEXT */),
                                                            _cV(_component_cl_icon, _uM("name" to "arrow-right-s-fill", "pt" to object : UTSJSONObject() {
                                                                var className = "mx--bracket-start--12rpx-bracket-end-";
                                                            }, "size" to 32, "color" to "#1AA2F0"))
                                                        ), 8 /* PROPS */, _uA(
                                                            "onClick"
                                                        ))
                                                    }
                                                    else {
                                                        _cC("v-if", true)
                                                    }
                                                ))
                                            ));
                                        }
                                        ), 128 /* KEYED_FRAGMENT */)
                                    ))
                                }
                            ))
                        ))
                    )),
                    _cV(_component_cl_page_ui, null)
                ));
            }
            ;
        };
        var inheritAttrs = true;
        /**
         * The page declares no injections, emits, props or registered components. Its child
         * components are resolved by tag name inside the render function.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Built once, on first use, by combining two lists: this page's classes from styles0
         * first, then the app-wide GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * Because this is a getter, each read builds a new map; styles reads it only once thanks
         * to lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Defines the three page classes used in the template. intelligent-bg and
                // title-underline-bg paint left-to-right gradients over a transparent background
                // colour. border-2 draws a 2rpx solid border on all four sides of the cards and
                // badges.
                return _uM("intelligent-bg" to _pS(_uM("backgroundImage" to "linear-gradient(to right, #9e20e6, #1989fa)", "backgroundColor" to "rgba(0,0,0,0)")), "title-underline-bg" to _pS(_uM("backgroundImage" to "linear-gradient(to right, #1989fa, #76baff)", "backgroundColor" to "rgba(0,0,0,0)")), "border-2" to _pS(_uM("borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopWidth" to "2rpx", "borderRightWidth" to "2rpx", "borderBottomWidth" to "2rpx", "borderLeftWidth" to "2rpx")));
            }
    }
}
