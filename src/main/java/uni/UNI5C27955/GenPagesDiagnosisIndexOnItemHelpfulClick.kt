/*
 * Handles a tap on an item's helpful mark. It reads the item's id and is_help, awaits
 * updateHelpStatus with the flipped value, and writes the new value back into the same item only
 * when the reply code is 10000. updatingItemId is shared with the caller as an in-flight marker:
 * it is set to the item's id for the request and reset to 0 afterwards.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 指标项「对我有帮助」点击处理：切换 is_help 并调用更新接口
 */
internal suspend fun onItemHelpfulClick(item: UTSJSONObject, updatingItemId: Ref<Number>){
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
    
    // 切换状态：如果当前是有帮助(1)，则设为0；否则设为1
    val currentHelp = item.get("is_help") ?: 0;
    // A value of 1 becomes 0 and any other value becomes 1, so an item marked 2 switches straight
    // to 1.
    val newHelp = if (numberEquals(currentHelp, 1)) 0 else 1;
    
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
        updatingItemId.value = 0;
    }
}
