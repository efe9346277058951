/*
 * Fixed JSON parameters: type 6, action clickQuestions and data_id 10.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ItemAdClickParams internal constructor() : UTSJSONObject() {
    var type: Number = 6
    var action: String = "clickQuestions"
    var data_id: Number = 10
}
