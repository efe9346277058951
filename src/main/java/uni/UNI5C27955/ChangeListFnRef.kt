/*
 * Bound reference to gen_changeList_fn; invoke casts the stored receiver to GenPagesIndexIndex, so
 * any other receiver type fails there.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChangeListFnRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, GenPagesIndexIndex::class.java, "gen_changeList_fn", "gen_changeList_fn()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as GenPagesIndexIndex).gen_changeList_fn()
    }
}
