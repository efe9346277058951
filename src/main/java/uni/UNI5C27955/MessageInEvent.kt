/*
 * JSON event object fixed at type 7 and action "in".
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class MessageInEvent : UTSJSONObject() {
    var type: Number = 7
    var action: String = "in"
}
