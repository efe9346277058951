/*
 * Event payload with type 9 and action loginOut, reported once logout is confirmed.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class LoginOutEvent : UTSJSONObject {
    constructor() {
    }
    open var type: Number = 9
    open var action: String = "loginOut"
}
