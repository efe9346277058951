/*
 * Keeps the default navigation bar with a fixed title and pull-down refresh off.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class RichtextPageStyle: UTSJSONObject() {
	var enablePullDownRefresh: Boolean = false
	var navigationStyle: String = "default"
	var navigationBarTitleText: String = "服务协议"
}
