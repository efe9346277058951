/*
 * Gives the record page a fixed bar title and a white background.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class MyRecordPageStyle: UTSJSONObject() {
	var navigationBarTitleText: String = "我的记录"
	var navigationBarBackgroundColor: String = "#fff"
}
