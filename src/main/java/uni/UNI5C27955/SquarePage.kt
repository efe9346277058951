/*
 * Page entry that binds the route "pages/square/index" to a default SquarePageStyle.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class SquarePage (
    var path: String = "pages/square/index",
    var style: SquarePageStyle = SquarePageStyle()
) : UTSJSONObject()
