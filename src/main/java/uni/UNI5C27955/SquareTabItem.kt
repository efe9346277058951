/*
 * Tab bar entry for the square page with its icons and label. The constructor reassigns the same
 * values the property initializers already set.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class SquareTabItem : UTSJSONObject {
    var pagePath: String = "pages/square/webview"

    var iconPath: String = "/static/tabbar/square.png"

    var selectedIconPath: String = "/static/tabbar/squareactive.png"

    var text: String = "赚钱广场"
    constructor() {
        this.pagePath = "pages/square/webview";
        this.iconPath = "/static/tabbar/square.png";
        this.selectedIconPath = "/static/tabbar/squareactive.png";
        this.text = "赚钱广场";
    }
}
