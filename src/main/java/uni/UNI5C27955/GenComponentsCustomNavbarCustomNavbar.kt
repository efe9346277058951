/*
 * Defines a top navigation bar component driven by five props, whose setup returns a render
 * function drawing a status-bar-height spacer, then a row with a left area, the title in the
 * middle and a right slot. When showBack is true the left area defaults to a back icon that calls
 * navigateBack on click, and the companion object holds the prop schema, defaults and empty styles
 * used to build the component.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsCustomNavbarCustomNavbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Each prop delegates to `$props`, so reads always return the value currently passed by the
     * parent.
     */
    open var title: String by `$props`
    open var titleStyle: String by `$props`
    open var navbarStyle: String by `$props`
    open var backColor: String by `$props`
    open var showBack: Boolean by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenComponentsCustomNavbarCustomNavbar) -> Any = fun(__props: GenComponentsCustomNavbarCustomNavbar): Any {
            // The `!!` requires setup to run while a component instance is current; otherwise it
            // throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsCustomNavbarCustomNavbar
            val _cache = __ins.renderCache
            val navBack = fun() {
                navigateBack(null)
            }
            // Render function: status bar spacer followed by the navbar row
            return fun(): Any {
                // The trailing numbers are Vue patch flags: 64 marks a stable fragment, 4 a
                // dynamic style, 5 dynamic text plus style, and 8 dynamic props.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("style" to _nS(_uM("height" to "var(--status-bar-height)"))), null, 4),
                    _cE("view", _uM("class" to "m-t-36 p-x-24 flex-row justify-between items-center size-h-88", "style" to _nS(_ctx.navbarStyle)), _uA(
                        _cE("view", _uM("class" to "size-w-48 size-h-48"), _uA(
                            if (isTrue(_ctx.showBack)) {
                                // A parent-supplied "left" slot replaces the default back icon;
                                // key 0 keeps this branch distinct from the v-if placeholder.
                                renderSlot(_ctx.`$slots`, "left", _uM("key" to 0), fun(): UTSArray<Any> {
                                    // The icon path follows backColor: "white", the default,
                                    // yields /static/home/back.png, while any other value such as
                                    // "black" yields /static/home/back-black.png; "src" is listed
                                    // as the only dynamic prop.
                                    return _uA(
                                        _cE("image", _uM("class" to "size-w-48 size-h-48", "mode" to "aspectFill", "src" to "/static/home/" + (if (_ctx.backColor == "white") {
                                            "back"
                                        } else {
                                            "back-black"
                                        }) + ".png", "onClick" to navBack), null, 8, _uA(
                                            "src"
                                        ))
                                    )
                                })
                            } else {
                                // With showBack false a v-if comment node fills the slot position,
                                // leaving the 48-unit box empty.
                                _cC("v-if", true)
                            }
                        )),
                        _cE("text", _uM("style" to _nS(_uA(
                            _uM("color" to "#fff", "font-size" to "34rpx"),
                            _ctx.titleStyle
                        ))), _tD(_ctx.title), 5),
                        _cE("view", _uM("class" to "size-w-48 size-h-48"), _uA(
                            renderSlot(_ctx.`$slots`, "right")
                        ))
                    ), 4)
                ), 64)
            }
        }
        /**
         * No component-level styles are declared, so this normalizes an empty array on first
         * access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Only title is required; an omitted showBack defaults to true and an omitted backColor to
         * "white".
         */
        var props = _nP(_uM("title" to _uM("type" to "String", "required" to true), "titleStyle" to _uM("type" to "String", "default" to ""), "navbarStyle" to _uM("type" to "String", "default" to ""), "backColor" to _uM("type" to "String", "default" to "white"), "showBack" to _uM("type" to "Boolean", "default" to true)))
        /**
         * These four keys are the props that have defaults.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "titleStyle",
            "navbarStyle",
            "backColor",
            "showBack"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
