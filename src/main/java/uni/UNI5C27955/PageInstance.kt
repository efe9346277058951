/*
 * Describes an open page: its path, view instance, query, exposed object and optional style and
 * meta. isCustomNavbar defaults to false.
 */
package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PageInstance(
	@JsonNotNull
	var path: String,
	@JsonNotNull
	var vm: Any,
	var style: UTSJSONObject? = null,
	@JsonNotNull
	var query: UTSJSONObject,
	@JsonNotNull
	var exposed: Any,
	@JsonNotNull
	var isCustomNavbar: Boolean = false,
	var meta: UTSJSONObject? = null
) : UTSObject() {
}
