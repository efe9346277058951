/*
 * Pairs the privacy policy route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class PrivacyPolicyPageConfig: UTSJSONObject() {
	var path: String = "pages/my/privacyPolicy/index"
	var style: PrivacyPolicyPageStyle = PrivacyPolicyPageStyle()
}
