/*
 * pt style object for the name cl-input, which nests the inner text class.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class UsernameStyleData : UTSJSONObject {
	var className: String = "custom-input"
	var inner: UsernameInnerStyleData = UsernameInnerStyleData()
	constructor()
}
