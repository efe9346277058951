package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

/**
 * toggleDetail 使用的数据对象：type 为 6，action 为 clickDetail
 */
class GenPagesDiagnosisIndexToggleDetail : UTSJSONObject() {
    /**
     * Every new instance starts with these values; callers may overwrite either field.
     */
    var type: Number = 6
    var action: String = "clickDetail"
}
