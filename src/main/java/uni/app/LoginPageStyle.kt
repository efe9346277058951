/*
 * Sets custom navigation style as the login page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class LoginPageStyle : UTSJSONObject() {
	var navigationStyle: String = "custom"
}
