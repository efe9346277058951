/*
 * Holds two untyped values, id and is_help; the constructor's report_id argument is what gets
 * stored in id.
 */
package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HelpStatusData: UTSObject {
    @JsonNotNull
    open lateinit var id: Any
    @JsonNotNull
    open lateinit var is_help: Any
    constructor(report_id: Any, is_help: Any) {
        this.id = report_id
        this.is_help = is_help
    }
}
