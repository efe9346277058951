/*
 * Style for the contact page: custom navigation, pull-down refresh off, a fixed content background
 * and title text.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ContactPageStyle (
    var enablePullDownRefresh: Boolean = false,
    var navigationStyle: String = "custom",
    var backgroundColorContent: String = "#f9f9f9",
    var navigationBarTitleText: String = "联系我们"
) : UTSJSONObject()
