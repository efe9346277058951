// Stand-in for the uni-app x runtime (uts.sdk.modules.DCloudUniModal): modal options and result.
package uts.sdk.modules.DCloudUniModal

class ShowModalSuccess(val confirm: Boolean, val cancel: Boolean)

/**
 * No fail, complete, editable or colour options here, which uni.showModal also takes.
 */
open class ShowModalOptions(
    var title: String? = null,
    var content: String? = null,
    var showCancel: Boolean = true,
    var cancelText: String = "取消",
    var confirmText: String = "确定",
    var success: ((ShowModalSuccess) -> Unit)? = null,
)
