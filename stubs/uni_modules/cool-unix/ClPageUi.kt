// Stand-in for the cl-page-ui component and the useUi() hook (confirm dialogs) of the cool-unix UI
// module (the real module can't be had). The dialog lives on the page; cl-page-ui draws it.
package uni.UNI5C27955

import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * A confirm dialog. [complete] gets "confirm" or "cancel" after the dialog has closed; [beforeClose],
 * when given, decides when it closes (it gets the action and the function that closes it);
 * [closeOnMask] says whether a tap beside the dialog cancels it (there is no such place in the text
 * renderer, so it is only kept).
 */
open class ClConfirmOptions(
    open var title: String? = null,
    open var content: String? = null,
    open var confirmText: String? = null,
    open var cancelText: String? = null,
    open var showCancel: Boolean? = null,
    open var complete: ((action: String) -> Unit)? = null,
    open var beforeClose: ((action: String, close: () -> Unit) -> Unit)? = null,
    open var closeOnMask: Boolean = true,
) : UTSObject()

/** The UI handle of one page. */
class Ui(val page: ComponentInternalInstance) {
    /** The open confirm dialog, if any. */
    var confirm: ClConfirmOptions? = null
        private set

    fun showConfirm(options: ClConfirmOptions) { confirm = options }

    /** What a tap on a dialog button does: [action] is "confirm" or "cancel". */
    fun answer(action: String) {
        val c = confirm ?: return
        val close = fun() {
            if (confirm !== c) return
            confirm = null
            c.complete?.invoke(action)
        }
        val before = c.beforeClose
        if (before != null) before(action, close) else close()
    }

    companion object {
        const val KEY = "cl-ui"
        fun of(page: ComponentInternalInstance): Ui = page.provides.getOrPut(KEY) { Ui(page) } as Ui
    }
}

/** The UI handle of the current page: called in a page's setup, or later (from a tap) for the shown page. */
fun useUi(): Ui = Ui.of(getCurrentInstance()?.root ?: Router.current?.ins ?: error("useUi() outside a page"))

open class GenUniModulesCoolUnixComponentsClPageUi : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun `$render`(): Any? {
        val ui = `$`.root.provides[Ui.KEY] as? Ui
        val c = ui?.confirm ?: return _cC("v-if", true)
        return _cE("view", _uM("class" to "cl-confirm"), _uA(
            if (!c.title.isNullOrEmpty()) _cE("text", _uM("class" to "cl-confirm__title"), c.title) else _cC("v-if", true),
            _cE("text", _uM("class" to "cl-confirm__content"), c.content ?: ""),
            _cE("view", _uM("class" to "cl-confirm__actions flex-row"), _uA(
                if (c.showCancel != false) {
                    _cE("view", _uM("class" to "cl-confirm__cancel", "onClick" to fun() { ui.answer("cancel") }), _uA(_cE("text", null, c.cancelText ?: "取消")))
                } else _cC("v-if", true),
                _cE("view", _uM("class" to "cl-confirm__confirm", "onClick" to fun() { ui.answer("confirm") }), _uA(_cE("text", null, c.confirmText ?: "确定")))
            ))
        ))
    }
    companion object {
        var props = _nP(_uM())
    }
}

val GenUniModulesCoolUnixComponentsClPageUiClass = CreateVueComponent("cl-page-ui", GenUniModulesCoolUnixComponentsClPageUi.props) { ins, _ -> GenUniModulesCoolUnixComponentsClPageUi(ins) }
