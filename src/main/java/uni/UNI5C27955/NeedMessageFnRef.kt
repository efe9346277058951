/*
 * Bound zero-argument reference to gen_needMessage_fn; invoking it runs that method on the
 * GenPagesIndexIndex receiver.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NeedMessageFnRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, GenPagesIndexIndex::class.java, "gen_needMessage_fn", "gen_needMessage_fn()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as GenPagesIndexIndex).gen_needMessage_fn()
    }
}
