/*
 * Failure event that next reports when it rejects the entered name.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class NextUsernameFailEventData : UTSJSONObject {
	var type: Number = 4
	var action: String = "SubmitFail"
	var data_id: String = "0"
	constructor()
}
