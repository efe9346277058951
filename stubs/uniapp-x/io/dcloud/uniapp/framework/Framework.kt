// Stand-in for the uni-app x runtime (io.dcloud.uniapp.framework): pages, page hooks, the app
// object and the router (page routes and tab bar that the app registers, and the page stack).
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.NavigateFail
import io.dcloud.uniapp.host.Loop
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import java.net.URLDecoder

typealias OnLoadOptions = Map<String, String>

open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins)

fun onLoad(hook: (OnLoadOptions) -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) { target!!.hook("load", hook) }
fun onPageShow(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) { target!!.hook("show", hook) }
fun onPageHide(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) { target!!.hook("hide", hook) }

open class UniAppImpl

/** The app component's instance, once the app is created. */
var appVm: VueComponent? = null

/** One page on the stack or kept as a tab. */
class PageEntry(val route: String, val query: OnLoadOptions, val style: UTSJSONObject?, val ins: ComponentInternalInstance)

object Router {
    class Route(val path: String, val component: CreateVueComponent, val style: UTSJSONObject?)

    val routes = LinkedHashMap<String, Route>()
    var tabBar: UTSJSONObject? = null
    var globalStyle: UTSJSONObject? = null
    var uniApp: UniAppImpl? = null
    val stack = ArrayList<PageEntry>()
    private val tabPages = LinkedHashMap<String, PageEntry>()

    val current: PageEntry? get() = stack.lastOrNull()

    fun reset() {
        (stack + tabPages.values).distinct().forEach { Renderer.unmount(it.ins) }
        stack.clear(); tabPages.clear(); routes.clear(); tabBar = null; globalStyle = null; uniApp = null; appVm = null
    }

    fun tabPaths(): List<String> =
        (tabBar?.get("list") as? List<*>)?.mapNotNull { (it as? UTSJSONObject)?.get("pagePath") as? String } ?: emptyList()

    fun isTab(route: String) = route in tabPaths()

    private fun parse(url: String): Pair<String, OnLoadOptions> {
        val q = url.indexOf('?')
        val path = (if (q < 0) url else url.substring(0, q)).trimStart('/')
        val query = Map<String, String>()
        if (q >= 0) url.substring(q + 1).split('&').filter { it.isNotEmpty() }.forEach {
            val eq = it.indexOf('=')
            val k = if (eq < 0) it else it.substring(0, eq)
            query[k] = if (eq < 0) "" else URLDecoder.decode(it.substring(eq + 1), "UTF-8")
        }
        return path to query
    }

    private fun open(route: Route, query: OnLoadOptions): PageEntry {
        val ins = Renderer.create(route.component, emptyMap(), null, null)
        val entry = PageEntry(route.path, query, route.style, ins)
        stack.add(entry)
        ins.callHook("load", query)
        // Only load and show run as a page opens; there is no ready hook, while uni-app x pages
        // also get onReady after the first render.
        ins.callHook("show")
        Renderer.render(ins)
        Renderer.flushMounted()
        return entry
    }

    private fun close(entry: PageEntry) {
        if (tabPages[entry.route] === entry) tabPages.remove(entry.route)
        // Closing a page runs only its unmounted hooks; uni-app x pages also get onUnload here.
        Renderer.unmount(entry.ins)
    }

    /** Navigation happens as a task of the loop, as in the real runtime (never inside a render). */
    fun navigate(kind: String, url: String, success: Function<*>?, fail: Function<*>?) {
        Loop.setTimeout(0) {
            val (path, query) = parse(url)
            val route = routes[path]
            val wrongKind = route != null && ((kind == "switchTab") != isTab(path)) && kind != "reLaunch"
            if (route == null || wrongKind) {
                invokeHandler(fail, NavigateFail("$kind:fail page `$url` is not found"))
                return@setTimeout
            }
            when (kind) {
                "navigateTo" -> { current?.ins?.callHook("hide"); open(route, query) }
                "reLaunch" -> {
                    (stack + tabPages.values).distinct().forEach { close(it) }
                    stack.clear(); tabPages.clear()
                    val e = open(route, query)
                    if (isTab(path)) tabPages[path] = e
                }
                "switchTab" -> {
                    val kept = tabPages[path]
                    if (current !== kept) current?.ins?.callHook("hide")
                    stack.filter { !isTab(it.route) }.forEach { close(it) }
                    stack.clear()
                    if (kept != null) {
                        stack.add(kept)
                        kept.ins.callHook("show")
                    } else tabPages[path] = open(route, query)
                }
            }
            invokeHandler(success, AsyncApiSuccessResult("$kind:ok"))
        }
    }

    fun back(delta: Int = 1) {
        Loop.setTimeout(0) {
            repeat(delta) {
                if (stack.size <= 1) return@setTimeout
                val top = stack.removeAt(stack.size - 1)
                top.ins.callHook("hide")
                close(top)
                current?.ins?.callHook("show")
            }
        }
    }
}

/** Registers a page route with its style (what the app's pages.json gives the real runtime). */
fun definePageRoute(path: String, component: CreateVueComponent, style: UTSJSONObject?) {
    Router.routes[path] = Router.Route(path, component, style)
}

fun defineTabBar(tabBar: UTSJSONObject) { Router.tabBar = tabBar }

fun defineGlobalStyle(style: UTSJSONObject) { Router.globalStyle = style }

/** Creates the app component and opens the entry page. */
fun createApp(appComponent: CreateVueComponent, uniApp: UniAppImpl, entryPagePath: String) {
    Router.uniApp = uniApp
    appVm = Renderer.create(appComponent, emptyMap(), null, null).proxy
    Router.navigate("reLaunch", "/$entryPagePath", null, null)
}
