/*
 * Sets custom navigation style as the my page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class MyPageStyle: UTSJSONObject() {
	var navigationStyle: String = "custom"
}
