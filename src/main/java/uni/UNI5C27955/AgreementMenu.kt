/*
 * Menu entry for the user agreement row, routed to the rich-text page under my.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class AgreementMenu : UTSJSONObject {
    constructor() {
    }
    open var key: String = "agreement"
    open var title: String = "用户协议"
    open var url: String = "/pages/my/richtext/index"
}
