/*
 * Loads the financial report and writes its details and its list into two reactive refs. A
 * response code of 10000 counts as success; any other code shows the server message, and a thrown
 * error shows a network toast.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun fetchReport(
	reportInfo: Ref<UTSJSONObject>,
	reportList: Ref<UTSArray<UTSJSONObject>>
) {
	try {
		val resp: UTSJSONObject = await(getFinancialReportInfo())
		// A missing code falls back to 0, which is handled as a failure.
		if (numberEquals((resp["code"] ?: 0) as Number, 10000)) {
			val _data = (resp["data"] ?: UTSJSONObject()) as UTSJSONObject
			val reportData = (_data["rport_info"] ?: UTSJSONObject()) as UTSJSONObject
			reportInfo.value = reportData
			reportList.value = (_data["rport_list"] ?: UTSArray<UTSJSONObject>()) as UTSArray<UTSJSONObject>
		} else {
			showToast(ShowToastOptions(title = (resp["message"] ?: "获取失败") as String, icon = "none"))
		}
	}
	catch (e: Throwable) {
		showToast(ShowToastOptions(title = "网络异常，请稍后再试", icon = "none"))
	}
}
