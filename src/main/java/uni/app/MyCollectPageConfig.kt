/*
 * Pairs the collect page route path with its own style object.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class MyCollectPageConfig: UTSJSONObject() {
	var path: String = "pages/my/myCollect/index"
	var style: MyCollectPageStyle = MyCollectPageStyle()
}
