/*
 * Flips the report's is_help flag on the server and updates the local copy only after the server
 * accepts the change; updatingHelp works as a busy flag that drops repeated taps.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun onHelpfulClick(reportInfo: Ref<UTSJSONObject>, updatingHelp: Ref<Boolean>) {
	if (updatingHelp.value) return
	val currentHelp = reportInfo.value["is_help"] ?: 0
	val reportId = reportInfo.value["id"] ?: ""
	if (reportId == "") {
		showToast(ShowToastOptions(title = "缺少报告ID", icon = "none"))
		return
	}
	// Example: is_help 1 becomes 0, while 0, a missing value or anything else becomes 1.
	val nextHelp: Int = if (numberEquals(currentHelp, 1)) {
		0
	} else 1
	try {
		updatingHelp.value = true
		val resp = await(updateHelpStatus(HelpStatusData(reportId, nextHelp.toString())))
		if (numberEquals((resp["code"] ?: 0) as Number, 10000)) {
			reportInfo.value["is_help"] = nextHelp
		} else {
			showToast(ShowToastOptions(title = (resp["message"] ?: "更新失败") as String, icon = "none"))
		}
	}
	catch (e: Throwable) {
		showToast(ShowToastOptions(title = "网络异常，请稍后再试", icon = "none"))
	}
	finally {
		// Cleared in finally so a failure never leaves later taps blocked.
		updatingHelp.value = false
	}
}
