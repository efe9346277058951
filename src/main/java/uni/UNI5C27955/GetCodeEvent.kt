/*
 * Event payload reported by getCode when a verification code is requested.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class GetCodeEvent : UTSJSONObject() {
    var type: Number = 1

    var action: String = "getVeryCode"
}
