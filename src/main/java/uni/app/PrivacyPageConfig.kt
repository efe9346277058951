/*
 * Pairs the login privacy route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class PrivacyPageConfig : UTSJSONObject() {
	var path: String = "pages/login/privacy"
	var style: PrivacyPageStyle = PrivacyPageStyle()
}
