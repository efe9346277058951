/*
 * Page entry that binds the route "pages/guide/index" to a default GuidePageStyle.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class GuidePage (
    var path: String = "pages/guide/index",
    var style: GuidePageStyle = GuidePageStyle()
) : UTSJSONObject()
