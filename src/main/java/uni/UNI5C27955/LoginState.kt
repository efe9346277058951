/*
 * Login page state: agreement checkbox starts unchecked, device OAID starts empty.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class LoginState : UTSJSONObject() {
    var check: Boolean = false

    var oaid: String = ""
}
