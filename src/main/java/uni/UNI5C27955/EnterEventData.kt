/*
 * Analytics payload that the guide page reports through ponitReporteData when it mounts.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

open class EnterEventData : UTSJSONObject {
	var type: Number = 4
	var action: String = "in"
	constructor()
}
