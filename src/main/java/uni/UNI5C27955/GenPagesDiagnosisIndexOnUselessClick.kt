/*
 * Applies the not-useful toggle to the whole report in reportInfo rather than to a single item.
 * One boolean guards it, so any second tap is ignored while a request is pending. On code 10000
 * the new is_help is set on reportInfo.value in place; otherwise the reply message or a network
 * toast is shown and the local value stays unchanged.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 这对我没有用 点击：切换状态并调用更新接口
 * 当前为 2 时点击设为 0，否则设为 2
 */
internal suspend fun onUselessClick(updatingHelp: Ref<Boolean>, reportInfo: Ref<UTSJSONObject>){
    if (updatingHelp.value) {
        return
    }
    
    val currentHelp = reportInfo.value.get("is_help") ?: 0;
    // A missing id falls back to an empty string, which the next check rejects before any request
    // is made.
    val id = reportInfo.value.get("id") ?: ""
    
    if (id == "") {
        showToast(ShowToastOptions(
            title = "缺少报告ID",
            icon = "none"
        ))
        return
    }
    
    // 切换状态：如果当前是2，则设为0；否则设为2
    val newHelp = if (numberEquals(currentHelp, 2)) 0 else 2;
    
    try {
        updatingHelp.value = true;
        
        val result = await(updateHelpStatus(HelpStatusData(
            report_id = id,
            is_help = newHelp.toString()
        )));
        
        // 判断接口返回码
        val code = (result.get("code") ?: 0) as Number;
        if (numberEquals(code, 10000)) {
            // 更新成功，本地更新状态
            reportInfo.value.set("is_help", newHelp);
        } else {
            // 更新失败，显示错误提示
            val message = result.get("message") ?: "更新失败";
            showToast(ShowToastOptions(
                title = message as String,
                icon = "none"
            ))
        }
    } catch (e: Throwable) {
        // 网络错误或其他异常
        showToast(ShowToastOptions(
            title = "网络异常，请稍后再试",
            icon = "none"
        ))
    } finally {
        updatingHelp.value = false;
    }
}
