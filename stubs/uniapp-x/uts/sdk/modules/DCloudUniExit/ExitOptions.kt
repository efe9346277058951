// Stand-in for the uni-app x runtime (uts.sdk.modules.DCloudUniExit): exit options.
package uts.sdk.modules.DCloudUniExit

class ExitSuccess(val errMsg: String)
interface IExitError { val errMsg: String }

/**
 * No complete callback here, unlike the uni.exit options.
 */
open class ExitOptions(var success: ((ExitSuccess) -> Unit)? = null, var fail: ((IExitError) -> Unit)? = null)
