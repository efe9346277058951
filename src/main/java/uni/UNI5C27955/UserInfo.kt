/*
 * Reactive holder for phone and nickname, both empty until onLoad fills them.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class UserInfo : UTSJSONObject {
    constructor() {
    }
    open var phone: String = ""
    open var nickname: String = ""
}
