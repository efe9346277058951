// Stand-in for the app's API server (the real server can't be had): JDK HttpServer on 127.0.0.1, state in a
// JSON file between starts (in memory only when made without one).
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Clock
import java.time.LocalDate
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A failure reply in the common shape: {code, message, data:null}. */
private class ApiError(val code: Int, override val message: String) : RuntimeException(message)

private class SmsCode(val code: String, val expiresAt: Long, var used: Boolean = false)
private class User(val phone: String, val nickname: String) {
    var isGuide = 0
    var profile: Profile? = null
    var report: Report? = null
    val readLog = ArrayList<Int>()            // article ids, most recent first
}
private class Rated(val indicator: Indicator, val score: Int, val rating: String)
private class Report(val id: Int, val items: List<Rated>, val rating: String) {
    var isHelp = 0
    val indicatorHelp = HashMap<Int, Int>()   // indicator_id -> 0/1/2
}
private class StarVote(val phone: String?, val fixstarId: String, val tags: List<String>, val indicatorId: Int?)
private class Note(val phone: String, val content: String, val at: Long)

/** [stateFile]: where the state is kept between starts (SMS codes aside); null keeps it in memory only. */
class ApiServer(port: Int = 0, private val stateFile: File? = null) {
    private val requestedPort = port
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    private val random = SecureRandom()
    private val lock = Any()
    private val content = Content.load()

    // State, guarded by lock.
    private val users = HashMap<String, User>()           // phone -> user
    private val tokens = HashMap<String, String>()        // token -> phone
    private val codes = HashMap<String, SmsCode>()        // "phone|scene" -> code
    private val stars = ArrayList<StarVote>()
    private val messages = ArrayList<Note>()              // /api/question/propose
    private val feedback = ArrayList<Note>()              // /api/feedback/add
    private var nextReportId = 1001
    private var savedState = ""

    /** The time source (codes expire after 5 minutes; ages are computed from it). Tests may replace it. */
    @Volatile var clock: Clock = Clock.systemDefaultZone()

    val port: Int get() = http?.address?.port ?: requestedPort
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val log: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun start(): ApiServer {
        check(http == null) { "already started" }
        if (stateFile != null && stateFile.isFile) synchronized(lock) { load(JsonParser.parseString(stateFile.readText(Charsets.UTF_8)).asJsonObject) }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "api-server").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        server.start()
        http = server
        pool = executor
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
        pool = null
    }

    private fun log(line: String) {
        log += line
        println(line)
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimEnd('/')
        val token = ex.requestHeaders.getFirst("token")?.trim().orEmpty()
        val raw = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val reply: JsonObject = try {
            val body: JsonElement = if (raw.isBlank()) JsonObject() else try {
                JsonParser.parseString(raw)
            } catch (e: Exception) { throw ApiError(40003, "参数格式不正确") }
            val obj = if (body.isJsonObject) body.asJsonObject else JsonObject()
            synchronized(lock) { try { route(path, obj, body, token) } finally { save() } }
        } catch (e: ApiError) {
            fail(e.code, e.message)
        } catch (e: Exception) {
            log("ERROR $path ${e.javaClass.simpleName}: ${e.message}")
            fail(50000, "服务器繁忙，请稍后再试")
        }
        val bytes = gson.toJson(reply).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, b: JsonObject, raw: JsonElement, token: String): JsonObject = when (path) {
        "/api/sms/send" -> smsSend(b)
        "/api/user/login" -> login(b)
        "/api/user/verify" -> verify(b, user(token))
        "/api/goal/list" -> ok("获取成功", JsonArray().apply { content.goals.forEach { add(obj("id" to it.id, "title" to it.title)) } })
        "/api/financial/create" -> financialCreate(b, user(token))
        "/api/report/info" -> reportInfo(user(token))
        "/api/report/help" -> reportHelp(b, user(token))
        "/api/fixstar/info" -> fixstarInfo(token)
        "/api/fixstar/star" -> fixstarStar(b, token)
        "/api/question/list" -> questionList(b)
        "/api/question/detail" -> questionDetail(b)
        "/api/question/propose" -> note(b, user(token), messages, "请填写留言内容", "留言成功")
        "/api/feedback/add" -> note(b, user(token), feedback, "请填写反馈内容", "反馈成功")
        "/api/user/cancel" -> cancel(b, user(token))
        "/api/square/list" -> squareList(b)
        "/api/info/collect" -> user(token).let { articles(b, content.articles.filter { it.collected }) }
        "/api/info/log" -> user(token).let { u -> articles(b, u.readLog.mapNotNull { id -> content.articles.find { it.id == id } }) }
        "/api/info/detail" -> infoDetail(b, user(token))
        "/api/event" -> {
            log("EVENT ${userOrNull(token)?.phone ?: "-"} ${gson.toJson(raw)}")
            ok("ok", null)
        }
        else -> fail(40400, "接口不存在")
    }

    // ---- the state file ----

    private fun state(): JsonObject = obj(
        "users" to users.values.map { u ->
            obj("phone" to u.phone, "nickname" to u.nickname, "is_guide" to u.isGuide, "read_log" to u.readLog,
                "profile" to u.profile?.let { obj("username" to it.username, "idcard" to it.idcard, "goal_id" to it.goalId) },
                "report" to u.report?.let { r ->
                    obj("id" to r.id, "rating" to r.rating, "is_help" to r.isHelp, "indicator_help" to r.indicatorHelp,
                        "items" to r.items.map { obj("indicator_id" to it.indicator.id, "score" to it.score, "rating" to it.rating) })
                })
        },
        "tokens" to tokens,
        "next_report_id" to nextReportId,
        "stars" to stars.map { obj("phone" to it.phone, "fixstar_id" to it.fixstarId, "tags" to it.tags, "indicator_id" to it.indicatorId) },
        "messages" to messages.map(::noteJson),
        "feedback" to feedback.map(::noteJson),
    )

    private fun noteJson(n: Note) = obj("phone" to n.phone, "content" to n.content, "at" to n.at)

    private fun load(s: JsonObject) {
        s.arr("users").map { it.asJsonObject }.forEach { o ->
            val u = User(o.str("phone"), o.str("nickname"))
            u.isGuide = o.int("is_guide")
            o.arr("read_log").forEach { u.readLog.add(it.asInt) }
            o.get("profile")?.takeIf { it.isJsonObject }?.asJsonObject?.let { u.profile = Profile(it.str("username"), it.str("idcard"), it.int("goal_id")) }
            o.get("report")?.takeIf { it.isJsonObject }?.asJsonObject?.let { r ->
                val items = r.arr("items").map { it.asJsonObject }.mapNotNull { i ->
                    content.indicators.find { it.id == i.int("indicator_id") }?.let { Rated(it, i.int("score"), i.str("rating")) }
                }
                u.report = Report(r.int("id"), items, r.str("rating")).apply {
                    isHelp = r.int("is_help")
                    r.getAsJsonObject("indicator_help")?.entrySet()?.forEach { (k, v) -> indicatorHelp[k.toInt()] = v.asInt }
                }
            }
            users[u.phone] = u
        }
        s.getAsJsonObject("tokens")?.entrySet()?.forEach { (k, v) -> tokens[k] = v.asString }
        nextReportId = s.get("next_report_id")?.asInt ?: nextReportId
        s.arr("stars").map { it.asJsonObject }.forEach { o ->
            stars += StarVote(o.get("phone")?.takeIf { !it.isJsonNull }?.asString, o.str("fixstar_id"),
                o.arr("tags").map { it.asString }, o.get("indicator_id")?.takeIf { !it.isJsonNull }?.asInt)
        }
        s.arr("messages").forEach { messages += noteOf(it.asJsonObject) }
        s.arr("feedback").forEach { feedback += noteOf(it.asJsonObject) }
        savedState = gson.toJson(state())
    }

    private fun noteOf(o: JsonObject) = Note(o.str("phone"), o.str("content"), o.get("at")?.asLong ?: 0)

    /** Writes the state file when the state differs from what it holds. */
    private fun save() {
        if (stateFile == null) return
        val text = gson.toJson(state())
        if (text == savedState) return
        stateFile.writeText(text, Charsets.UTF_8)
        savedState = text
    }

    // ---- endpoints ----

    private fun smsSend(b: JsonObject): JsonObject {
        val phone = b.text("phone")
        val scene = b.text("scene")
        if (!isPhone(phone)) throw ApiError(40001, "手机号格式不正确")
        if (scene != "2" && scene != "3") throw ApiError(40003, "参数错误")
        if (scene == "3" && phone !in users) throw ApiError(40004, "用户不存在")
        val code = "%06d".format(random.nextInt(1_000_000))
        codes["$phone|$scene"] = SmsCode(code, now() + 5 * 60_000)
        log("SMS to $phone: $code")
        return ok("验证码已发送", null)
    }

    /** Consumes the code of (phone, scene) if it matches and is still valid; else 40002. */
    private fun useCode(phone: String, scene: String, code: String) {
        val c = codes["$phone|$scene"]
        if (code.isEmpty() || c == null || c.used || now() > c.expiresAt || c.code != code) {
            throw ApiError(40002, "验证码错误或已过期")
        }
        c.used = true
        codes.remove("$phone|$scene")
    }

    private fun login(b: JsonObject): JsonObject {
        val phone = b.text("phone")
        if (!isPhone(phone)) throw ApiError(40001, "手机号格式不正确")
        useCode(phone, "2", b.text("code"))
        val u = users.getOrPut(phone) { User(phone, "用户" + phone.takeLast(4)) }
        val token = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = phone
        val info = obj("phone" to u.phone, "nickname" to u.nickname, "is_guide" to u.isGuide)
        return ok("登录成功", obj("token" to token, "user_info" to info))
    }

    /** Checks name and ID number (40003); returns them trimmed, the ID upper-cased. */
    private fun identity(b: JsonObject): Pair<String, String> {
        val name = b.text("username")
        val id = b.text("idcard").uppercase()
        if (!IdCheck.validName(name)) throw ApiError(40003, "姓名格式不正确")
        if (IdCheck.birthDate(id, today()) == null) throw ApiError(40003, "身份证号不正确")
        return name to id
    }

    private fun verify(b: JsonObject, u: User): JsonObject {
        identity(b)
        return ok("核验通过", null)
    }

    private fun financialCreate(b: JsonObject, u: User): JsonObject {
        val (name, id) = identity(b)
        val goalId = b.number("goal_id")
        if (goalId == null || content.goals.none { it.id == goalId }) throw ApiError(40003, "请选择资产健康目标")
        val p = Profile(name, id, goalId)
        u.profile = p
        u.isGuide = 1
        val items = content.indicators.map { ind ->
            val s = content.score(ind, p, today())
            Rated(ind, s, content.grade(s))
        }
        val overall = content.grade(Math.round(items.map { it.score }.average()).toInt())
        u.report = Report(nextReportId++, items, overall)
        return ok("提交成功", null)
    }

    private fun indicatorJson(r: Report, it: Rated) = obj(
        "id" to it.indicator.id,
        "indicator_id" to it.indicator.id,
        "indicator_name" to it.indicator.name,
        "indicator_rating" to it.rating,
        "rating_content" to (it.indicator.ratingContent[it.rating] ?: ""),
        "indicator_desc" to it.indicator.desc,
        "is_help" to (r.indicatorHelp[it.indicator.id] ?: 0),
        "assistant" to obj("title" to it.indicator.assistantTitle, "id" to it.indicator.assistantId),
    )

    private fun summaryJson(r: Report) = obj(
        "id" to r.id,
        "indicator_name" to content.reportName,
        "indicator_rating" to r.rating,
        "rating_content" to (content.reportContent[r.rating] ?: ""),
        "is_help" to r.isHelp,
    )

    private fun reportInfo(u: User): JsonObject {
        val r = u.report ?: throw ApiError(40005, "暂无报告")
        val list = JsonArray().apply { r.items.forEach { add(indicatorJson(r, it)) } }
        return ok("获取成功", obj("rport_info" to summaryJson(r), "rport_list" to list))
    }

    /** id = the report id (the report's vote) or one of its indicator ids (that indicator's vote). */
    private fun reportHelp(b: JsonObject, u: User): JsonObject {
        val r = u.report
        val id = b.number("id")
        if (r == null || id == null || (id != r.id && r.items.none { it.indicator.id == id })) {
            throw ApiError(40006, "报告不存在")
        }
        val help = b.text("is_help")
        if (help !in setOf("0", "1", "2")) throw ApiError(40003, "参数错误")
        if (id == r.id) r.isHelp = help.toInt() else r.indicatorHelp[id] = help.toInt()
        return ok("操作成功", null)
    }

    private fun fixstarInfo(token: String): JsonObject {
        val u = userOrNull(token) ?: return obj("code" to 401, "msg" to "请先登录", "data" to JsonObject())
        val r = u.report ?: return obj("code" to 404, "msg" to "暂无报告", "data" to JsonObject())
        val data = summaryJson(r)
        data.add("htmlExtraS", JsonArray().apply { r.items.forEach { add(indicatorJson(r, it)) } })
        return obj("code" to 200, "msg" to "ok", "data" to data)
    }

    private fun fixstarStar(b: JsonObject, token: String): JsonObject {
        val u = userOrNull(token) ?: return obj("code" to 401, "msg" to "请先登录")
        val hasIndicator = b.has("indicator_id") && !b.get("indicator_id").isJsonNull
        val indicatorId = if (hasIndicator) b.number("indicator_id") else null
        if (hasIndicator && (indicatorId == null || content.indicators.none { it.id == indicatorId })) {
            return obj("code" to 404, "msg" to "指标不存在")
        }
        val tags = b.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray?.map { if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()
        stars += StarVote(u.phone, b.text("unique_fixstar_id"), tags, indicatorId)
        val count = stars.count { it.fixstarId == b.text("unique_fixstar_id") && it.indicatorId == indicatorId }
        log("STAR ${u.phone} ${b.text("unique_fixstar_id")} indicator=${indicatorId ?: "-"} tags=$tags (total $count)")
        return obj("code" to 0, "msg" to "感谢您的反馈")
    }

    private fun questionList(b: JsonObject): JsonObject {
        val page = pageOf(b)
        val totalPage = (content.questions.size + 3) / 4
        if (page < 1 || page > totalPage) throw ApiError(40003, "页码超出范围")
        val list = JsonArray()
        content.questions.drop((page - 1) * 4).take(4).forEach { list.add(obj("id" to it.id, "title" to it.title, "content" to it.content)) }
        return ok("获取成功", obj("title" to content.questionTitle, "total_page" to totalPage, "pic" to content.questionPic, "list" to list))
    }

    private fun questionDetail(b: JsonObject): JsonObject {
        val q = content.questions.find { it.id == b.number("id") } ?: throw ApiError(40004, "问题不存在")
        return ok("获取成功", obj("title" to q.title, "content" to q.content))
    }

    private fun note(b: JsonObject, u: User, into: MutableList<Note>, emptyMessage: String, okMessage: String): JsonObject {
        val text = b.text("content")
        if (text.isEmpty()) throw ApiError(40003, emptyMessage)
        into += Note(u.phone, text, now())
        return ok(okMessage, null)
    }

    private fun cancel(b: JsonObject, u: User): JsonObject {
        if (b.text("phone") != u.phone) throw ApiError(40003, "手机号不匹配")
        useCode(u.phone, "3", b.text("code"))
        users.remove(u.phone)
        tokens.values.removeAll { it == u.phone }
        codes.keys.removeAll { it.startsWith(u.phone + "|") }
        stars.removeAll { it.phone == u.phone }
        log("USER ${u.phone} cancelled")
        return ok("注销成功", null)
    }

    private fun squareList(b: JsonObject): JsonObject {
        val page = pageOf(b)
        if (page < 1) throw ApiError(40003, "页码超出范围")
        return ok("获取成功", if (page == 1) content.square.deepCopy() else JsonArray())
    }

    /** Articles matching the body's channel and app_bundle_id (a missing/blank filter matches all). */
    private fun articles(b: JsonObject, from: List<Article>): JsonObject {
        val channel = b.text("channel")
        val bundle = b.text("app_bundle_id")
        val list = JsonArray()
        from.filter { (channel.isEmpty() || it.channel == channel) && (bundle.isEmpty() || it.bundle == bundle) }
            .forEach { list.add(obj("id" to it.id, "title" to it.title, "img" to it.img, "virtual_read_nums" to it.reads)) }
        return ok("获取成功", list)
    }

    private fun infoDetail(b: JsonObject, u: User): JsonObject {
        val a = content.articles.find { it.id == b.number("id") } ?: throw ApiError(40004, "文章不存在")
        u.readLog.remove(a.id)
        u.readLog.add(0, a.id)
        return ok("获取成功", obj("id" to a.id, "title" to a.title, "content" to a.content, "img" to a.img, "virtual_read_nums" to a.reads))
    }

    // ---- helpers ----

    private fun now() = clock.millis()
    private fun today(): LocalDate = LocalDate.now(clock)
    private fun isPhone(p: String) = p.length == 11 && p[0] == '1' && p.all { it in '0'..'9' }
    private fun userOrNull(token: String): User? = if (token.isEmpty()) null else tokens[token]?.let { users[it] }
    private fun user(token: String): User = userOrNull(token) ?: throw ApiError(40100, "请先登录")

    /** page as a number or numeric string, default 1; anything else is out of range. */
    private fun pageOf(b: JsonObject): Int =
        if (!b.has("page") || b.get("page").isJsonNull || b.text("page").isEmpty()) 1 else b.number("page") ?: -1

    private fun ok(message: String, data: Any?) = obj("code" to 10000, "message" to message, "data" to data)
    private fun fail(code: Int, message: String) = obj("code" to code, "message" to message, "data" to null)
}

/** A string or number field as trimmed text ("" when missing, null or not a primitive). */
private fun JsonObject.text(k: String): String {
    val e = get(k) ?: return ""
    return if (e.isJsonPrimitive) e.asString.trim() else ""
}

/** A whole number given as a JSON number or numeric string, else null. */
private fun JsonObject.number(k: String): Int? {
    val t = text(k)
    return t.toIntOrNull() ?: t.toDoubleOrNull()?.takeIf { it % 1.0 == 0.0 && Math.abs(it) < Int.MAX_VALUE }?.toInt()
}

/** Builds a JSON object; whole numbers stay integers. */
private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, json(v)) } }

private fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Int, is Long, is Short -> JsonPrimitive(v as Number)
    is Number -> v.toDouble().let { if (it % 1.0 == 0.0) JsonPrimitive(it.toLong()) else JsonPrimitive(it) }
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), json(x)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    else -> JsonPrimitive(v.toString())
}

/** The state file setting: -Dapi.server.state, else $API_SERVER_STATE, else server-state.json. */
fun stateFileSetting(): File = File(System.getProperty("api.server.state") ?: System.getenv("API_SERVER_STATE") ?: "server-state.json")

/** Runs the server alone: port from -Dapi.server.port, else $API_SERVER_PORT, else 8080. */
fun main() {
    val port = (System.getProperty("api.server.port") ?: System.getenv("API_SERVER_PORT"))?.trim()?.toIntOrNull() ?: 8080
    val server = ApiServer(port, stateFileSetting()).start()
    println("API server on ${server.baseUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    CountDownLatch(1).await()
}
