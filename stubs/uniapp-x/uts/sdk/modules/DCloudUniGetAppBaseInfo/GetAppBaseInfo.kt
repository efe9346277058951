// Stand-in for the uni-app x runtime (uts.sdk.modules.DCloudUniGetAppBaseInfo): app base info.
package uts.sdk.modules.DCloudUniGetAppBaseInfo

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * The result below holds only appId and channel; the uni.getAppBaseInfo result also has fields
 * such as appName and appVersion.
 */
open class GetAppBaseInfoOptions(var filter: UTSArray<String>? = null)

/** channel: the install channel (a setting of the host), "" when none. */
class GetAppBaseInfoResult(var appId: String, var channel: String) : UTSJSONObject()
