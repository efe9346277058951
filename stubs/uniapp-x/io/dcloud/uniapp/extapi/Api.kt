// Stand-in for the uni-app x runtime (io.dcloud.uniapp.extapi): the uni.* APIs that the app calls.
// Toasts, modals and action sheets are overlays that the host shows and lets the user answer;
// storage is a JSON file whose path is a host setting; request is real HTTP (JDK client).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.host.Json
import io.dcloud.uniapp.host.Loop
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetFail
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniExit.ExitOptions
import uts.sdk.modules.DCloudUniExit.ExitSuccess
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult
import uts.sdk.modules.DCloudUniPrivacy.PrivacyChangeResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

open class AsyncApiSuccessResult(val errMsg: String)
class NavigateFail(val errMsg: String)

/** An overlay on top of the page: a modal or an action sheet, with the buttons the user may tap. */
class Overlay(val title: String, val buttons: List<String>, val onTap: (Int) -> Unit)

/** The state behind the APIs, which the host reads, resets and sets up. */
object UniState {
    var storageFile: File? = null
    var channel = ""
    val storage = LinkedHashMap<String, Any?>()
    var privacyAgreed = false
    val privacyListeners = LinkedHashMap<Int, (PrivacyChangeResult) -> Unit>()
    private var nextListener = 1
    val toasts = ArrayList<String>()
    var toastUntil = -1L
    val overlays = ArrayList<Overlay>()
    var exited = false
    val events = LinkedHashMap<String, MutableList<Any>>()

    fun reset() {
        storageFile = null; channel = ""; storage.clear(); privacyAgreed = false; privacyListeners.clear()
        toasts.clear(); toastUntil = -1; overlays.clear(); exited = false; events.clear()
    }

    fun load() {
        storage.clear()
        val f = storageFile ?: return
        if (!f.exists()) return
        val saved = Json.parse(f.readText()) as? UTSJSONObject ?: return
        (saved["storage"] as? UTSJSONObject)?.toMap()?.let { storage.putAll(it) }
        privacyAgreed = saved["privacyAgreed"] == true
    }

    fun save() {
        storageFile?.writeText(Json.stringify(mapOf("storage" to storage, "privacyAgreed" to privacyAgreed)))
    }

    fun addPrivacyListener(l: (PrivacyChangeResult) -> Unit): Int = nextListener++.also { privacyListeners[it] = l }

    fun setPrivacy(agreed: Boolean) {
        privacyAgreed = agreed
        save()
        privacyListeners.values.toList().forEach { it(PrivacyChangeResult(!agreed)) }
    }

    /** The toast shown now, if its time has not run out. */
    fun currentToast(): String? = if (Loop.now < toastUntil) toasts.lastOrNull() else null
}

// --- router ---------------------------------------------------------------------------------

fun navigateTo(options: NavigateToOptions) = Router.navigate("navigateTo", options.url, options.success, options.fail)
fun reLaunch(options: ReLaunchOptions) = Router.navigate("reLaunch", options.url, options.success, options.fail)
fun switchTab(options: SwitchTabOptions) = Router.navigate("switchTab", options.url, options.success, options.fail)
fun navigateBack(options: NavigateBackOptions?) = Router.back(options?.delta?.toInt() ?: 1)

// --- prompts --------------------------------------------------------------------------------

fun showToast(options: ShowToastOptions) {
    UniState.toasts.add(options.title)
    UniState.toastUntil = Loop.now + (options.duration ?: 1500).toLong()
}

fun showModal(options: ShowModalOptions) {
    val buttons = if (options.showCancel) listOf(options.cancelText, options.confirmText) else listOf(options.confirmText)
    val title = listOfNotNull(options.title, options.content).filter { it.isNotEmpty() }.joinToString("：")
    lateinit var overlay: Overlay
    overlay = Overlay(title, buttons) { i ->
        UniState.overlays.remove(overlay)
        val confirm = buttons[i] == options.confirmText && (i == buttons.size - 1)
        options.success?.invoke(ShowModalSuccess(confirm, !confirm))
    }
    UniState.overlays.add(overlay)
}

fun showActionSheet(options: ShowActionSheetOptions) {
    lateinit var overlay: Overlay
    overlay = Overlay("", options.itemList + "取消") { i ->
        UniState.overlays.remove(overlay)
        if (i < options.itemList.size) options.success?.invoke(ShowActionSheetSuccess(i))
        else options.fail?.invoke(ShowActionSheetFail("showActionSheet:fail cancel"))
    }
    UniState.overlays.add(overlay)
}

// --- storage ---------------------------------------------------------------------------------

fun setStorageSync(key: String, data: Any) { UniState.storage[key] = data; UniState.save() }

/** A missing key reads as "". */
fun getStorageSync(key: String): Any? = if (UniState.storage.containsKey(key)) UniState.storage[key] else ""

fun clearStorageSync() { UniState.storage.clear(); UniState.save() }

// --- app and privacy ---------------------------------------------------------------------------

fun getAppBaseInfo(options: GetAppBaseInfoOptions? = null): GetAppBaseInfoResult = GetAppBaseInfoResult("__UNI__5C27955", UniState.channel)

fun getPrivacySetting(options: GetPrivacySettingOptions) {
    Loop.microtask { options.success?.invoke(GetPrivacySettingSuccessResult(!UniState.privacyAgreed)) }
}

fun onPrivacyAuthorizationChange(callback: (PrivacyChangeResult) -> Unit): Number = UniState.addPrivacyListener(callback)

fun offPrivacyAuthorizationChange(id: Number) { UniState.privacyListeners.remove(id.toInt()) }

fun resetPrivacyAuthorization() = UniState.setPrivacy(false)

/**
 * Exiting only sets a flag that the host reads; the real uni.exit closes the app.
 */
fun exit(options: ExitOptions? = null) {
    UniState.exited = true
    options?.success?.invoke(ExitSuccess("exit:ok"))
}

// --- global events -----------------------------------------------------------------------------

fun `$on`(eventName: String, callback: Any) { UniState.events.getOrPut(eventName) { ArrayList() }.add(callback) }

fun `$off`(eventName: String, callback: Any? = null) {
    if (callback == null) UniState.events.remove(eventName) else UniState.events[eventName]?.remove(callback)
}

fun `$emit`(eventName: String, vararg args: Any?) {
    UniState.events[eventName]?.toList()?.forEach { invokeHandler(it, *args) }
}

// --- network -----------------------------------------------------------------------------------

private val http: HttpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()

/** Real HTTP through the JDK client; the reply is parsed as JSON and handed back on the loop. */
fun request(options: RequestOptions) {
    // The timeout is fixed at 20 s and options.timeout is never read, whereas uni.request honours
    // that option and waits 60 s by default.
    val builder = HttpRequest.newBuilder(URI.create(options.url)).timeout(Duration.ofSeconds(20))
    options.header?.forEach { (k, v) -> builder.header(k, v) }
    // Data becomes the request body for every method, GET included, unlike uni.request, which
    // turns the data of a GET into a query string.
    val body = options.data?.let { if (it is String) it else Json.stringify(it) }
    // Content-Type is always application/json here and is added beside any that the caller's
    // header gives, whereas uni.request lets a caller's content-type replace its default.
    builder.header("Content-Type", "application/json")
    builder.method(options.method.uppercase(), if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
    Loop.beginExternal()
    http.sendAsync(builder.build(), HttpResponse.BodyHandlers.ofString()).whenComplete { res, err ->
        Loop.complete {
            if (err != null) options.fail?.invoke(RequestFail("request:fail " + (err.cause ?: err).toString()))
            else options.success?.invoke(RequestSuccess(runCatching { Json.parse(res.body()) }.getOrElse { res.body() }, res.statusCode()))
        }
    }
}
