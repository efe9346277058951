// Stand-in for the fui-textarea component of the FirstUI module (the real module can't be had).
// A plain `textarea` bound to modelValue (with a counter when isCounter); its handlers are the
// gen_*_fn members, reached through the app's generated ...FuiTextarea*Ref classes.
package uni.UNI5C27955

import io.dcloud.uniapp.runtime.UniInputConfirmEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.runtime.UniTextareaBlurEvent
import io.dcloud.uniapp.runtime.UniTextareaFocusEvent
import io.dcloud.uniapp.runtime.UniTextareaLineChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.findParent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var placeholder: String by `$props`
    open var name: String by `$props`
    open var maxlength: Number by `$props`
    open var height: String by `$props`
    open var isCounter: Boolean by `$props`
    open var textareaBorder: Boolean by `$props`
    open var borderColor: String by `$props`
    open var backgroundColor: String by `$props`
    open var trim: Boolean by `$props`
    open var disabled: Boolean by `$props`
    open var focus: Boolean by `$props`
    open var value: String by `$data`
    open var lastModel: Any? by `$data`
    open var focused: Boolean by `$data`
    /** The ancestor form item found by getParent, if any. */
    open var parent: VueComponent? = null
    override fun data(): Map<String, Any?> {
        val v = gen_getStringVal_fn(modelValue ?: "")
        return _uM("value" to v, "lastModel" to modelValue, "focused" to focus)
    }

    open var onInput: (UniInputEvent) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnInputRef(this)
    open var onFocus: (UniTextareaFocusEvent) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnFocusRef(this)
    open var onBlur: (UniTextareaBlurEvent) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnBlurRef(this)
    open var onConfirm: (UniInputConfirmEvent) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnConfirmRef(this)
    open var onLinechange: (UniTextareaLineChangeEvent) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnLinechangeRef(this)
    open var onKeyboardheightchange: (UniInputKeyboardHeightChangeEvent) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaOnKeyboardheightchangeRef(this)
    open var fieldClick: () -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaFieldClickRef(this)
    open var clear: () -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaClearRef(this)
    open var reset: () -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaResetRef(this)
    open var getSubmitValue: () -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetSubmitValueRef(this)
    open var getParent: (String) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetParentRef(this)
    open var getCount: (Number) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetCountRef(this)
    open var getStringVal: (Any) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaGetStringValRef(this)
    open var setFocusOrBlur: (Boolean) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaSetFocusOrBlurRef(this)
    open var trimStr: (String) -> Any? = GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaTrimStrRef(this)

    /** Sets the value and tells the parent (update:modelValue and input). */
    private fun update(v: String) {
        value = v
        lastModel = v
        `$emit`("update:modelValue", v)
        `$emit`("input", v)
    }
    open fun gen_onInput_fn(event: UniInputEvent) {
        val v = event.detail.value
        update(if (trim) gen_trimStr_fn(v) else v)
    }
    open fun gen_onFocus_fn(event: UniTextareaFocusEvent) { focused = true; `$emit`("focus", event) }
    open fun gen_onBlur_fn(event: UniTextareaBlurEvent) { focused = false; `$emit`("blur", event) }
    open fun gen_onConfirm_fn(event: UniInputConfirmEvent) { `$emit`("confirm", event) }
    open fun gen_onLinechange_fn(event: UniTextareaLineChangeEvent) { `$emit`("linechange", event) }
    open fun gen_onKeyboardheightchange_fn(event: UniInputKeyboardHeightChangeEvent) { `$emit`("keyboardheightchange", event) }
    /** A tap on the field gives it the focus. */
    open fun gen_fieldClick_fn() { if (!disabled) gen_setFocusOrBlur_fn(true) }
    open fun gen_setFocusOrBlur_fn(focus: Boolean) { focused = focus }
    open fun gen_clear_fn() { update(""); `$emit`("clear") }
    open fun gen_reset_fn() { update("") }
    open fun gen_getSubmitValue_fn(): String = if (trim) gen_trimStr_fn(value) else value
    open fun gen_getParent_fn(name: String): Boolean {
        parent = findParent(`$`, name)?.proxy
        return parent != null
    }
    /** The number of characters counted against maxlength (no more than maxlength, when there is one). */
    open fun gen_getCount_fn(length: Number): Number {
        val max = maxlength.toInt()
        return if (max >= 0 && length.toInt() > max) max else length.toInt()
    }
    open fun gen_getStringVal_fn(value: Any): String = if (value is String) value else _tD(value)
    open fun gen_trimStr_fn(str: String): String = str.trim()

    override fun `$render`(): Any? {
        if (modelValue != lastModel) { value = gen_getStringVal_fn(modelValue ?: ""); lastModel = modelValue }
        val style = _uM<String, Any?>("background-color" to backgroundColor)
        if (textareaBorder) style["border"] = "1px solid $borderColor"
        return _cE("view", _uM("class" to "fui-textarea" + (if (focused) " is-focused" else ""), "style" to _nS(style)), _uA(
            _cE("textarea", _uM("class" to "fui-textarea__self", "name" to name, "value" to value, "placeholder" to placeholder, "maxlength" to maxlength,
                "disabled" to disabled, "focus" to focused, "style" to _nS(_uM("height" to height)),
                "onInput" to onInput, "onFocus" to onFocus, "onBlur" to onBlur, "onConfirm" to onConfirm,
                "onLinechange" to onLinechange, "onKeyboardheightchange" to onKeyboardheightchange)),
            if (isCounter) _cE("text", _uM("class" to "fui-textarea__counter"), "${_tD(gen_getCount_fn(value.length))}/${_tD(maxlength)}") else _cC("v-if", true)
        ))
    }
    companion object {
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "String", "default" to ""),
            "placeholder" to _uM("type" to "String", "default" to ""),
            "name" to _uM("type" to "String", "default" to ""),
            "maxlength" to _uM("type" to "Number", "default" to 140),
            "height" to _uM("type" to "String", "default" to "200rpx"),
            "isCounter" to _uM("type" to "Boolean", "default" to false),
            "textareaBorder" to _uM("type" to "Boolean", "default" to true),
            "borderColor" to _uM("type" to "String", "default" to "#EEEEEE"),
            "backgroundColor" to _uM("type" to "String", "default" to "#FFFFFF"),
            "trim" to _uM("type" to "Boolean", "default" to true),
            "disabled" to _uM("type" to "Boolean", "default" to false),
            "focus" to _uM("type" to "Boolean", "default" to false)
        ))
    }
}

val GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextareaClass = CreateVueComponent("fui-textarea", GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea.props) { ins, _ -> GenUniModulesFirstuiUvueComponentsFuiTextareaFuiTextarea(ins) }
