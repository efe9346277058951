/*
 * Tab bar configuration: text colors, border style, background and four tab items.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import uni.app.TabBarItemAibot
import uni.app.TabBarItemDiagnosis

class TabBar : UTSJSONObject {
    var color: String = "#7A7E83"

    var selectedColor: String = "#3a95fb"

    var borderStyle: String = "black"

    var backgroundColor: String = "#ffffff"

    /**
     * Array order sets tab order: the two uni.app items first, then square, then user. The
     * constructor rebuilds the list with new instances of the same items.
     */
    var list: UTSArray<UTSJSONObject> = _uA(
        TabBarItemAibot(),
        TabBarItemDiagnosis(),
        SquareTabItem(),
        UserTabItem()
    )
    constructor() {
        this.color = "#7A7E83";
        this.selectedColor = "#3a95fb";
        this.borderStyle = "black";
        this.backgroundColor = "#ffffff";
        this.list = _uA(
            TabBarItemAibot(),
            TabBarItemDiagnosis(),
            SquareTabItem(),
            UserTabItem()
        );
    }
}
