/*
 * Sets custom navigation style as the banner page's only style property.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class BannerPageStyle : UTSJSONObject() {
	var navigationStyle: String = "custom"
}
