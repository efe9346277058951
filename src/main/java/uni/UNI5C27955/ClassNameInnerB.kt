/*
 * Another JSON object whose only field is that same className default.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ClassNameInnerB internal constructor() : UTSJSONObject() {
    var className: String = "-important-rounded-none"
}
