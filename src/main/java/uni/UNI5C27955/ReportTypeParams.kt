/*
 * Fixed JSON parameters with type 6 and action set to in.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ReportTypeParams internal constructor() : UTSJSONObject() {
    var type: Number = 6
    var action: String = "in"
}
