// Stand-in for the uni-app x runtime (uts.sdk.modules.DCloudUniPrivacy): privacy consent.
package uts.sdk.modules.DCloudUniPrivacy

class GetPrivacySettingSuccessResult(val needAuthorization: Boolean)
class GetPrivacySettingFail(val errMsg: String)
class PrivacyChangeResult(val needAuthorization: Boolean)

/**
 * No complete callback here, unlike the uni.getPrivacySetting options.
 */
open class GetPrivacySettingOptions(
    var success: ((GetPrivacySettingSuccessResult) -> Unit)? = null,
    var fail: ((GetPrivacySettingFail) -> Unit)? = null,
)
