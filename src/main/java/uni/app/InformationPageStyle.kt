/*
 * Sets custom navigation style as the information page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class InformationPageStyle: UTSJSONObject() {
	var navigationStyle: String = "custom"
}
