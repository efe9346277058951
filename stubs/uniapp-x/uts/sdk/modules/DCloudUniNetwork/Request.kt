// Stand-in for the uni-app x runtime (uts.sdk.modules.DCloudUniNetwork): request options.
package uts.sdk.modules.DCloudUniNetwork

class RequestSuccess(val data: Any?, val statusCode: Number)
class RequestFail(val errMsg: String)

/**
 * No timeout or complete here, which uni.request also takes; its success result also has a header.
 */
open class RequestOptions(
    var url: String,
    var method: String = "GET",
    var header: Map<String, String>? = null,
    var data: Any? = null,
    var success: ((RequestSuccess) -> Unit)? = null,
    var fail: ((RequestFail) -> Unit)? = null,
)
