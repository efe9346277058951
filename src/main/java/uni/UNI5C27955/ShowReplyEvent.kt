/*
 * JSON event object with type 7 and action "clickQuestions".
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ShowReplyEvent(json: UTSJSONObject) : UTSJSONObject() {
    var type: Number = 7
    var action: String = "clickQuestions"
    /**
     * Read once at construction, so later changes to json are not reflected here.
     */
    var data_id: Any? = json.get("id")
}
