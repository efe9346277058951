/*
 * Pairs an optional className with optional PassThroughProps for text; the no-argument constructor
 * leaves both null, as does omitting either argument.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSObject

open class HeaderPassThrough: UTSObject {
    open var className: String? = null
    open var text: PassThroughProps? = null
    constructor(className: String? = null, text: PassThroughProps? = null) {
        this.className = className
        this.text = text
    }
    constructor()
}
