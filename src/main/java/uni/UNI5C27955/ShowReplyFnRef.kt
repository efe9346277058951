package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument reference (arity 1) to gen_show_reply_fn; invoke forwards its UTSJSONObject
 * argument to the GenPagesIndexIndex receiver and returns nothing.
 */
internal class ShowReplyFnRef(receiver: Any?) : FunctionReferenceImpl(1, receiver, GenPagesIndexIndex::class.java, "gen_show_reply_fn", "gen_show_reply_fn(Lio/dcloud/uts/UTSJSONObject;)V", 0), Function1<UTSJSONObject, Any?> {
    override fun invoke(p0: UTSJSONObject) {
        return (this.receiver as GenPagesIndexIndex).gen_show_reply_fn(p0)
    }
}
