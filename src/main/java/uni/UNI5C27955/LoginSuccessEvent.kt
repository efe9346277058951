/*
 * Event payload reported after the login response carries data, before routing.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class LoginSuccessEvent : UTSJSONObject() {
    var type: Number = 1

    var action: String = "loginSuccessAll"
}
