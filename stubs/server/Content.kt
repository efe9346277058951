// Part of the stand-in for the app's API server (the real server can't be had): content, identity checks, ratings.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.DateTimeException
import java.time.LocalDate
import java.time.Period

class Question(val id: Int, val title: String, val content: String)
class Goal(val id: Int, val title: String)
class Indicator(
    val id: Int, val name: String, val desc: String, val ratingContent: Map<String, String>,
    val rules: JsonObject, val assistantTitle: String, val assistantId: Int,
)
class Article(
    val id: Int, val title: String, val content: String, val img: String, val reads: Int,
    val channel: String, val bundle: String, val collected: Boolean,
)

/** The data file: read from the classpath as /server-content.json (else from stubs/server/ on disk). */
class Content(root: JsonObject) {
    val questionTitle = root.str("question_title")
    val questionPic = root.str("question_pic")
    val questions = root.arr("questions").map { val o = it.asJsonObject; Question(o.int("id"), o.str("title"), o.str("content")) }
    val goals = root.arr("goals").map { val o = it.asJsonObject; Goal(o.int("id"), o.str("title")) }
    val grades = root.arr("grades").map { val o = it.asJsonObject; o.int("min") to o.str("rating") }.sortedByDescending { it.first }
    val reportName = root.getAsJsonObject("report").str("indicator_name")
    val reportContent = root.getAsJsonObject("report").getAsJsonObject("rating_content").toStringMap()
    val indicators = root.arr("indicators").map {
        val o = it.asJsonObject
        val a = o.getAsJsonObject("assistant")
        Indicator(o.int("indicator_id"), o.str("indicator_name"), o.str("indicator_desc"),
            o.getAsJsonObject("rating_content").toStringMap(), o.getAsJsonObject("rules"), a.str("title"), a.int("id"))
    }
    val square: JsonArray = root.arr("square")
    val articles = root.arr("articles").map {
        val o = it.asJsonObject
        Article(o.int("id"), o.str("title"), o.str("content"), o.str("img"), o.int("virtual_read_nums"),
            o.str("channel"), o.str("app_bundle_id"), o.get("collected")?.asBoolean ?: false)
    }

    fun grade(score: Int): String = grades.firstOrNull { score >= it.first }?.second ?: "D"

    /** score = base + first age band with age <= max + goal bonus + gender bonus (see the data file). */
    fun score(ind: Indicator, p: Profile, today: LocalDate): Int {
        val r = ind.rules
        val age = p.age(today)
        val ageAdd = r.arr("age").map { it.asJsonObject }.firstOrNull { age <= it.int("max") }?.int("add") ?: 0
        val goalAdd = r.getAsJsonObject("goal")?.get(p.goalId.toString())?.asInt ?: 0
        val genderAdd = r.getAsJsonObject("gender")?.get(if (p.male) "M" else "F")?.asInt ?: 0
        return r.int("base") + ageAdd + goalAdd + genderAdd
    }

    companion object {
        fun load(): Content {
            val text = Content::class.java.getResourceAsStream("/server-content.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: listOfNotNull(System.getProperty("api.server.content"), "stubs/server/server-content.json")
                    .map(::File).firstOrNull { it.isFile }?.readText(Charsets.UTF_8)
                ?: error("server-content.json not found on the classpath")
            return Content(JsonParser.parseString(text).asJsonObject)
        }
    }
}

/** A user's submitted profile; birth date and gender come from the ID number. */
class Profile(val username: String, val idcard: String, val goalId: Int) {
    val birth: LocalDate = IdCheck.birthDate(idcard)!!
    val male: Boolean = idcard[16].digitToInt() % 2 == 1
    fun age(today: LocalDate): Int = Period.between(birth, today).years
}

object IdCheck {
    private val NAME = Regex("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$")
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK = "10X98765432"

    /** 2–15 Chinese characters; a middle dot may join parts (e.g. 阿依·古丽). */
    fun validName(name: String): Boolean = name.length in 2..15 && NAME.matches(name)

    /** The birth date of a well-formed ID number (17 digits + digit/X, real date, 1900..today, GB 11643 check digit), else null. */
    fun birthDate(id: String, today: LocalDate = LocalDate.now()): LocalDate? {
        if (id.length != 18 || !id.substring(0, 17).all { it in '0'..'9' } || id[17] !in "0123456789X") return null
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        if (CHECK[sum % 11] != id[17]) return null
        val birth = try {
            LocalDate.of(id.substring(6, 10).toInt(), id.substring(10, 12).toInt(), id.substring(12, 14).toInt())
        } catch (e: DateTimeException) { return null }
        return if (birth.year < 1900 || birth.isAfter(today)) null else birth
    }
}

internal fun JsonObject.str(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
internal fun JsonObject.int(k: String): Int = get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
internal fun JsonObject.arr(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonObject.toStringMap(): Map<String, String> = entrySet().associate { (k, v: JsonElement) -> k to v.asString }
