/*
 * Sets custom navigation style as the privacy page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class PrivacyPageStyle : UTSJSONObject() {
	var navigationStyle: String = "custom"
}
