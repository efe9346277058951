/*
 * Menu entry for the account cancellation row, routed to the cancel-account page, listed last.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class CancelMenu : UTSJSONObject {
    constructor() {
    }
    open var key: String = "cancel"
    open var title: String = "注销账号"
    open var url: String = "/pages/my/cancelaccount/index"
}
