/*
 * Page entry that binds the route "pages/diagnosis/index" to a default DiagnosisPageStyle.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class DiagnosisPage (
    var path: String = "pages/diagnosis/index",
    var style: DiagnosisPageStyle = DiagnosisPageStyle()
) : UTSJSONObject()
