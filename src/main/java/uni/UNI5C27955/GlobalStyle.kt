/*
 * Default style settings: portrait orientation, three background colors for body, top and bottom,
 * plus a nested H5Style object.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class GlobalStyle (
    var pageOrientation: String = "portrait",
    var backgroundColor: String = "#F8F8F8",
    var backgroundColorTop: String = "#F4F5F6",
    var backgroundColorBottom: String = "#F4F5F6",
    var h5: H5Style = H5Style()
) : UTSJSONObject()
