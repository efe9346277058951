/*
 * Pairs the guide information route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class InformationPageConfig: UTSJSONObject() {
	var path: String = "pages/guide/information"
	var style: InformationPageStyle = InformationPageStyle()
}
