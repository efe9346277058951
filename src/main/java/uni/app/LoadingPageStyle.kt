/*
 * Sets custom navigation style as the loading page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class LoadingPageStyle: UTSJSONObject() {
	var navigationStyle: String = "custom"
}
