/*
 * Bound zero-argument reference to gen_getDetail_fn; invoke returns that call's UTSPromise
 * unchanged, so callers can await or chain it.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSPromise
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetDetailFnRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, GenPagesIndexIndex::class.java, "gen_getDetail_fn", "gen_getDetail_fn()Lio/dcloud/uts/UTSPromise;", 0), Function0<Any?> {
    override fun invoke(): UTSPromise<Unit> {
        return (this.receiver as GenPagesIndexIndex).gen_getDetail_fn()
    }
}
