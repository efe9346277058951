/*
 * Tab bar entry pointing at the index page, using one icon for both states.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class TabBarItemAibot: UTSJSONObject() {
    var pagePath: String = "pages/index/index"
    var iconPath: String = "/static/tabbar/aibot.png"
    var selectedIconPath: String = "/static/tabbar/aibot.png"
    var text: String = "智能助手"
}
