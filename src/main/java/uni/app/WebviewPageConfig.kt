/*
 * Pairs the square webview route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class WebviewPageConfig : UTSJSONObject() {
	var path: String = "pages/square/webview"
	var style: WebviewPageStyle = WebviewPageStyle()
}
