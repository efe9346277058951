/*
 * Pairs the guide loading route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class LoadingPageConfig: UTSJSONObject() {
	var path: String = "pages/guide/loading"
	var style: LoadingPageStyle = LoadingPageStyle()
}
