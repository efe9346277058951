/*
 * Pairs the record page route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class MyRecordPageConfig: UTSJSONObject() {
	var path: String = "pages/my/myRecord/index"
	var style: MyRecordPageStyle = MyRecordPageStyle()
}
