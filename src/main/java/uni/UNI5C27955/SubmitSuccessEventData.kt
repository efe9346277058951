/*
 * Event reported after createFinancial succeeds on the guide page.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class SubmitSuccessEventData : UTSJSONObject {
	var type: Number = 4
	var action: String = "SubmitSuccess"
	constructor()
}
