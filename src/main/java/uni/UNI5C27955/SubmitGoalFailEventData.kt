/*
 * Failure event that submit reports when no goal has been chosen.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class SubmitGoalFailEventData : UTSJSONObject {
	var type: Number = 4
	var action: String = "SubmitFail"
	var data_id: String = "2"
	constructor()
}
