package uni.UNI5C27955

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Fields are typed Any, so readers must check the actual type before use.
 */
open class HelpStatusData: UTSObject {
    @JsonNotNull
    open var id: Any
    @JsonNotNull
    open var is_help: Any
    constructor(id: Any, is_help: Any) {
        this.id = id
        this.is_help = is_help
    }
}
