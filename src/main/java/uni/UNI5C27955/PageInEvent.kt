/*
 * Event payload reported when the login page loads, alongside the OAID fetch.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class PageInEvent : UTSJSONObject() {
    var type: Number = 1

    var action: String = "in"
}
