/*
 * Pairs the login banner route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class BannerPageConfig : UTSJSONObject() {
	var path: String = "pages/login/banner"
	var style: BannerPageStyle = BannerPageStyle()
}
