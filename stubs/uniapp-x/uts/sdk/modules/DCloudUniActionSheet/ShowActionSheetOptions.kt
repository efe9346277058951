// Stand-in for the uni-app x runtime (uts.sdk.modules.DCloudUniActionSheet): action sheet options.
package uts.sdk.modules.DCloudUniActionSheet

import io.dcloud.uts.UTSArray

class ShowActionSheetSuccess(val tapIndex: Number)
class ShowActionSheetFail(val errMsg: String)

/**
 * No title, itemColor or complete here, which uni.showActionSheet options also take.
 */
open class ShowActionSheetOptions(
    var itemList: UTSArray<String>,
    var success: ((ShowActionSheetSuccess) -> Unit)? = null,
    var fail: ((ShowActionSheetFail) -> Unit)? = null,
)
