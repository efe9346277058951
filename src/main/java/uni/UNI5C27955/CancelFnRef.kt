/*
 * Bound zero-argument reference to gen_cancel_fn; invoking it calls that method on the
 * GenPagesIndexIndex receiver.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CancelFnRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, GenPagesIndexIndex::class.java, "gen_cancel_fn", "gen_cancel_fn()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as GenPagesIndexIndex).gen_cancel_fn()
    }
}
