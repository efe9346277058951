/*
 * Builds a chat-style onboarding page that collects a name, an ID card number and a health goal,
 * then creates a record through createFinancial. A single reactive step counter drives it: next
 * checks the field for the current step and moves step from 0 to 1 and then to 2, picking a goal
 * in the action sheet moves it to 3, and the render function reveals more blocks as step rises.
 * The dto object holds every answer and is bound two-way to the inputs. submit checks all of it
 * again before calling verifyIdentity and createFinancial. Each forward step scrolls the view down
 * to a bottom anchor.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showActionSheet
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetFail
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The page's behaviour lives in the companion's setup function and style maps; the constructor
 * only passes the instance and renderer on to Page.
 */
open class GenPagesGuideInformation : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesGuideInformation) -> Any? = fun(__props): Any? {
			// setup creates the reactive state below and returns the render function at its end,
			// which closes over that state.
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesGuideInformation
			val _cache = __ins.renderCache
			// goalsList starts empty and is filled by getOptions after mount, so goalLabel and the
			// action sheet see an empty list until that request returns.
			val goalsList = ref(UTSArray<Option>())
			// dto is the one object that all answers go into: the inputs write username and
			// idcard, openGoalSheet writes goal_id, and next and submit read them.
			val dto = reactive(CreateDTO("", "", null))
			// goalLabel looks up the label of the option whose value equals goal_id; while goal_id
			// is null it yields an empty string, so the goal row shows blank.
			val goalLabel = computed(fun(): String {
				if (dto.get("goal_id") != null) {
					return goalsList.value.find(fun(option: Option): Boolean {
						return numberEquals(option.value, dto.get("goal_id"))
					})!!.get("label") as String
				}
				return ""
			})
			// stepText is filled through typeText's cb callback and shown in the bubble that
			// appears from step 2 on.
			val stepText = ref<String>("")
			// step tracks progress: 0 is the name, 1 the ID card, 2 the goal, and 3 or more the
			// submit; the shown code only ever increments it.
			val step = ref<Number>(0)
			// scrollTarget is bound to the scroll-view's scroll-into-view and names the element to
			// scroll to.
			val scrollTarget = ref<String>("")
			val scrollToBottom = fun() {
				// Clearing the id first and setting it again after 30 ms makes the value really
				// change, so scroll-into-view reacts even when it already held bottom-anchor.
				scrollTarget.value = ""
				setTimeout(fun(){
					scrollTarget.value = "bottom-anchor"
				}, 30)
			}
			// next checks only the field for the current step and returns early, leaving step
			// unchanged, if that check fails; for example, a valid name at step 0 moves step to 1
			// and reveals the ID card input.
			val next = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend w@{
					if (numberEquals(step.value, 0)) {
						if (!isValidChineseName(dto.get("username") as String)) {
							showToast(ShowToastOptions(title = "请输入正确的姓名", icon = "none"))
							// The toast appears at once, while the failure event is reported 2000
							// ms later.
							setTimeout(fun() {
								ponitReporteData(NextUsernameFailEventData())
							}, 2000)
							return@w
						}
					}
					if (numberEquals(step.value, 1)) {
						// An empty ID number is handled apart from a malformed one, and only the
						// empty case reports an event.
						if (dto.get("idcard") == "") {
							showToast(ShowToastOptions(title = "请输入身份证号", icon = "none"))
							setTimeout(fun() {
								ponitReporteData(NextIdcardFailEventData())
							}, 2000)
							return@w
						}
						if (!simpleIDCardCheck(dto.get("idcard") as String)) {
							showToast(ShowToastOptions(title = "请输入正确的身份证号", icon = "none"))
							return@w
						}
						// 先核验姓名与身份证号
						val res = await(verifyIdentity(VerifyIdentityDTO(dto.get("username") as String, dto.get("idcard") as String)))
						// Any response code other than 10000 counts as a failed check: the
						// server's message is shown and step stays at 1.
						if (!numberEquals(res.get("code"), 10000)) {
							showToast(ShowToastOptions(title = res.get("message") as String, icon = "none"))
							return@w
						}
						// typeText is not awaited, so step increments right away while the goal
						// prompt is written into stepText, and each update scrolls after the next
						// render to keep the bubble in view.
						typeText(
							"最后，选择您的目标吧，由我们来为您逐步达成！",
							TypeTextOption(cb = fun(value: String){
								stepText.value = value
							}, scrollToBottom = fun(){
								nextTick(fun(){
									scrollToBottom()
								})
							}, clear = true)
						)
					}
					// Reached only when every check for the current step has passed.
					step.value++
				})
			}
			// submit repeats every check from next and adds the goal check, because the name and
			// ID inputs stay editable after their steps are passed.
			val submit = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend w@{
					if (!isValidChineseName(dto.get("username") as String)) {
						showToast(ShowToastOptions(title = "请输入正确的姓名", icon = "none"))
						ponitReporteData(SubmitUsernameFailEventData())
						return@w
					}
					if (dto.get("idcard") == "") {
						showToast(ShowToastOptions(title = "请输入身份证号", icon = "none"))
						ponitReporteData(SubmitIdcardFailEventData())
						return@w
					}
					if (!simpleIDCardCheck(dto.get("idcard") as String)) {
						showToast(ShowToastOptions(title = "请输入正确的身份证号", icon = "none"))
						return@w
					}
					if (dto.get("goal_id") == null) {
						showToast(ShowToastOptions(title = "请选择资产健康目标", icon = "none"))
						ponitReporteData(SubmitGoalFailEventData())
						return@w
					}
					// 先核验姓名与身份证号
					val res = await(verifyIdentity(VerifyIdentityDTO(dto.get("username") as String, dto.get("idcard") as String)))
					if (!numberEquals(res.get("code"), 10000)) {
						showToast(ShowToastOptions(title = res.get("message") as String, icon = "none"))
						return@w
					}
					// The success event, the is_guide flag and navigation to the loading page
					// happen only after createFinancial resolves; submit does not wait for them.
					createFinancial(dto).then(fun(){
						ponitReporteData(SubmitSuccessEventData())
						setStorageSync("is_guide", 1)
						navigateTo(NavigateToOptions(url = "/pages/guide/loading"))
					}
					)
				})
			}
			val getOptions = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend w@{
					val res = await(getHealthGoalsList())
					// Each item's title becomes the option label, and its id becomes the value
					// that goal_id is compared against.
					goalsList.value = (res.get("data") as UTSArray<UTSJSONObject>).map(fun(item: UTSJSONObject): Option { return Option(label = item.get("title") as String, value = item.get("id") as Number)
					})
				})
			}
			// On mount the page sets isIntoInfo in storage, starts loading goals without waiting
			// for them, and reports the enter event.
			onMounted(fun() {
				setStorageSync("isIntoInfo", "1")
				getOptions()
				ponitReporteData(EnterEventData())
			})
			val openGoalSheet = fun() {
				// itemList is mapped from goalsList in the same order, so tapIndex in the success
				// callback indexes goalsList directly.
				showActionSheet(ShowActionSheetOptions(itemList = goalsList.value.map(fun(option: Option): String {
					return option.label
				}), success = fun(res: ShowActionSheetSuccess){
					dto.set("goal_id", goalsList.value[res.tapIndex].get("value") as Number)
					// Every pick increments step again, so picking a goal twice takes step from 3
					// to 4; the submit button shows for any step of 3 or more, so it stays
					// visible.
					step.value++
				}, fail = fun(fail: ShowActionSheetFail){
					console.log(fail)
				}))
			}
			// Scrolls only when step rises, and waits for the next render so that the newly shown
			// blocks exist before scrolling.
			watch(step, fun(curArg: Number, beforeArg: Number){
				if (curArg > beforeArg) {
					nextTick(fun() {
						scrollToBottom()
					})
				}
			})
			// Blocks are shown cumulatively by step, and each hidden block is replaced by a v-if
			// placeholder node, so the keyed siblings keep their positions.
			return fun(): Any? {
				val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUnixComponentsClInputClInputClass)
				val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass)
				return _cE(Fragment, null, _uA(
					_cE("image", _uM("src" to "/static/background.png", "mode" to "aspectFill", "class" to "h-full w-full absolute")),
					_cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "pb--bracket-start-20rpx-bracket-end-", "direction" to "vertical", "scroll-into-view" to unref(scrollTarget), "scroll-with-animation" to true), _uA(
						_cE("image", _uM("src" to "/static/guide/header.png", "mode" to "widthFix", "class" to "size-w-266 m-l-32", "style" to _nS(_uM("margin-top" to "var(--status-bar-height)"))), null, 4 /* STYLE */),
						_cE("view", _uM("class" to "w-full p-32"), _uA(
							_cE("view", _uM("class" to "flex-row"), _uA(
								_cE("image", _uM("src" to "/static/home/avatar.png", "class" to "bg-white size-74 rounded-full")),
								_cE("view", _uM("class" to "m-l-20 m-t-26 p-26 bg-white flex-1", "style" to _nS(_uM("border-radius" to "4rpx 50rpx 50rpx 50rpx"))), _uA(
									_cE("view", _uM("class" to "flex-row flex-wrap"), _uA(
										_cE("text", _uM("class" to "font-30 font-bold"), "接下来只需要填写三个基础信息即可"),
										_cE("text", _uM("class" to "font-30 font-bold text--bracket-start--hash-007FFF-bracket-end-"), "免费"),
										_cE("text", _uM("class" to "font-30 font-bold"), "生成资产风险诊断分析报告")
									)),
									_cE("view", _uM("class" to "flex-row justify-center my--bracket-start-32rpx-bracket-end-"), _uA(
										_cE("text", _uM("class" to "font-30"), "全维度风险"),
										_cE("text", _uM("class" to "font-30 text--bracket-start--hash-007FFF-bracket-end-"), "评级+解读")
									)),
									_cE("image", _uM("src" to "/static/guide/guideImg.png", "mode" to "widthFix", "class" to "w-full"))
								), 4 /* STYLE */)
							)),
							_cE("view", _uM("class" to "flex-row m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
								_cE("view", _uM("class" to "size-74")),
								_cE("view", _uM("class" to "m-l-20 m-t-26 p-26 flex-1", "style" to _nS(_uM("border-radius" to "30rpx", "background" to "rgba(22, 119, 255, 0.1)"))), _uA(
									_cE("text", _uM("class" to "font-24 font-bold text--bracket-start--hash-007FFF-bracket-end-"), "关于您隐私信息的说明："),
									_cE("text", _uM("class" to "font-24 m-y-10 text--bracket-start--hash-4A5867-bracket-end-"), " 在为您生成资产风险诊断分析报告时，我们需要收集您的真实姓名与身份证号。这些信息将仅用于百融风控模型的风险测评环节，生成报告后不会用于任何其他用途。 "),
									_cE("text", _uM("class" to "font-24 text--bracket-start--hash-4A5867-bracket-end-"), "您的隐私是我们的重要责任。")
								), 4 /* STYLE */)
							)),
							_cE("view", _uM("class" to "flex-row m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
								_cE("view", _uM("class" to "size-74")),
								_cE("view", _uM("class" to "m-l-20 m-t-26 py--bracket-start-26rpx-bracket-end- px--bracket-start-40rpx-bracket-end- flex-1 bg--bracket-start--hash-1989FA-bracket-end- flex-row", "style" to _nS(_uM("border-radius" to "70rpx"))), _uA(
									_cE("text", _uM("class" to "font-bold text-white"), "我的真实姓名是："),
									_cV(_component_cl_input, _uM("pt" to UsernameStyleData(), "placeholder" to "", "modelValue" to unref(dto).get("username"), "onUpdate:modelValue" to fun(`$event`: String){
										// The input's update event writes straight into dto, which
										// next and submit read.
										unref(dto).set("username", `$event`)
									}), null, 8, _uA(
										"modelValue",
										"onUpdate:modelValue"
									))
								), 4 /* STYLE */)
							)),
							if (numberEquals(unref(step), 0)) {
								// Next button for the name; it disappears once step reaches 1.
								_cE("view", _uM("key" to 0, "class" to "flex-row justify-end m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
									_cE("image", _uM("src" to "/static/guide/lastTwo.png", "mode" to "widthFix", "class" to "size-w-420", "onClick" to next))
								))
							} else {
								_cC("v-if", true)
							}
							,
							if (unref(step) >= 1) {
								// The ID card input stays visible from step 1 on, and maxlength
								// caps it at 18 characters.
								_cE("view", _uM("key" to 1, "class" to "flex-row m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
									_cE("view", _uM("class" to "size-74")),
									_cE("view", _uM("class" to "m-l-20 m-t-26 py--bracket-start-26rpx-bracket-end- px--bracket-start-40rpx-bracket-end- flex-1 bg--bracket-start--hash-1989FA-bracket-end- flex-col", "style" to _nS(_uM("border-radius" to "70rpx"))), _uA(
										_cE("text", _uM("class" to "font-bold text-white m-b-20"), "我的身份证号是："),
										_cV(_component_cl_input, _uM("pt" to IdcardStyleData(), "placeholder" to "", "maxlength" to 18, "modelValue" to unref(dto).get("idcard"), "onUpdate:modelValue" to fun(`$event`: String){
											unref(dto).set("idcard", `$event`)
										}), null, 8, _uA(
											"modelValue",
											"onUpdate:modelValue"
										))
									), 4 /* STYLE */)
								))
							} else {
								_cC("v-if", true)
							}
							,
							if (numberEquals(unref(step), 1)) {
								// Second next button, shown only at step 1, which runs the
								// identity check.
								_cE("view", _uM("key" to 2, "class" to "flex-row justify-end m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
									_cE("image", _uM("src" to "/static/guide/lastOne.png", "mode" to "aspectFit", "class" to "size-w-484 size-h-92", "onClick" to next))
								))
							} else {
								_cC("v-if", true)
							}
							,
							if (unref(step) >= 2) {
								// Bubble that shows stepText from step 2 on.
								_cE("view", _uM("key" to 3, "class" to "flex-row m-t-60"), _uA(
									_cE("image", _uM("src" to "/static/home/avatar.png", "class" to "bg-white size-74 rounded-full")),
									_cE("view", _uM("class" to "m-l-20 m-t-26 p-26 bg-white flex-1", "style" to _nS(_uM("border-radius" to "4rpx 50rpx 50rpx 50rpx"))), _uA(
										_cE("text", null, _tD(unref(stepText)), 1 /* TEXT */)
									), 4 /* STYLE */)
								))
							} else {
								_cC("v-if", true)
							}
							,
							if (unref(step) >= 2) {
								// Goal row: tapping it opens the action sheet, and its text comes
								// from goalLabel.
								_cE("view", _uM("key" to 4, "class" to "flex-row m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
									_cE("view", _uM("class" to "size-74")),
									_cE("view", _uM("class" to "m-l-20 m-t-26 py--bracket-start-26rpx-bracket-end- px--bracket-start-40rpx-bracket-end- flex-1 bg--bracket-start--hash-1989FA-bracket-end- flex-row", "style" to _nS(_uM("border-radius" to "70rpx"))), _uA(
										_cE("text", _uM("class" to "font-bold text-white"), "我的资产健康目标是："),
										_cE("view", _uM("class" to "flex-1 justify-between flex-row", "onClick" to openGoalSheet), _uA(
											_cE("text", _uM("class" to "font-bold text-white"), _tD(unref(goalLabel)), 1 /* TEXT */),
											_cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "size" to "40rpx", "color" to "#fff"))
										))
									), 4 /* STYLE */)
								))
							} else {
								_cC("v-if", true)
							}
							,
							if (unref(step) >= 3) {
								// Generate button that calls submit, shown once a goal has been
								// picked.
								_cE("view", _uM("key" to 5, "class" to "flex-row justify-end m-t-60 pr--bracket-start-2rpx-bracket-end-"), _uA(
									_cE("image", _uM("src" to "/static/guide/genBtn.png", "mode" to "widthFix", "class" to "size-w-232", "onClick" to submit))
								))
							} else {
								_cC("v-if", true)
							}
							,
							_cE("view", _uM("id" to "bottom-anchor", "style" to _nS(_uM("height" to "1px", "margin-top" to "120rpx"))), null, 4 /* STYLE */)
						))
					), 12, _uA(
						"scroll-into-view"
					))
				), 64)
			}
		}
		/**
		 * Page styles are built once, on first access, by combining this page's styles0 with the
		 * app-wide GenApp.styles.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			), _uA(
				GenApp.styles
			))
		}
		/**
		 * styles0 defines custom-input and custom-input-inner, the class names that
		 * UsernameStyleData and IdcardStyleData pass to cl-input through its pt prop.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("custom-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "height" to "38rpx")), "custom-input-inner" to _pS(_uM("color" to "#ffffff", "fontWeight" to "bold", "fontSize" to "30rpx", "paddingLeft" to "10rpx")))
			}
		/**
		 * The page declares no props, emits, injections or registered components; cl-input and
		 * cl-icon are resolved inside the render function.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
