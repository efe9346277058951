// Stand-in for the uni-app x runtime: the host side. The real renderer is not rebuilt; this draws
// the current page as indented text, numbers what can be tapped or typed into, and is the small
// driver API that the console host and the tests share.
package io.dcloud.uniapp.host

import io.dcloud.uniapp.extapi.UniState
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.runtime.UniWebViewMessageEvent
import io.dcloud.uniapp.runtime.UniWebViewMessageEventDetail
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.ModifiedHandler
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import java.io.File

/**
 * Has no counterpart in uni-app x, whose renderer draws native views; here a page shows only as
 * indented text with numbered targets.
 */
object Host {
    /** Something on screen with a number: its text and what a tap (or typing) does. */
    class Target(val label: String, val node: VNode?, val action: (() -> Unit)?)

    private var targets = ArrayList<Target>()
    private var lastScreen = ""

    val exited: Boolean get() = UniState.exited
    val route: String? get() = Router.current?.route
    val toasts: List<String> get() = UniState.toasts
    val storage: Map<String, Any?> get() = UniState.storage

    /** Clears every piece of runtime state, then starts the app with [entry]. */
    fun start(storageFile: File?, channel: String = "", entry: () -> Unit): String {
        Renderer.reset(); Router.reset(); UniState.reset(); Loop.reset()
        UniState.storageFile = storageFile
        UniState.channel = channel
        UniState.load()
        entry()
        return settle()
    }

    /** Runs the loop until idle and draws the current page again, until no new component mounts. */
    fun settle(): String {
        Loop.runUntilIdle()
        repeat(10) {
            val page = Router.current ?: return screen()
            Renderer.render(page.ins)
            if (!Renderer.flushMounted()) return screen()
            Loop.runUntilIdle()
        }
        return screen()
    }

    fun screen(): String {
        targets = ArrayList()
        val out = StringBuilder()
        val page = Router.current ?: return "(no page)".also { lastScreen = it }
        val style = page.style
        out.append("== /").append(page.route).append(" ==")
        if (style != null && style["navigationStyle"] != "custom") (style["navigationBarTitleText"] as? String)?.let { out.append("  [").append(it).append("]") }
        out.append('\n')
        page.ins.subTree?.let { draw(it, 0, out) }
        if (Router.isTab(page.route)) {
            out.append("---- tab bar:")
            (Router.tabBar?.get("list") as? List<*>)?.forEach { item ->
                item as UTSJSONObject
                val path = item["pagePath"] as String
                val n = add(Target(item["text"] as String, null) { switchTab(SwitchTabOptions(url = "/$path")) })
                out.append(" [").append(n).append("] ").append(item["text"]).append(if (path == page.route) "*" else "")
            }
            out.append('\n')
        }
        UniState.overlays.lastOrNull()?.let { o ->
            out.append("---- dialog: ").append(o.title).append('\n')
            o.buttons.forEachIndexed { i, b -> out.append("  [").append(add(Target(b, null) { o.onTap(i) })).append("] ").append(b).append('\n') }
        }
        UniState.currentToast()?.let { out.append("---- toast: ").append(it).append('\n') }
        lastScreen = out.toString()
        return lastScreen
    }

    private fun add(t: Target): Int { targets.add(t); return targets.size }

    private fun clickable(n: VNode) = n.mergedProps["onClick"] != null || n.tag == "button"

    private fun textOf(n: VNode): String = when {
        n.tag == "#text" -> n.text ?: ""
        n.tag == "#comment" -> ""
        n.tag == "image" -> "[" + (n.mergedProps["src"]?.toString()?.substringAfterLast('/') ?: "image") + "]"
        n.tag == "input" || n.tag == "textarea" -> "<" + (n.mergedProps["value"] ?: "") + ">"
        else -> n.children.joinToString(" ") { textOf(it) }.trim().replace(Regex("\\s+"), " ")
    }

    private fun hasTarget(n: VNode): Boolean = n.children.any { clickable(it) || it.tag == "input" || it.tag == "textarea" || hasTarget(it) }

    private fun line(out: StringBuilder, depth: Int, s: String) { if (s.isNotBlank()) out.append("  ".repeat(depth)).append(s.trim()).append('\n') }

    private fun draw(n: VNode, depth: Int, out: StringBuilder) {
        val p = n.mergedProps
        when {
            n.tag == "#comment" -> {}
            n.tag == "#text" -> line(out, depth, n.text ?: "")
            n.type == Fragment || n.type is CreateVueComponent -> n.children.forEach { draw(it, depth, out) }
            n.tag == "input" || n.tag == "textarea" -> {
                val num = add(Target("${p["placeholder"] ?: ""}" + textOf(n), n, null))
                val max = (p["maxlength"] as? Number)?.toInt()?.takeIf { it > 0 }
                line(out, depth, "[$num] <${n.tag} placeholder=\"${p["placeholder"] ?: ""}\" value=\"${p["value"] ?: ""}\"" + (max?.let { " maxlength=$it" } ?: "") + ">")
            }
            n.tag == "web-view" -> {
                val prefix = if (p["onMessage"] != null) "[" + add(Target("web-view", n, null)) + "] " else ""
                line(out, depth, "$prefix<web-view src=\"${p["src"]}\">")
            }
            clickable(n) && !hasTarget(n) -> {
                val label = textOf(n).ifBlank { "(${n.tag})" }
                line(out, depth, "[" + add(Target(label, n) { tap(n) }) + "] " + label)
            }
            clickable(n) -> {
                line(out, depth, "[" + add(Target(textOf(n), n) { tap(n) }) + "] ▸")
                n.children.forEach { draw(it, depth + 1, out) }
            }
            n.tag == "image" -> line(out, depth, textOf(n))
            n.tag == "text" && !hasTarget(n) -> line(out, depth, textOf(n))
            else -> n.children.forEach { draw(it, depth, out) }
        }
    }

    /** A tap on an element, bubbling up through its ancestors unless a handler stops it. */
    private fun tap(node: VNode) {
        var n: VNode? = node
        while (n != null) {
            if (n.type !is CreateVueComponent) {
                if (n.tag == "button" && n.mergedProps["open-type"] == "agreePrivacyAuthorization") UniState.setPrivacy(true)
                val h = n.mergedProps["onClick"]
                if (h != null) {
                    invokeHandler(h, UTSJSONObject())
                    if (h is ModifiedHandler && "stop" in h.modifiers) return
                }
            }
            n = n.parent
        }
    }

    private fun target(n: Int): Target {
        screen()
        return targets.getOrNull(n - 1) ?: error("no element [$n] on:\n$lastScreen")
    }

    // --- the driver ----------------------------------------------------------------------------

    fun tap(n: Int): String { (target(n).action ?: error("[$n] takes text, not a tap")).invoke(); return settle() }

    fun type(n: Int, text: String): String {
        val node = target(n).node ?: error("[$n] takes no text")
        val max = (node.mergedProps["maxlength"] as? Number)?.toInt()?.takeIf { it > 0 }
        val value = if (max != null) text.take(max) else text
        invokeHandler(node.mergedProps["onInput"] ?: error("[$n] takes no text"), UniInputEvent(UniInputEventDetail(value)))
        return settle()
    }

    fun back(): String { Router.back(); return settle() }

    fun wait(ms: Long): String { Loop.advance(ms); return settle() }

    /** Pull-to-refresh on the page's refreshable scroll-view. */
    fun pull(): String {
        fun find(n: VNode): VNode? = if (n.mergedProps["onRefresherrefresh"] != null) n else n.children.firstNotNullOfOrNull { find(it) }
        val sv = Router.current?.ins?.subTree?.let { find(it) } ?: error("nothing to refresh on:\n$lastScreen")
        invokeHandler(sv.mergedProps["onRefresherrefresh"])
        return settle()
    }

    /** A message that the page in web-view [n] posts (an object, or an array of them). */
    @Suppress("UNCHECKED_CAST")
    fun message(n: Int, json: String): String {
        val node = target(n).node ?: error("[$n] is no web-view")
        val parsed = Json.parse(json)
        val data = if (parsed is UTSArray<*>) parsed as UTSArray<UTSJSONObject> else UTSArray(listOf(parsed as UTSJSONObject))
        invokeHandler(node.mergedProps["onMessage"], UniWebViewMessageEvent(UniWebViewMessageEventDetail(data)))
        return settle()
    }

    /** Opens a page by its URL, as a link into the app would. */
    fun go(url: String): String {
        if (Router.isTab(url.trimStart('/').substringBefore('?'))) switchTab(SwitchTabOptions(url = url))
        else io.dcloud.uniapp.extapi.navigateTo(NavigateToOptions(url = url))
        return settle()
    }

    /** The number of the first element whose text contains [text]. */
    fun find(text: String): Int {
        screen()
        val i = targets.indexOfFirst { it.label.contains(text) }
        if (i < 0) error("no element with \"$text\" on:\n$lastScreen")
        return i + 1
    }

    fun has(text: String): Boolean = screen().contains(text)

    fun setStorage(key: String, value: Any) = setStorageSync(key, value)
}
