// Stand-in for the uni-app x runtime (io.dcloud.uniapp.vue.shared): the template helpers.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uniapp.host.Json

/** Normalizes a style: a map, a string or a list of them, to one CSS string. */
fun _nS(style: Any?): String = when (style) {
    null -> ""
    is String -> style
    is Map<*, *> -> style.entries.joinToString(";") { "${it.key}:${Json.display(it.value)}" }
    is Iterable<*> -> style.map { _nS(it) }.filter { it.isNotEmpty() }.joinToString(";")
    else -> style.toString()
}

/** Normalizes a class: a string, a list, or a map of class → condition. */
fun _nC(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Map<*, *> -> value.entries.filter { isTrue(it.value) }.joinToString(" ") { it.key.toString() }
    is Iterable<*> -> value.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    else -> value.toString()
}

/** toDisplayString. */
fun _tD(value: Any?): String = Json.display(value)

/** JS truthiness. */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is Number -> value.toDouble() != 0.0 && !value.toDouble().isNaN()
    is String -> value.isNotEmpty()
    else -> true
}
