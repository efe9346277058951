/*
 * JSON object holding one className string with a fixed default value.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ClassNameInner internal constructor() : UTSJSONObject() {
    var className: String = "-important-rounded-none"
}
