/*
 * Menu entry for the feedback row; its key also triggers a report when clicked.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class FeedbackMenu : UTSJSONObject {
    constructor() {
    }
    open var key: String = "feedback"
    open var title: String = "问题反馈"
    open var url: String = "/pages/my/feedback/index"
}
