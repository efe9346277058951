/*
 * Part override that gives the menu arrow image a rounded-none class name.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class NoRoundedClass : UTSJSONObject {
    constructor() {
    }
    open var className: String = "-important-rounded-none"
}
