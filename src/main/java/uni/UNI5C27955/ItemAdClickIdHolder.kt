/*
 * Copies the item's id into a JSON object; it is null when the item has no id.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ItemAdClickIdHolder internal constructor(item: UTSJSONObject) : UTSJSONObject() {
    var id: Any? = item["id"]
}
