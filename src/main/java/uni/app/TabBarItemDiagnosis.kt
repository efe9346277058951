/*
 * Tab bar entry for the diagnosis page, switching to a separate icon when it is selected.
 */
package uni.app

import io.dcloud.uts.UTSJSONObject

class TabBarItemDiagnosis: UTSJSONObject() {
    var pagePath: String = "pages/diagnosis/index"
    var iconPath: String = "/static/tabbar/diagnosis.png"
    var selectedIconPath: String = "/static/tabbar/diagnosisactive.png"
    var text: String = "诊断报告"
}
