/*
 * Menu entry for the privacy policy row, which is first in the menu list.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class PrivacyMenu : UTSJSONObject {
    constructor() {
    }
    open var key: String = "privacy"
    open var title: String = "隐私政策"
    open var url: String = "/pages/my/privacyPolicy/index"
}
