/*
 * Page entry that binds the route "pages/my/cancelaccount/index" to a default
 * CancelAccountPageStyle.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class CancelAccountPage (
    var path: String = "pages/my/cancelaccount/index",
    var style: CancelAccountPageStyle = CancelAccountPageStyle()
) : UTSJSONObject()
