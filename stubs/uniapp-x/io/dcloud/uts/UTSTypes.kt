// Stand-in for the uni-app x runtime (io.dcloud.uts): the UTS value types the pages use.
// Plain JVM code; no registry serves the real runtime.
package io.dcloud.uts

import android.app.Activity
import io.dcloud.uniapp.host.Json
import io.dcloud.uniapp.host.Loop

typealias Map<K, V> = LinkedHashMap<K, V>

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class JsonNotNull

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = LinkedHashMap<K, V>().apply { pairs.forEach { put(it.first, it.second) } }

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray<T>().apply { items.forEach { add(it) } }

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().apply { pairs.forEach { set(it.first, it.second) } }

/** A JS-like array. */
open class UTSArray<E> : ArrayList<E> {
    constructor() : super()
    constructor(items: Collection<E>) : super(items)

    val length: Number get() = size

    operator fun get(index: Number): E = super.get(index.toInt())

    fun <R> map(transform: (E) -> R): UTSArray<R> = UTSArray<R>().also { out -> forEach { out.add(transform(it)) } }

    fun find(predicate: (E) -> Boolean): E? = firstOrNull(predicate)

    override fun toString(): String = Json.stringify(this)
}

/** Object with reflective access to the properties that a subclass declares, plus dynamic keys. */
open class UTSObject {
    private val __dynamic = LinkedHashMap<String, Any?>()

    private class Prop(val name: String, val field: java.lang.reflect.Field, val getter: java.lang.reflect.Method?, val setter: java.lang.reflect.Method?)

    private fun props(): List<Prop> = propCache.getOrPut(javaClass) {
        val chain = generateSequence<Class<*>>(javaClass) { it.superclass }.takeWhile { it != UTSObject::class.java && it != Any::class.java }.toList().reversed()
        val seen = LinkedHashMap<String, Prop>()
        for (c in chain) for (f in c.declaredFields) {
            if (java.lang.reflect.Modifier.isStatic(f.modifiers) || f.isSynthetic || f.name.contains('$') || f.name.startsWith("__")) continue
            val cap = f.name.replaceFirstChar { it.uppercase() }
            val getter = runCatching { javaClass.getMethod("get$cap") }.getOrNull()
            val setter = javaClass.methods.firstOrNull { it.name == "set$cap" && it.parameterCount == 1 }
            f.isAccessible = true
            getter?.isAccessible = true
            setter?.isAccessible = true
            seen.getOrPut(f.name) { Prop(f.name, f, getter, setter) }
        }
        seen.values.toList()
    }

    open operator fun get(key: String): Any? {
        val p = props().firstOrNull { it.name == key } ?: return __dynamic[key]
        return if (p.getter != null) p.getter.invoke(this) else p.field.get(this)
    }

    open operator fun set(key: String, value: Any?) {
        val p = props().firstOrNull { it.name == key }
        if (p == null) { __dynamic[key] = value; return }
        if (p.setter != null) p.setter.invoke(this, value) else p.field.set(this, value)
    }

    /** The properties and dynamic keys, in declaration order. */
    open fun toMap(): LinkedHashMap<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        props().forEach { out[it.name] = get(it.name) }
        out.putAll(__dynamic)
        return out
    }

    override fun toString(): String = Json.stringify(this)

    private companion object {
        val propCache = java.util.concurrent.ConcurrentHashMap<Class<*>, List<Prop>>()
    }
}

/** A JSON object; keys with dots in the getters are paths. */
open class UTSJSONObject : UTSObject {
    constructor()
    constructor(map: kotlin.collections.Map<String, Any?>) { map.forEach { (k, v) -> set(k, v) } }

    private fun path(key: String): Any? {
        var cur: Any? = this
        for (part in key.split('.')) {
            val c = cur
            cur = when (c) {
                is UTSObject -> c[part]
                is kotlin.collections.Map<*, *> -> c[part]
                is List<*> -> part.toIntOrNull()?.let { c.getOrNull(it) }
                else -> return null
            }
        }
        return cur
    }

    fun getString(key: String): String? = path(key) as? String
    fun getNumber(key: String): Number? = path(key) as? Number
    fun getJSON(key: String): UTSJSONObject? = path(key) as? UTSJSONObject
    @Suppress("UNCHECKED_CAST")
    fun <T> getArray(key: String): UTSArray<T>? = path(key) as? UTSArray<T>
}

object console {
    fun log(vararg args: Any?) = print("log", args)
    fun error(vararg args: Any?) = print("error", args)
    private fun print(level: String, args: Array<out Any?>) {
        System.err.println("[$level] " + args.joinToString(" ") { if (it is String) it else Json.stringify(it) })
    }
}

fun setTimeout(callback: () -> Unit, ms: Number = 0): Number = Loop.setTimeout(ms.toLong(), callback)

fun clearTimeout(id: Number?) { if (id != null) Loop.clearTimeout(id.toInt()) }

fun numberEquals(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

operator fun Number.inc(): Number = if (this is Int) this + 1 else this.toDouble() + 1

operator fun Number.compareTo(other: Number): Int = this.toDouble().compareTo(other.toDouble())

/** JS Number.prototype.toString(radix); also takes a value that may not be a number. */
fun Any?.toString(radix: Int): String = when {
    // Unlike JS Number.prototype.toString(radix), a fraction ignores the radix and falls back to
    // Json.display, so 0.5 with radix 2 gives a decimal form rather than "0.1"; a whole number
    // beyond the Long range is clamped by toLong instead of printed exactly.
    this is Number && this.toDouble() % 1.0 == 0.0 -> java.lang.Long.toString(this.toLong(), radix)
    else -> Json.display(this)
}

class UTSRegExp(val source: String, val flags: String = "") {
    /**
     * Only the i flag changes matching here and match reads g; flags such as m, s, u and y have no
     * effect, unlike a JS RegExp.
     */
    val regex = Regex(source, if (flags.contains('i')) setOf(RegexOption.IGNORE_CASE) else emptySet())
}

/** String.prototype.match: all matches with the g flag, else the first match and its groups. */
fun String.match(re: UTSRegExp): UTSArray<String>? {
    if (re.flags.contains('g')) {
        val all = re.regex.findAll(this).map { it.value }.toList()
        return if (all.isEmpty()) null else UTSArray(all)
    }
    val m = re.regex.find(this) ?: return null
    // A group that took no part in the match gives "" from Kotlin groupValues, where JS gives
    // undefined, and the result has no index or input property.
    return UTSArray(m.groupValues)
}

object UTSAndroid {
    /** The Activity that the host set, null when none. */
    private var activity: Activity? = null
    fun setUniActivity(activity: Activity?) { this.activity = activity }
    fun getUniActivity(): Activity? = activity
}
