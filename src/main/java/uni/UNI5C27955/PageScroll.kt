/*
 * Scroll helper bound to the enclosing cl-page component. Scroll calls go to that page, while
 * scroll listeners register on the shared scroller.
 */
package uni.UNI5C27955

open class PageScroll {
    open var pageRef: GenUniModulesCoolUnixComponentsClPageClPage? = null;
    open var path: () -> String = fun(): String {
        return router.path();
    }
    ;
    open lateinit var getScrollTop: () -> Number;
    open lateinit var scrollTo: (to: Number) -> Unit;
    open lateinit var scrollToTop: () -> Unit;
    open lateinit var onScroll: (cb: (top: Number) -> Unit) -> Unit;
    open lateinit var offScroll: (cb: (top: Number) -> Unit) -> Unit;
    init {
        // Each lambda reads pageRef only when called, so setting it at the end of init still
        // works. If no cl-page parent was found, these calls throw.
        this.getScrollTop = { this.pageRef!!.scrollTop };
        this.scrollTo = fun(to){
            this.pageRef!!.scrollTo(to);
        }
        ;
        this.scrollToTop = { this.pageRef!!.scrollToTop() };
        this.onScroll = { cb -> scroller.on(cb) };
        this.offScroll = { cb -> scroller.off(cb) };
        this.pageRef = (useParent("cl-page") as GenUniModulesCoolUnixComponentsClPageClPage?);
    }
}
