/*
 * JSON object whose className adds rotate-180 to the rounded-none class string.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class RotatedClassNameInner internal constructor() : UTSJSONObject() {
    var className: String = "-important-rounded-none rotate-180"
}
