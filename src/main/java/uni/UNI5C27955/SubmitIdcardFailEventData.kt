/*
 * Failure event that submit reports when the ID card number is empty.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class SubmitIdcardFailEventData : UTSJSONObject {
	var type: Number = 4
	var action: String = "SubmitFail"
	var data_id: String = "1"
	constructor()
}
