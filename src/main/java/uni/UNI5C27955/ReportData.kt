/*
 * JSON object carrying one showLoading flag, false after construction.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ReportData : UTSJSONObject {
    var showLoading: Boolean = false
    constructor() {
        this.showLoading = false;
    }
}
