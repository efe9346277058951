/*
 * Event payload with type 9 and action in, reported each time the page loads.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class InEvent : UTSJSONObject {
    constructor() {
    }
    open var type: Number = 9
    open var action: String = "in"
}
