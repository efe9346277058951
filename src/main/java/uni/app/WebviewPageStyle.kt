/*
 * Sets custom navigation style as the webview page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class WebviewPageStyle : UTSJSONObject() {
	var navigationStyle: String = "custom"
}
