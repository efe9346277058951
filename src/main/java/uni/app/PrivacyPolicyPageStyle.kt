/*
 * Keeps the default navigation bar with a fixed title and pull-down refresh off.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class PrivacyPolicyPageStyle: UTSJSONObject() {
	var enablePullDownRefresh: Boolean = false
	var navigationStyle: String = "default"
	var navigationBarTitleText: String = "隐私政策"
}
