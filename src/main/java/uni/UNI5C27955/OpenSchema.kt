package uni.UNI5C27955

import android.content.Intent
import android.net.Uri
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.console
import io.dcloud.uts.match
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

fun openSchema(url: String) {
    console.log("url", url)
    try {
        UTSAndroid.getUniActivity()!!.let(fun(activity): Unit {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // resolveActivity returns null when no installed app accepts the view intent.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent)
                return
            } else {
                // No app handles the link; for WeChat links offer to open its store page
                val protocol = (url.match(UTSRegExp("\\w+:\\/\\/", "g")))?.get(0)
                if (protocol == "weixin://") {
                    showModal(ShowModalOptions(title = "提示", content = "未检测到微信客户端，请安装最新版微信", confirmText = "下载微信", success = fun(ref){
                        if (ref.confirm) {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.mm")))
                        }
                    }))
                    return
                }
            }
            showToast(ShowToastOptions(title = "跳转失败，请重试", icon = "none"))
        }
)
    } catch (e: Throwable) {
        console.error("跳转失败:", e.message)
        showToast(ShowToastOptions(title = "跳转失败，请重试", icon = "none"))
    }
}
