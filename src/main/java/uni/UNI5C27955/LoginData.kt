/*
 * Holds phone, code and type, all required as non-null strings.
 */
package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LoginData(
	@JsonNotNull
	var phone: String,
	@JsonNotNull
	var code: String,
	@JsonNotNull
	var type: String
) : UTSObject() {
}
