/*
 * Pairs the rich text route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class RichtextPageConfig: UTSJSONObject() {
	var path: String = "pages/my/richtext/index"
	var style: RichtextPageStyle = RichtextPageStyle()
}
