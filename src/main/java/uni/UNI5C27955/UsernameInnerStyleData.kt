/*
 * Class name for the inner text of the name cl-input on the guide page.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class UsernameInnerStyleData : UTSJSONObject {
	var className: String = "custom-input-inner"
	constructor()
}
