/*
 * Tab bar entry for pages/my/index. As in the square entry, pagePath has no leading slash while
 * both icon paths start with one.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class UserTabItem : UTSJSONObject {
    var pagePath: String = "pages/my/index"

    var iconPath: String = "/static/tabbar/user.png"

    var selectedIconPath: String = "/static/tabbar/useractive.png"

    var text: String = "个人中心"
    constructor() {
        this.pagePath = "pages/my/index";
        this.iconPath = "/static/tabbar/user.png";
        this.selectedIconPath = "/static/tabbar/useractive.png";
        this.text = "个人中心";
    }
}
