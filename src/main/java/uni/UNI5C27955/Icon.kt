/*
 * Holds a font string and a text string as one UTSObject; the only constructor requires both, so
 * neither lateinit field is left unset.
 */
package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Icon: UTSObject {
    @JsonNotNull
    open lateinit var font: String
    @JsonNotNull
    open lateinit var text: String
    constructor(font: String, text: String) {
        this.font = font
        this.text = text
    }
}
