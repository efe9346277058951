/*
 * Wraps a RotatedClassNameInner in a JSON object under the key inner.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class RotatedClassNameHolder internal constructor() : UTSJSONObject() {
    var inner: RotatedClassNameInner = RotatedClassNameInner()
}
