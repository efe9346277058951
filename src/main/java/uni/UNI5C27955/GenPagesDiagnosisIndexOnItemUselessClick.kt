/*
 * Handles a tap on an item's not-useful mark in the same way. It rejects a missing id and a repeat
 * tap on the item already in flight, then awaits updateHelpStatus with is_help sent as a string.
 * The item is updated only on code 10000; otherwise the reply message or a fallback toast is
 * shown.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 指标项「这对我没有用」点击处理：切换 is_help 并调用更新接口
 * 当前为 2 时点击设为 0，否则设为 2
 */
internal suspend fun onItemUselessClick(item: UTSJSONObject, updatingItemId: Ref<Number>){
    val id = item.get("id") ?: 0;
    if (numberEquals(id, 0)) {
        showToast(ShowToastOptions(
            title = "缺少指标ID",
            icon = "none"
        ))
        return
    }
    
    // 防止重复点击
    if (numberEquals(updatingItemId.value, id)) {
        return
    }
    
    // 切换状态：如果当前是2，则设为0；否则设为2
    val currentHelp = item.get("is_help") ?: 0;
    // A value of 2 becomes 0 and anything else becomes 2, so an item marked 1 moves straight to 2.
    val newHelp = if (numberEquals(currentHelp, 2)) 0 else 2;
    
    try {
        updatingItemId.value = id as Number;
        
        val result = await(updateHelpStatus(HelpStatusData(
            report_id = id,
            is_help = newHelp.toString()
        )));
        
        // 判断接口返回码
        val code = (result.get("code") ?: 0) as Number;
        if (numberEquals(code, 10000)) {
            // 更新成功，本地更新状态
            item.set("is_help", newHelp);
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
        // Resetting to 0 in finally re-enables taps after success, failure or an exception.
        updatingItemId.value = 0;
    }
}
