/*
 * Carries phone and scene strings as one UTSObject; the only constructor sets both, so neither
 * lateinit field stays uninitialized.
 */
package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetCaptchaType: UTSObject {
    @JsonNotNull
    open lateinit var phone: String
    @JsonNotNull
    open lateinit var scene: String
    constructor(phone: String, scene: String) {
        this.phone = phone
        this.scene = scene
    }
}
