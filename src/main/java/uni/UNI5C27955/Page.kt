/*
 * Route entry with a required path and optional style and meta objects.
 */
package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Page(
	@JsonNotNull
	var path: String,
	var style: UTSJSONObject? = null,
	var meta: UTSJSONObject? = null
) : UTSObject() {
}
