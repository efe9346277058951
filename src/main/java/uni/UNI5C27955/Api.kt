/*
 * Sends every API call through post, which wraps one uni request in a promise that carries the
 * stored token, and gives each server path a thin wrapper. Callers of the wrappers get the raw `{
 * code, message, data }` reply and check code themselves: a reply resolves whatever its code, and
 * only a failed request or a non-JSON body rejects. The fix-star pair instead await the promise
 * and fold every failure into a result object with code -1, so a failed call returns rather than
 * throws. ponitReporteData posts an event and drops the outcome.
 */
package uni.UNI5C27955

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.request
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniNetwork.RequestOptions

/**
 * POSTs [data] as JSON to the API server with the stored token; resolves with the reply
 * `{ code, message, data }` and rejects when the request fails.
 */
fun post(path: String, data: Any): UTSPromise<UTSJSONObject> {
	return UTSPromise(fun(resolve, reject) {
		// Read on every call, so a sign-in or a cleared token takes effect on the very next
		// request.
		val token = getStorageSync("token") as? String ?: ""
		request(RequestOptions(url = API_BASE_URL + path, method = "POST", header = mapOf("token" to token), data = data, success = fun(res) {
			val body = res.data
			// A non-JSON body, such as an error page, rejects with the HTTP status in the message.
			if (body is UTSJSONObject) resolve(body) else reject("服务异常(" + res.statusCode + ")")
		}, fail = fun(err) {
			reject(err.errMsg)
		}))
	})
}

fun questionList(data: UTSJSONObject) = post("/api/question/list", data)
fun getDetail(data: UTSJSONObject) = post("/api/question/detail", data)
fun submitPropose(data: UTSJSONObject) = post("/api/question/propose", data)
fun getCaptcha(data: GetCaptchaType) = post("/api/sms/send", data)
fun login(data: LoginData) = post("/api/user/login", data)
fun verifyIdentity(data: VerifyIdentityDTO) = post("/api/user/verify", data)
fun getHealthGoalsList() = post("/api/goal/list", UTSJSONObject())
fun createFinancial(data: CreateDTO) = post("/api/financial/create", data)
fun getFinancialReportInfo() = post("/api/report/info", UTSJSONObject())
fun updateHelpStatus(data: HelpStatusData) = post("/api/report/help", data)
fun feedbackAdd(data: UTSJSONObject) = post("/api/feedback/add", data)
fun codeLogoutUser(data: exitUser) = post("/api/user/cancel", data)
fun financialSquareList(data: UTSJSONObject) = post("/api/square/list", data)
fun collectList(data: UTSJSONObject) = post("/api/info/collect", data)
fun getInfoLogList(data: UTSJSONObject) = post("/api/info/log", data)
fun infoDetail(data: UTSJSONObject) = post("/api/info/detail", data)

/** Reply of the fix-star report service: code 200 is success. */
class FixstarInfoResult(val code: Number, val data: UTSJSONObject, val msg: String)

/** Reply of the fix-star vote service: code 0 is success. */
class FixstarStarResult(val code: Number, val msg: String)

suspend fun getInfo(data: UTSJSONObject): FixstarInfoResult {
	return try {
		val res = post("/api/fixstar/info", data).await()
		// A reply without code also yields -1, so callers cannot tell it apart from a network
		// failure.
		FixstarInfoResult(res.getNumber("code") ?: -1, res.getJSON("data") ?: UTSJSONObject(), res.getString("msg") ?: "")
	} catch (e: Throwable) {
		FixstarInfoResult(-1, UTSJSONObject(), "网络异常，请稍后再试")
	}
}

suspend fun giveAFixStars(uniqueFixstarId: String, tags: UTSArray<String>, indicatorId: Number? = null): FixstarStarResult {
	val body = UTSJSONObject()
	body["unique_fixstar_id"] = uniqueFixstarId
	body["tags"] = tags
	// The key is left out entirely when no indicator is given, rather than sent as null.
	if (indicatorId != null) body["indicator_id"] = indicatorId
	return try {
		val res = post("/api/fixstar/star", body).await()
		FixstarStarResult(res.getNumber("code") ?: -1, res.getString("msg") ?: "")
	} catch (e: Throwable) {
		FixstarStarResult(-1, "网络异常，请稍后再试")
	}
}

/** Reports an analytics event with the device's OAID and the channel; the reply is not read. */
fun ponitReporteData(data: UTSJSONObject) {
	val body = UTSJSONObject(data.toMap())
	body["oaid"] = getStorageSync("oaid")
	// Falls back to APP_channel when the app base info reports an empty channel.
	body["channel"] = getAppBaseInfo().channel.ifEmpty { APP_channel }
	post("/api/event", body).catch(fun(_: Any?) {})
}
