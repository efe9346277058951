/*
 * Page entry that binds the route "pages/login/launchpage" to a default LaunchPageStyle.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class LaunchPage (
    var path: String = "pages/login/launchpage",
    var style: LaunchPageStyle = LaunchPageStyle()
) : UTSJSONObject()
