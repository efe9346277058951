/*
 * Wraps a ClassNameInner in a JSON object under the key inner.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ClassNameHolder internal constructor() : UTSJSONObject() {
    var inner: ClassNameInner = ClassNameInner()
}
