/*
 * Same shape as ClassNameInner: one className field with the same default string.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ClassNameInnerA internal constructor() : UTSJSONObject() {
    var className: String = "-important-rounded-none"
}
