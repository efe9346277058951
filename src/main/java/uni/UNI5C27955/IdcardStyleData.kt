/*
 * pt style object for the ID card cl-input, which nests the inner text class.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class IdcardStyleData : UTSJSONObject {
	var className: String = "custom-input"
	var inner: IdcardInnerStyleData = IdcardInnerStyleData()
	constructor()
}
