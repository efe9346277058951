/*
 * Pairs the index page route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class IndexPageConfig : UTSJSONObject() {
	var path: String = "pages/index/index"
	var style: IndexPageStyle = IndexPageStyle()
}
