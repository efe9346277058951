/*
 * Wraps gen_back_fn as a zero-argument function bound to the GenPagesIndexIndex passed as
 * receiver.
 */
package uni.UNI5C27955

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackFnRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, GenPagesIndexIndex::class.java, "gen_back_fn", "gen_back_fn()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as GenPagesIndexIndex).gen_back_fn()
    }
}
