/*
 * Reactive model behind the login page's phone and code inputs, both empty.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class LoginForm : UTSJSONObject() {
    var phone: String = ""

    var code: String = ""
}
