/*
 * Same className as RotatedClassNameInner, also carrying the rotate-180 class.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class RotatedClassNameInnerB internal constructor() : UTSJSONObject() {
    var className: String = "-important-rounded-none rotate-180"
}
