/*
 * Sets custom navigation style as the index page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class IndexPageStyle : UTSJSONObject() {
	var navigationStyle: String = "custom"
}
