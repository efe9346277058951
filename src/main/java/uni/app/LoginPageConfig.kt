/*
 * Pairs the login index route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class LoginPageConfig : UTSJSONObject() {
	var path: String = "pages/login/index"
	var style: LoginPageStyle = LoginPageStyle()
}
