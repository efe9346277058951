// Stand-in for the uni-app x runtime (io.dcloud.uniapp.vue): components, vnodes, slots, hooks
// and a simple reactivity (the host re-renders the page after every action).
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.host.Loop
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/** What a `Gen…Class` value is: a component type and how to make its instance. */
class CreateVueComponent(
    val name: String,
    val props: kotlin.collections.Map<String, Any?> = emptyMap<String, Any?>(),
    val setup: ((VueComponent) -> Any?)? = null,
    val factory: (ComponentInternalInstance, String) -> VueComponent,
)

class ComponentInternalInstance(val type: CreateVueComponent, val parent: ComponentInternalInstance?) {
    val renderCache = UTSArray<Any?>()
    var proxy: VueComponent? = null
    /** The props, attributes and handlers of the vnode that made this instance. */
    var vnodeProps: kotlin.collections.Map<String, Any?> = emptyMap()
    var renderFn: (() -> Any?)? = null
    var subTree: VNode? = null
    var isMounted = false
    var isUnmounted = false
    val hooks = HashMap<String, MutableList<Function<*>>>()
    /** Child instances of this instance's render, by position and key. */
    val children = LinkedHashMap<String, ComponentInternalInstance>()
    /** State that modules keep per page (on the page's root instance). */
    val provides = HashMap<String, Any?>()
    val root: ComponentInternalInstance get() = parent?.root ?: this

    fun hook(name: String, fn: Function<*>) { hooks.getOrPut(name) { ArrayList() }.add(fn) }
    fun callHook(name: String, vararg args: Any?) { hooks[name]?.toList()?.forEach { invokeHandler(it, *args) } }
}

open class VueComponent(__ins: ComponentInternalInstance) {
    val `$`: ComponentInternalInstance = __ins
    val `$data`: Map<String, Any?> = Map()
    val `$props`: Map<String, Any?> = Map()
    val `$slots`: Map<String, Any?> = Map()
    open fun data(): kotlin.collections.Map<String, Any?> = emptyMap<String, Any?>()
    open fun `$render`(): Any? = null

    /** Calls the parent's `onX` prop: `update:modelValue` → `onUpdate:modelValue`. */
    fun `$emit`(event: String, vararg args: Any?) {
        val handler = `$`.vnodeProps["on" + event.replaceFirstChar { it.uppercase() }]
        invokeHandler(handler, *args)
    }
}

/** Calls a handler of any arity with as many of [args] as it takes. */
@Suppress("UNCHECKED_CAST")
fun invokeHandler(fn: Any?, vararg args: Any?): Any? = when (fn) {
    null -> null
    is ModifiedHandler -> invokeHandler(fn.fn, *args)
    is Function0<*> -> fn()
    is Function1<*, *> -> (fn as (Any?) -> Any?)(args.getOrNull(0))
    is Function2<*, *, *> -> (fn as (Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1))
    else -> error("not a handler: $fn")
}

/** A handler wrapped by withModifiers ("stop" ends the tap's bubbling). */
class ModifiedHandler(val fn: Any?, val modifiers: List<String>) : () -> Any? {
    override fun invoke(): Any? = invokeHandler(fn)
}

fun withModifiers(fn: Any?, modifiers: UTSArray<String>): Any = ModifiedHandler(fn, modifiers)

object Fragment

class VNode(val type: Any, val props: kotlin.collections.Map<String, Any?>, var children: List<VNode>, val text: String? = null) {
    var slots: kotlin.collections.Map<String, Any?>? = null
    var component: ComponentInternalInstance? = null
    var parent: VNode? = null
    val key: Any? get() = props["key"]
    val tag: String get() = type as? String ?: ""
    val mergedProps = LinkedHashMap<String, Any?>().also { it.putAll(props) }
}

private fun toNodes(children: Any?): List<VNode> = when (children) {
    null -> emptyList()
    is VNode -> listOf(children)
    is Iterable<*> -> children.flatMap { toNodes(it) }
    else -> listOf(VNode("#text", emptyMap(), emptyList(), io.dcloud.uniapp.vue.shared._tD(children)))
}

fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Int = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props ?: emptyMap(), toNodes(children))

fun _cV(type: CreateVueComponent, props: kotlin.collections.Map<String, Any?>? = null, slots: kotlin.collections.Map<String, Any?>? = null, patchFlag: Int = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props ?: emptyMap(), emptyList()).also { it.slots = slots }

fun _cC(text: String, asBlock: Boolean = false): VNode = VNode("#comment", emptyMap(), emptyList(), text)

fun resolveEasyComponent(name: String, component: CreateVueComponent): CreateVueComponent = component

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, render: (T, Number, Number, Any?) -> Any): UTSArray<Any> =
        UTSArray<Any>().also { out -> source.forEachIndexed { i, item -> out.add(render(item, i, i, null)) } }

    fun renderList(source: Number, render: (Number, Number, Number, Any?) -> Any): UTSArray<Any> =
        UTSArray<Any>().also { out -> for (i in 0 until source.toInt()) out.add(render(i + 1, i, i, null)) }
}

fun withSlotCtx(fn: () -> UTSArray<Any>): () -> UTSArray<Any> = fn

@Suppress("UNCHECKED_CAST")
fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: kotlin.collections.Map<String, Any?>? = null, fallback: (() -> UTSArray<Any>)? = null): VNode {
    val slot = slots[name] as? () -> Any?
    return VNode(Fragment, props ?: emptyMap(), toNodes(slot?.invoke() ?: fallback?.invoke()))
}

fun <T> _nCS(vararg styles: UTSArray<Any?>): Map<String, Map<String, Map<String, T>>> = Map()

fun _nP(props: kotlin.collections.Map<String, Any?>): Map<String, Map<String, Any?>> {
    val out = Map<String, Map<String, Any?>>()
    @Suppress("UNCHECKED_CAST")
    props.forEach { (k, v) -> out[k] = Map<String, Any?>().also { m -> (v as? kotlin.collections.Map<String, Any?>)?.let { m.putAll(it) } } }
    return out
}

fun _pS(style: kotlin.collections.Map<String, Any?>): Map<String, Map<String, Any>> =
    Map<String, Map<String, Any>>().also { out -> out[""] = Map<String, Any>().also { m -> style.forEach { (k, v) -> if (v != null) m[k] = v } } }

// --- instances and hooks -------------------------------------------------------------------

private var currentInstance: ComponentInternalInstance? = null

fun getCurrentInstance(): ComponentInternalInstance? = currentInstance

fun onMounted(hook: () -> Unit, target: ComponentInternalInstance? = currentInstance) { target!!.hook("mounted", hook) }

fun onUnmounted(hook: () -> Unit, target: ComponentInternalInstance? = currentInstance) { target!!.hook("unmounted", hook) }

/** Nearest ancestor instance of the component named [name]. */
fun findParent(ins: ComponentInternalInstance?, name: String): ComponentInternalInstance? {
    var p = ins?.parent
    while (p != null && p.type.name != name) p = p.parent
    return p
}

object Renderer {
    private val mountedQueue = ArrayList<ComponentInternalInstance>()

    fun create(type: CreateVueComponent, props: kotlin.collections.Map<String, Any?>, slots: kotlin.collections.Map<String, Any?>?, parent: ComponentInternalInstance?): ComponentInternalInstance {
        val ins = ComponentInternalInstance(type, parent)
        ins.vnodeProps = props
        val prev = currentInstance
        currentInstance = ins
        try {
            val proxy = type.factory(ins, "")
            ins.proxy = proxy
            updateProps(ins, props, slots)
            proxy.`$data`.putAll(proxy.data())
            val result = type.setup?.invoke(proxy)
            @Suppress("UNCHECKED_CAST")
            if (result is Function0<*>) ins.renderFn = result
        } finally {
            currentInstance = prev
        }
        return ins
    }

    private fun updateProps(ins: ComponentInternalInstance, props: kotlin.collections.Map<String, Any?>, slots: kotlin.collections.Map<String, Any?>?) {
        ins.vnodeProps = props
        val proxy = ins.proxy!!
        proxy.`$props`.clear()
        ins.type.props.forEach { (name, spec) ->
            proxy.`$props`[name] = if (props.containsKey(name)) props[name] else (spec as? kotlin.collections.Map<*, *>)?.get("default")
        }
        proxy.`$slots`.clear()
        slots?.let { proxy.`$slots`.putAll(it) }
    }

    /** Renders an instance's tree, making, keeping or dropping the child components in it. */
    fun render(ins: ComponentInternalInstance): VNode {
        val prev = currentInstance
        currentInstance = ins
        // As Vue does, an error in a render function is logged and the last tree stays.
        val raw = try { ins.renderFn?.invoke() ?: ins.proxy!!.`$render`() } catch (e: Exception) {
            System.err.println("[error] render of ${ins.type.name}: $e")
            return ins.subTree ?: VNode(Fragment, emptyMap(), emptyList())
        } finally { currentInstance = prev }
        val tree = VNode(Fragment, emptyMap(), toNodes(raw))
        val seen = HashSet<String>()
        resolve(tree, "r", ins, seen)
        ins.children.keys.filter { it !in seen }.forEach { unmount(ins.children.remove(it)!!) }
        ins.subTree = tree
        if (!ins.isMounted) { ins.isMounted = true; mountedQueue.add(ins) }
        return tree
    }

    private fun resolve(node: VNode, path: String, owner: ComponentInternalInstance, seen: MutableSet<String>) {
        val type = node.type
        if (type is CreateVueComponent) {
            val id = path + "#" + type.name + (node.key?.let { ":$it" } ?: "")
            seen.add(id)
            var child = owner.children[id]
            if (child == null) {
                child = create(type, node.props, node.slots, owner)
                owner.children[id] = child
            } else updateProps(child, node.props, node.slots)
            node.component = child
            val sub = render(child)
            node.children = listOf(sub)
            sub.parent = node
            // attributes that are not props fall through to the root element
            val root = sub.children.singleOrNull { it.type != "#comment" }
            if (root != null && root.type is String) {
                node.props.forEach { (k, v) ->
                    if (k !in type.props && k != "key" && !k.startsWith("onUpdate:") && root.mergedProps[k] == null) root.mergedProps[k] = v
                }
            }
            return
        }
        node.children.forEachIndexed { i, c ->
            c.parent = node
            resolve(c, "$path/" + (c.key?.let { "k$it" } ?: i.toString()), owner, seen)
        }
    }

    /** Runs the mounted hooks of the instances that the last renders made, children first; false when there were none. */
    fun flushMounted(): Boolean {
        val any = mountedQueue.isNotEmpty()
        while (mountedQueue.isNotEmpty()) {
            val list = mountedQueue.toList()
            mountedQueue.clear()
            list.forEach { it.callHook("mounted") }
        }
        return any
    }

    fun unmount(ins: ComponentInternalInstance) {
        if (ins.isUnmounted) return
        ins.children.values.toList().forEach { unmount(it) }
        ins.children.clear()
        ins.isUnmounted = true
        ins.callHook("unmounted")
    }

    fun reset() { mountedQueue.clear(); currentInstance = null }
}

// --- reactivity ---------------------------------------------------------------------------

open class Ref<T>(initial: T) {
    internal val watchers = ArrayList<(T, T) -> Unit>()
    private var current: T = initial
    open var value: T
        get() = current
        set(v) {
            val old = current
            current = v
            if (old != v) watchers.toList().forEach { w -> Loop.microtask { w(v, old) } }
        }
}

class ComputedRef<T>(private val getter: () -> T) : Ref<T?>(null) {
    @Suppress("UNCHECKED_CAST")
    override var value: T?
        get() = getter()
        set(_) {}
}

fun <T> ref(value: T): Ref<T> = Ref(value)

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

@Suppress("UNCHECKED_CAST")
fun <T> unref(value: Ref<T>): T = value.value

fun <T> unref(value: T): T = value

fun <T> watch(source: Ref<T>, callback: (T, T) -> Unit) { source.watchers.add(callback) }

@Suppress("UNCHECKED_CAST")
fun <T> reactive(target: T): T = if (target is UTSReactiveObject) target.__v_create(false, false, false) as T else target

fun nextTick(callback: (() -> Unit)? = null) { if (callback != null) Loop.microtask(callback) }

open class UTSReactiveObject : UTSObject() {
    open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject = this
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean = !__v_isReadonly
}

fun <T> _tRG(raw: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T = value

fun _tRS(raw: Any, key: String, oldValue: Any?, newValue: Any?) {}
