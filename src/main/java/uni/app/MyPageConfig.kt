/*
 * Pairs the my index route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class MyPageConfig: UTSJSONObject() {
	var path: String = "pages/my/index"
	var style: MyPageStyle = MyPageStyle()
}
