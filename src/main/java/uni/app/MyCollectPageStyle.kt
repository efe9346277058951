/*
 * Gives the collect page a fixed bar title and a white background.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class MyCollectPageStyle: UTSJSONObject() {
	var navigationBarTitleText: String = "我的收藏"
	var navigationBarBackgroundColor: String = "#fff"
}
