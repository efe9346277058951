/*
 * Page entry that binds the route "pages/my/feedback/index" to a default FeedbackPageStyle.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class FeedbackPage (
    var path: String = "pages/my/feedback/index",
    var style: FeedbackPageStyle = FeedbackPageStyle()
) : UTSJSONObject()
