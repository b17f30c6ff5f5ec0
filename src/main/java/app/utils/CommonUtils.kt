/*
 * Collects top-level helpers that attach size, locale and color spans to Spannable text, round and
 * clamp numbers, slice text around a selection, pack layout constraints, map protocol names and
 * register navigation destinations. The tracing helpers call d8.a_2 on API 29 and above and use
 * reflection on android.os.Trace below that, keeping the looked-up Method objects and the app
 * trace tag in top-level fields. Only isTraceEnabled loads traceTagApp, so on older devices it has
 * to run before setTraceCounter or the counter is sent with tag 0. Each icon getter builds its
 * vector on first read and keeps it in a nullable cache field. The suspend extensions on de.k_2
 * run fixed call sequences, and DraggableListItem picks an item modifier from the drag state
 * before handing off to s8.t_2.f.
 */
package app.utils

import android.os.Build
import android.os.Trace
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Window
import io.nekohasekai.sfa.compose.screen.index.PathSteps
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Loaded from Trace.TRACE_TAG_APP only by isTraceEnabled on API levels below 29, and stays 0 until
 * then; setTraceCounter passes it as the tag.
 */
@JvmField
var traceTagApp: Long = 0L

/**
 * Stays null until the first pre-29 isTraceEnabled call. It is set in the same step as
 * traceTagApp, so a non-null value also means the tag has been read.
 */
@JvmField
var isTagEnabledMethod: Method? = null

@JvmField
var spareTraceMethod: Method? = null

@JvmField
var extraTraceMethod: Method? = null

/**
 * Looked up once by setTraceCounter on API levels below 29 and reused on later calls.
 */
@JvmField
var traceCounterMethod: Method? = null

@JvmField
var cachedSpareIcon: y3.f_2? = null

/**
 * Filled by helpOutlineIcon on its first read. Every later read returns this same object.
 */
@JvmField
var cachedHelpOutlineIcon: y3.f_2? = null

/**
 * Filled by liveHelpIcon on its first read.
 */
@JvmField
var cachedLiveHelpIcon: y3.f_2? = null

/**
 * Filled by AppBottomNavigationIcon on its first read.
 */
@JvmField
var cachedNotesIcon: y3.f_2? = null

/**
 * Filled by sortIcon on its first read.
 */
@JvmField
var cachedSortIcon: y3.f_2? = null

/**
 * Filled by viewSidebarIcon on its first read.
 */
@JvmField
var cachedSettingsIcon: y3.f_2? = null

@JvmField
var cachedExtraIcon: y3.f_2? = null

@JvmField
var cachedReserveIcon: y3.f_2? = null

/**
 * Adds a size span over start..end based on the unit packed into fontSize. A value of the first
 * unit becomes a pixel size in an AbsoluteSizeSpan, and a value of the second unit becomes a
 * multiplier in a RelativeSizeSpan. Any other unit adds no span at all.
 */
fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: h5.c_2, start: Int, end: Int) {
    val unitType = h5.o_2.b(fontSize)
    // Sp unit
    if (h5.p_2.a(unitType, 4294967296L)) {
        // The second AbsoluteSizeSpan argument is false, so the rounded number is read as pixels,
        // not dips. If density.U returns NaN, roundFloatToInt decides the result.
        spannable.setSpan(AbsoluteSizeSpan(roundFloatToInt(density.U(fontSize)), false), start, end, 33)
        return
    }
    // Em unit
    if (h5.p_2.a(unitType, 8589934592L)) {
        spannable.setSpan(RelativeSizeSpan(h5.o_2.c(fontSize)), start, end, 33)
    }
}

/**
 * A null localeList adds nothing.
 */
fun setLocaleSpan(spannable: Spannable, localeList: c5.b_2?, start: Int, end: Int) {
    if (localeList != null) {
        val locales = localeList.X
        val span: LocaleSpan
        // LocaleSpan only accepts a whole locale list from API 24 on. Older levels get a span for
        // a single Locale.
        if (Build.VERSION.SDK_INT >= 24) {
            // Each element is cast to c5.a_2, and its field a, a java.util.Locale, is copied in
            // list order. The order is kept in the span.
            val javaLocales = ArrayList<Locale>(id.m_2.T(localeList, 10))
            for (locale in locales) {
                javaLocales.add((locale as c5.a_2).a)
            }
            val localeArray = javaLocales.toTypedArray()
            span = a5.s_2.k(a5.s_2.i(*localeArray))
        } else {
            // An empty list falls back to the Locale from c5.d_2.a.h().a(). Otherwise the Locale
            // comes from localeList.a().
            val locale = if (locales.isEmpty()) c5.d_2.a.h().a() else localeList.a()
            span = LocaleSpan(locale.a)
        }
        spannable.setSpan(span, start, end, 33)
    }
}

/**
 * Limits names to the 127-character cap that android.os.Trace puts on section names. A
 * 200-character name keeps its first 127 chars, and a name of 127 or fewer is returned unchanged.
 */
fun truncateSectionName(name: String): String {
    if (name.length <= 127) {
        return name
    }
    return name.substring(0, 127)
}

/**
 * Passes the receiver to five functions in the order written. A change in that order changes the
 * order of their effects.
 */
suspend fun de.k_2.yieldCombinedItems() {
    kf.l_2.I(this)
    androidx.room.p0_2.C(this)
    kf.d_2.R(this)
    p0.g_2.Z(this)
    s8.t_2.G(this)
}

/**
 * Calls the receiver's a with the field a of 34 ch objects, one call per line, in the order
 * written.
 */
suspend fun de.k_2.yieldBasicItems() {
    a(ch.e_2.a)
    a(ch.k_2.a)
    a(ch.c_2.a)
    a(ch.o_2.a)
    a(ch.a0_2.a)
    a(ch.b_2.a)
    a(ch.v_2.a)
    a(ch.h0_2.a)
    a(ch.i_2.a)
    a(ch.u_2.a)
    a(ch.z_2.a)
    a(ch.l_2.a)
    a(ch.a_2.a)
    a(ch.s_2.a)
    a(ch.q_2.a)
    a(ch.w_2.a)
    a(ch.t_2.a)
    a(ch.c0_2.a)
    a(ch.f0_2.a)
    a(ch.f_2.a)
    a(ch.g0_2.a)
    a(ch.e0_2.a)
    a(ch.n.a)
    a(ch.m_2.a)
    a(ch.j_2.a)
    a(ch.d0_2.a)
    a(ch.y_2.a)
    a(ch.p_2.a)
    a(ch.d_2.a)
    a(ch.r_2.a)
    a(ch.x.a)
    a(ch.g_2.a)
    a(ch.b0_2.a)
    a(ch.h_2.a)
}

/**
 * Calls a with the field a of 13 mh objects in the order written. yieldAllItems runs this whole
 * group as its tenth step.
 */
suspend fun de.k_2.yieldCompactItems() {
    a(mh.e_2.a)
    a(mh.d_2.a)
    a(mh.h_2.a)
    a(mh.f_2.a)
    a(mh.k_2.a)
    a(mh.g_2.a)
    a(mh.l_2.a)
    a(mh.c_2.a)
    a(mh.b_2.a)
    a(mh.j_2.a)
    a(mh.i_2.a)
    a(mh.m_2.a)
    a(mh.a_2.a)
}

/**
 * Runs 18 steps in order. Seventeen of them hand the receiver to a function in another class, and
 * the tenth runs yieldCompactItems inline.
 */
suspend fun de.k_2.yieldAllItems() {
    o0.d_2.N(this)
    vh.k_2.k(this)
    n2.j1_2.y(this)
    n2.k1_2.A(this)
    n2.j1_2.z(this)
    s8.t_2.H(this)
    s8.t_2.I(this)
    cb.a_2.R(this)
    n2.o1.H(this)
    yieldCompactItems()
    vi.e_2.e(this)
    n2.r1_2.H(this)
    s8.t_2.J(this)
    vj.b_2.f(this)
    n2.n1_2.J(this)
    n2.p1_2.K(this)
    kf.l_2.J(this)
    n2.k1_2.B(this)
}

/**
 * Calls a with the field a of 58 ii objects in the order written.
 */
suspend fun de.k_2.yieldExtendedItems() {
    a(ii.x.a)
    a(ii.e_2.a)
    a(ii.q0_2.a)
    a(ii.w_2.a)
    a(ii.d_2.a)
    a(ii.p0_2.a)
    a(ii.k0_2.a)
    a(ii.q_2.a)
    a(ii.c1_2.a)
    a(ii.j0_2.a)
    a(ii.b1_2.a)
    a(ii.p_2.a)
    a(ii.i0_2.a)
    a(ii.o_2.a)
    a(ii.a1_2.a)
    a(ii.f0_2.a)
    a(ii.l_2.a)
    a(ii.x0_2.a)
    a(ii.e0_2.a)
    a(ii.w0_2.a)
    a(ii.k_2.a)
    a(ii.m0_2.a)
    a(ii.l0_2.a)
    a(ii.s_2.a)
    a(ii.r_2.a)
    a(ii.e1_2.a)
    a(ii.d1_2.a)
    a(ii.b0_2.a)
    a(ii.a0_2.a)
    a(ii.i_2.a)
    a(ii.h_2.a)
    a(ii.u0_2.a)
    a(ii.t0.a)
    a(ii.z_2.a)
    a(ii.y_2.a)
    a(ii.g_2.a)
    a(ii.f_2.a)
    a(ii.s0_2.a)
    a(ii.r0_2.a)
    a(ii.h0_2.a)
    a(ii.n.a)
    a(ii.z0_2.a)
    a(ii.g0_2.a)
    a(ii.y0_2.a)
    a(ii.m_2.a)
    a(ii.a_2.a)
    a(ii.o0_2.a)
    a(ii.c_2.a)
    a(ii.d0_2.a)
    a(ii.u_2.a)
    a(ii.t_2.a)
    a(ii.f1_2.a)
    a(ii.c0_2.a)
    a(ii.j_2.a)
    a(ii.v0_2.a)
    a(ii.v_2.a)
    a(ii.b_2.a)
    a(ii.n0_2.a)
}

/**
 * Calls a with the field a of 30 ki objects in the order written.
 */
suspend fun de.k_2.yieldStandardItems() {
    a(ki.o_2.a)
    a(ki.f_2.a)
    a(ki.x.a)
    a(ki.r_2.a)
    a(ki.i_2.a)
    a(ki.a0_2.a)
    a(ki.p_2.a)
    a(ki.g_2.a)
    a(ki.y_2.a)
    a(ki.q_2.a)
    a(ki.h_2.a)
    a(ki.z_2.a)
    a(ki.u_2.a)
    a(ki.l_2.a)
    a(ki.d0_2.a)
    a(ki.s_2.a)
    a(ki.j_2.a)
    a(ki.b0_2.a)
    a(ki.b_2.a)
    a(ki.a_2.a)
    a(ki.c_2.a)
    a(ki.m_2.a)
    a(ki.d_2.a)
    a(ki.v_2.a)
    a(ki.n.a)
    a(ki.e_2.a)
    a(ki.w_2.a)
    a(ki.t_2.a)
    a(ki.k_2.a)
    a(ki.c0_2.a)
}

/**
 * Calls a with the field a of five li objects in the order written.
 */
suspend fun de.k_2.yieldMinimalItems() {
    a(li.c_2.a)
    a(li.a_2.a)
    a(li.e_2.a)
    a(li.d_2.a)
    a(li.b_2.a)
}

/**
 * Gives a list item one of three modifiers. The item being dragged gets l3.u_2(1f) plus a block
 * from jk.z_2 with index 0 or 1. An item whose key equals listState.s.value gets the same with
 * index 2 or 3. Any other item keeps animationModifier. The first index of each pair is used when
 * the orientation ordinal is 0. The result goes to s8.t_2.f.
 */
fun DraggableListItem(
    itemScope: t1.b_2,
    listState: jk.e0_2,
    key: Long?,
    modifier: l3.r_2,
    enabled: Boolean,
    animationModifier: l3.r_2,
    content: f3.g_2,
    composer: x2.m_2,
    changed: Int
) {
    val composerImpl = composer as x2.q_2
    composerImpl.Y(346306449)
    // changed holds one three-bit field per parameter, in declaration order, starting at bit 1.
    // When a field is zero, the result of composerImpl.f or h for that argument chooses the higher
    // flag (true) or the lower flag (false).
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.f(itemScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(listState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(key)) 256 else 128)
    }
    // 0x6c00 always marks the modifier and enabled fields. 0x16c00 adds the animationModifier
    // field too, unless the caller already set it.
    var dirtyAll = dirty or 0x6c00
    if ((0x30000 and changed) == 0) {
        dirtyAll = 0x16c00 or dirty
    }
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.h(content)) 1048576 else 524288)
    }
    var isEnabled = enabled
    val resolvedModifier: l3.r_2
    val resolvedAnimationModifier: l3.r_2
    // The mask keeps bit 0 and the lower flag bit of every field. Worked case: changed = 0 and
    // every query false gives dirtyAll 0x96c92, and 0x96c92 & 0x92493 = 0x92492 = 599186. In that
    // case the body is skipped when composerImpl.A() is true.
    if ((0x92493 and dirtyAll) == 599186 && composerImpl.A()) {
        composerImpl.R()
        resolvedModifier = modifier
        resolvedAnimationModifier = animationModifier
    } else {
        composerImpl.T()
        val emptyModifier: l3.r_2 = l3.o_2.a
        val dirtyDefaults: Int
        // Both branches keep the passed arguments. They differ only in whether composerImpl.R()
        // runs first. dirtyDefaults clears the animationModifier field (0x70000).
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
            dirtyDefaults = dirtyAll and 0x70000.inv()
            resolvedModifier = modifier
            resolvedAnimationModifier = animationModifier
        } else {
            resolvedAnimationModifier = animationModifier
            dirtyDefaults = dirtyAll and 0x70000.inv()
            resolvedModifier = modifier
            isEnabled = enabled
        }
        composerImpl.q()
        composerImpl.X(-1662944388)
        // This is true when listState's field holds the higher flag 32. In that case every object
        // built from listState below is rebuilt, not reused.
        val stateChanged = (dirtyDefaults and 0x70) == 32
        var orientationCalculation = composerImpl.L()
        val emptyValue = x2.l_2.a
        // The value read back from composerImpl.L() is reused unless listState changed or the
        // value equals x2.l_2.a. A new jk.s_2 is then built and passed to g0.
        if (stateChanged || orientationCalculation == emptyValue) {
            orientationCalculation = jk.s_2(listState, 4)
            composerImpl.g0(orientationCalculation)
        }
        composerImpl.p(false)
        val orientation = x2.r_2.s(orientationCalculation as wd.a_2)
        val isDragging = x2.r_2.s(e9.x(3, key, listState))
        val itemModifier: l3.r_2
        // Each X call in these branches is matched by a later p(false) before the branch ends, and
        // every path keeps that pairing.
        if (isDragging.value as Boolean) {
            composerImpl.X(-11550209)
            val zIndexModifier: l3.r_2 = l3.u_2(1.0f)
            val ordinal = (orientation.value as n1.n1_2).ordinal
            val layerModifier: l3.r_2
            // Only ordinals 0 and 1 are handled. Any other ordinal calls pf.g_2.b() and returns at
            // once, so the recompose scope at the end is never set.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composerImpl.X(-1663429177)
                    composerImpl.p(false)
                    pf.g_2.b()
                    return
                }
                composerImpl.X(-1662931418)
                composerImpl.X(-1662930984)
                var layerBlock = composerImpl.L()
                if (stateChanged || layerBlock == emptyValue) {
                    layerBlock = jk.z_2(listState, 1)
                    composerImpl.g0(layerBlock)
                }
                composerImpl.p(false)
                layerModifier = s3.z_2.o(emptyModifier, layerBlock as wd.l_2)
                composerImpl.p(false)
            } else {
                composerImpl.X(-1662936154)
                composerImpl.X(-1662935720)
                var layerBlock = composerImpl.L()
                if (stateChanged || layerBlock == emptyValue) {
                    layerBlock = jk.z_2(listState, 0)
                    composerImpl.g0(layerBlock)
                }
                composerImpl.p(false)
                layerModifier = s3.z_2.o(emptyModifier, layerBlock as wd.l_2)
                composerImpl.p(false)
            }
            itemModifier = zIndexModifier.h(layerModifier)
            composerImpl.p(false)
        } else if (key == listState.s.value) {
            composerImpl.X(-11093021)
            val zIndexModifier: l3.r_2 = l3.u_2(1.0f)
            val ordinal = (orientation.value as n1.n1_2).ordinal
            val layerModifier: l3.r_2
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composerImpl.X(-1663429177)
                    composerImpl.p(false)
                    pf.g_2.b()
                    return
                }
                composerImpl.X(-1662916236)
                composerImpl.X(-1662915802)
                var layerBlock = composerImpl.L()
                if (stateChanged || layerBlock == emptyValue) {
                    layerBlock = jk.z_2(listState, 3)
                    composerImpl.g0(layerBlock)
                }
                composerImpl.p(false)
                layerModifier = s3.z_2.o(emptyModifier, layerBlock as wd.l_2)
                composerImpl.p(false)
            } else {
                composerImpl.X(-1662921420)
                composerImpl.X(-1662920986)
                var layerBlock = composerImpl.L()
                if (stateChanged || layerBlock == emptyValue) {
                    layerBlock = jk.z_2(listState, 2)
                    composerImpl.g0(layerBlock)
                }
                composerImpl.p(false)
                layerModifier = s3.z_2.o(emptyModifier, layerBlock as wd.l_2)
                composerImpl.p(false)
            }
            itemModifier = zIndexModifier.h(layerModifier)
            composerImpl.p(false)
        } else {
            composerImpl.X(-10663144)
            composerImpl.p(false)
            itemModifier = resolvedAnimationModifier
        }
        // Shifting by three moves each field down one slot and drops itemScope. The mask 0x71c7e
        // then keeps the flags for listState, key, enabled and content, and clears the slots for
        // the combined modifier and the dragging value.
        s8.t_2.f(
            listState,
            key,
            resolvedModifier.h(itemModifier),
            isEnabled,
            isDragging.value as Boolean,
            content,
            composerImpl,
            0x71c7e and (dirtyDefaults shr 3)
        )
    }
    // A non-null scope gets a jk.y_2 in its d field, holding the same arguments and the original
    // changed flags.
    val recomposeScope = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = jk.y_2(
            itemScope,
            listState,
            key,
            resolvedModifier,
            isEnabled,
            resolvedAnimationModifier,
            content,
            changed
        )
    }
}

/**
 * Returns a finished future's result at once. Otherwise it suspends until the listener added
 * through future.b resumes the coroutine.
 */
suspend fun awaitFuture(future: vb.a_2): Any? {
    // The try covers only this early result path. An ExecutionException is unwrapped so the caller
    // sees its cause.
    try {
        if (future.isDone) {
            return m5.h_2.f(future)
        }
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = ie.k_2(1, p0.g_2.B(continuation))
        future.b(m5.o_2(future, cancellable, 0), m5.m_2.INSTANCE)
        cancellable.u(f4.e0_2(22, future))
        cancellable.r()
    }
}

/**
 * Each set bit of defaultsMask replaces one argument with its default. Bit 2 gives empty
 * arguments, 8 a null enter, 0x10 a null exit, 0x20 popEnter from enter and 0x40 popExit from
 * exit. The destination is then built and added to graphBuilder.i.
 */
fun addComposableDestination(
    graphBuilder: f7.x,
    route: String,
    arguments: List<f7.e_2>?,
    enterTransition: wd.l_2?,
    exitTransition: wd.l_2?,
    popEnterTransition: wd.l_2?,
    popExitTransition: wd.l_2?,
    content: wd.r_2,
    defaultsMask: Int
) {
    var argumentList = arguments
    var enter = enterTransition
    var exit = exitTransition
    var popEnter = popEnterTransition
    var popExit = popExitTransition
    if ((defaultsMask and 2) != 0) {
        argumentList = emptyList()
    }
    if ((defaultsMask and 8) != 0) {
        enter = null
    }
    if ((defaultsMask and 0x10) != 0) {
        exit = null
    }
    // This runs after enter's own default, so with mask 0x28 popEnter becomes null. With 0x20
    // alone it copies the given enterTransition.
    if ((defaultsMask and 0x20) != 0) {
        popEnter = enter
    }
    if ((defaultsMask and 0x40) != 0) {
        popExit = exit
    }
    val provider = graphBuilder.g
    // The navigator comes from the provider, keyed by the g7.i_2 class.
    val navigator = provider.b(h0.c_2.q(g7.i_2::class.java)) as g7.i_2
    val destinationBuilder = g7.j_2(navigator, route, content)
    // arguments may be null only when bit 2 is set. Otherwise this fails with a
    // NullPointerException.
    for (argument in argumentList!!) {
        val name = argument.a
        val argumentValue = argument.b
        (destinationBuilder.d as java.util.LinkedHashMap<String, f7.f_2>).put(name, argumentValue)
    }
    destinationBuilder.i = enter
    destinationBuilder.j = exit
    destinationBuilder.k = popEnter
    destinationBuilder.l = popExit
    graphBuilder.i.add(destinationBuilder.c())
}

suspend fun executeSql(connection: androidx.room.z_2, sql: String) {
    connection.d(sql, a2.a_2(1))
}

/**
 * Clamps heights to 262142, except that Int.MAX_VALUE is kept as unbounded. The height bound then
 * sets how wide the width may be. Example: minHeight 0 and maxHeight 40000 give widthLimit 32766,
 * so minWidth 50000 and maxWidth 100000 both become 32766.
 */
fun createHeightPrioritizedConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    var widthLimit = 262142
    val clampedMinHeight = Math.min(minHeight, 262142)
    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
    // With an unbounded max, the min height sets the bound. Because of the clamps above, both
    // candidates are at most 262142.
    val heightBound = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
    // The bits left for the width depend on how many the height needs
    if (heightBound >= 8191) {
        if (heightBound < 32767) {
            widthLimit = 65534
        } else if (heightBound < 65535) {
            widthLimit = 32766
        } else {
            if (heightBound >= 262143) {
                h5.b_2.l(heightBound)
                e8.m_2.r()
                return 0L
            }
            widthLimit = 8190
        }
    }
    // An unbounded max width stays Int.MAX_VALUE. Any other max and the min width are capped at
    // widthLimit.
    val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
    return h5.b_2.a(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
}

/**
 * Mirrors createHeightPrioritizedConstraints with the roles swapped. Example: minWidth 10000 and
 * an unbounded maxWidth give a width bound of 10000, so heightLimit becomes 65534.
 */
fun createWidthPrioritizedConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    var heightLimit = 262142
    val clampedMinWidth = Math.min(minWidth, 262142)
    val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    val widthBound = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
    // The bits left for the height depend on how many the width needs
    if (widthBound >= 8191) {
        if (widthBound < 32767) {
            heightLimit = 65534
        } else if (widthBound < 65535) {
            heightLimit = 32766
        } else {
            if (widthBound >= 262143) {
                h5.b_2.l(widthBound)
                e8.m_2.r()
                return 0L
            }
            heightLimit = 8190
        }
    }
    val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
    return h5.b_2.a(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight)
}

/**
 * Matches exact, case-sensitive strings only. For example, "H2" is not recognised, and "h2" and
 * "h2_prior_knowledge" map to different values. Any other string goes to pf.g_2.e with the
 * message, and null is returned if that call returns.
 */
fun parseProtocol(protocol: String): bf.t_2? {
    if (protocol == "http/1.0") {
        return bf.t_2.HTTP_1_0
    }
    if (protocol == "http/1.1") {
        return bf.t_2.HTTP_1_1
    }
    if (protocol == "h2_prior_knowledge") {
        return bf.t_2.H2_PRIOR_KNOWLEDGE
    }
    if (protocol == "h2") {
        return bf.t_2.HTTP_2
    }
    if (protocol == "spdy/3.1") {
        return bf.t_2.SPDY_3
    }
    if (protocol == "quic") {
        return bf.t_2.QUIC
    }
    pf.g_2.e("Unexpected protocol: " + protocol)
    return null
}

/**
 * Builds a 24 by 24 vector named AutoMirrored.Filled.HelpOutline with a single filled path. It
 * does this on first read only and stores the result in cachedHelpOutlineIcon.
 */
val helpOutlineIcon: y3.f_2
    get() {
        cachedHelpOutlineIcon?.let { return it }
        val builder = y3.e_2("AutoMirrored.Filled.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val defaultFillType = y3.g0_2.a
        val fill = s3.q0_2(s3.s_2.b)
        val path = l2.a_2.i(11.0f, 18.0f, 2.0f, -2.0f, -2.0f)
        PathSteps.continuePath(path, 2.0f, 12.0f, 2.0f)
        path.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.u(4.48f, 10.0f, 10.0f, 10.0f)
        path.u(10.0f, -4.48f, 10.0f, -10.0f)
        path.t(17.52f, 2.0f, 12.0f, 2.0f)
        path.g()
        path.q(12.0f, 20.0f)
        path.j(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
        path.u(3.59f, -8.0f, 8.0f, -8.0f)
        path.u(8.0f, 3.59f, 8.0f, 8.0f)
        path.u(-3.59f, 8.0f, -8.0f, 8.0f)
        path.g()
        path.q(12.0f, 6.0f)
        path.j(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
        path.n(2.0f)
        path.j(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
        path.u(2.0f, 0.9f, 2.0f, 2.0f)
        path.j(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
        path.n(2.0f)
        path.j(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
        path.j(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
        path.g()
        y3.e_2.a(builder, path.a, 0, fill)
        return builder.b().also {
            cachedHelpOutlineIcon = it
        }
    }

/**
 * Gets an f7.m_2 from the provider built from owner, f7.n.a and b7.a_2.b. The key is the fixed
 * prefix followed by the class's canonical name.
 */
fun InvokeSuspend(owner: androidx.lifecycle.g1_2): f7.m_2? {
    val factory = f7.n.a
    val extras = b7.a_2.b
    val provider = a0.g1_2(owner, factory, extras)
    val modelClass = kotlin.jvm.internal.w_2.a(f7.m_2::class.java)
    val canonicalName = modelClass.b()
    // A class with no canonical name cannot form a key. The message then goes to e8.m_2.x, and
    // null is returned if that call returns.
    if (canonicalName != null) {
        return provider.g0("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass) as f7.m_2
    }
    e8.m_2.x("Local and anonymous classes can not be ViewModels")
    return null
}

/**
 * Builds the AutoMirrored.Filled.LiveHelp vector on first read and keeps it in cachedLiveHelpIcon.
 */
val liveHelpIcon: y3.f_2
    get() {
        cachedLiveHelpIcon?.let { return it }
        val builder = y3.e_2("AutoMirrored.Filled.LiveHelp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val defaultFillType = y3.g0_2.a
        val fill = s3.q0_2(s3.s_2.b)
        val path = PathSteps.beginPath(19.0f, 2.0f, 5.0f, 2.0f)
        path.j(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.y(14.0f)
        path.j(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        path.n(4.0f)
        path.p(3.0f, 3.0f)
        path.p(3.0f, -3.0f)
        path.n(4.0f)
        path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.o(21.0f, 4.0f)
        path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        PathSteps.extendPath(path, 13.0f, 18.0f, -2.0f, -2.0f)
        l2.a_2.l(path, 2.0f, 2.0f, 15.07f, 10.25f)
        path.p(-0.9f, 0.92f)
        path.i(13.45f, 11.9f, 13.0f, 12.5f, 13.0f, 14.0f)
        path.n(-2.0f)
        path.y(-0.5f)
        path.j(0.0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
        path.p(1.24f, -1.26f)
        path.j(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
        path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.u(-2.0f, 0.9f, -2.0f, 2.0f)
        path.o(8.0f, 8.0f)
        path.j(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
        path.u(4.0f, 1.79f, 4.0f, 4.0f)
        path.j(0.0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
        path.g()
        y3.e_2.a(builder, path.a, 0, fill)
        return builder.b().also {
            cachedLiveHelpIcon = it
        }
    }

/**
 * Builds the AutoMirrored.Filled.Notes vector on first read and keeps it in cachedNotesIcon.
 */
val AppBottomNavigationIcon: y3.f_2
    get() {
        cachedNotesIcon?.let { return it }
        val builder = y3.e_2("AutoMirrored.Filled.Notes", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val defaultFillType = y3.g0_2.a
        val fill = s3.q0_2(s3.s_2.b)
        val path = l2.a_2.h(3.0f, 18.0f, 12.0f, -2.0f)
        l2.a_2.f(path, 3.0f, 16.0f, 2.0f)
        l2.a_2.A(path, 3.0f, 6.0f, 2.0f, 18.0f)
        l2.a_2.z(path, 21.0f, 6.0f, 3.0f, 6.0f)
        PathSteps.addPathSegment(path, 3.0f, 13.0f, 18.0f, -2.0f)
        l2.a_2.f(path, 3.0f, 11.0f, 2.0f)
        y3.e_2.a(builder, path.a, 0, fill)
        return builder.b().also {
            cachedNotesIcon = it
        }
    }

/**
 * Returns the text from v4.o0_2.f(selection) to v4.o0_2.e(selection). The two helpers below use
 * these same bounds as their anchors.
 */
fun selectedText(value: a5.f0_2): v4.g_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(v4.o0_2.f(selection), v4.o0_2.e(selection))
}

/**
 * Builds the same path as AppBottomNavigationIcon except for two bar lengths, 6 and 12 where that
 * icon has 12 and 18. The result is kept in cachedSortIcon.
 */
val sortIcon: y3.f_2
    get() {
        cachedSortIcon?.let { return it }
        val builder = y3.e_2("AutoMirrored.Filled.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val defaultFillType = y3.g0_2.a
        val fill = s3.q0_2(s3.s_2.b)
        val path = l2.a_2.h(3.0f, 18.0f, 6.0f, -2.0f)
        l2.a_2.f(path, 3.0f, 16.0f, 2.0f)
        l2.a_2.A(path, 3.0f, 6.0f, 2.0f, 18.0f)
        l2.a_2.z(path, 21.0f, 6.0f, 3.0f, 6.0f)
        PathSteps.addPathSegment(path, 3.0f, 13.0f, 12.0f, -2.0f)
        l2.a_2.f(path, 3.0f, 11.0f, 2.0f)
        y3.e_2.a(builder, path.a, 0, fill)
        return builder.b().also {
            cachedSortIcon = it
        }
    }

/**
 * Returns up to maxChars characters that follow the selection end.
 */
fun textAfterSelection(value: a5.f0_2, maxChars: Int): v4.g_2 {
    val text = value.a
    val selection = value.b
    val selectionEnd = v4.o0_2.e(selection)
    val end = selectionEnd + maxChars
    // On overflow the end falls back to the text length
    val limit = if (((maxChars xor end) and (selectionEnd xor end)) < 0) text.Y.length else end
    return text.subSequence(selectionEnd, Math.min(limit, text.Y.length))
}

/**
 * Returns up to maxChars characters before the selection start. Example: start 3 with maxChars 10
 * gives -7, which max(0, …) raises to 0, so the slice is 0 to 3.
 */
fun textBeforeSelection(value: a5.f0_2, maxChars: Int): v4.g_2 {
    val text = value.a
    val selection = value.b
    val selectionStart = v4.o0_2.f(selection)
    val start = selectionStart - maxChars
    // On overflow the start falls back to zero
    val limit = if (((selectionStart xor start) and (maxChars xor selectionStart)) < 0) 0 else start
    return text.subSequence(Math.max(0, limit), v4.o0_2.f(selection))
}

/**
 * Builds the AutoMirrored.Filled.ViewSidebar vector on first read and keeps it in
 * cachedSettingsIcon.
 */
val viewSidebarIcon: y3.f_2
    get() {
        cachedSettingsIcon?.let { return it }
        val builder = y3.e_2("AutoMirrored.Filled.ViewSidebar", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val defaultFillType = y3.g0_2.a
        val fill = s3.q0_2(s3.s_2.b)
        val path = l2.a_2.t(16.0f, 20.0f, 2.0f, 4.0f, 14.0f)
        l2.a_2.C(path, 20.0f, 18.0f, 8.0f, 4.0f)
        l2.b_2.C(path, 4.0f, -4.0f, 8.0f)
        PathSteps.addPathSegment(path, 18.0f, 20.0f, 4.0f, -4.0f)
        l2.a_2.x(path, -4.0f, 20.0f, 18.0f, 14.0f)
        l2.a_2.r(path, 4.0f, -4.0f, -4.0f, 14.0f)
        y3.e_2.a(builder, path.a, 0, fill)
        return builder.b().also {
            cachedSettingsIcon = it
        }
    }

/**
 * An InvocationTargetException whose cause is a RuntimeException rethrows that cause unchanged.
 * Any other cause goes to a0.n2_2.m.
 */
fun handleReflectionFailure(methodName: String, exception: Exception) {
    if (exception is InvocationTargetException) {
        val cause = exception.cause
        if (cause is RuntimeException) {
            throw cause
        }
        a0.n2_2.m(cause)
        return
    }
    // Lookup and access failures are only logged at verbose level and then swallowed. The callers
    // go on with their fallback.
    Log.v("Trace", "Unable to call " + methodName + " via reflection", exception)
}

/**
 * Returns false when reflection fails and handleReflectionFailure returns.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return d8.a_2.c()
    }
    try {
        // The field read and the method lookup are guarded together. If getMethod fails after
        // getField succeeds, the next call repeats both.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        handleReflectionFailure("isTagEnabled", e)
        return false
    }
}

/**
 * The comparison is case-sensitive, so "get" or "head" counts as allowing a body.
 */
fun permitsRequestBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

/**
 * For the first unit, a density.l() of at most 1.05 (or NaN) returns density.U(fontSize) directly.
 * Above that, contextFontSize is scaled by the ratio of fontSize to the b0 conversion of the
 * context. For the second unit, scale is h5.o_2.c(fontSize), so 1.5 with a context of 16 gives 24.
 * Any other unit gives NaN.
 */
fun resolveFontSize(fontSize: Long, contextFontSize: Float, density: h5.c_2): Float {
    val unitType = h5.o_2.b(fontSize)
    val scale: Float
    if (h5.p_2.a(unitType, 4294967296L)) {
        if (!(density.l() > 1.05)) {
            return density.U(fontSize)
        }
        val contextSize = density.b0(contextFontSize)
        scale = h5.o_2.c(fontSize) / h5.o_2.c(contextSize)
    } else {
        if (!h5.p_2.a(unitType, 8589934592L)) {
            return Float.NaN
        }
        scale = h5.o_2.c(fontSize)
    }
    return scale * contextFontSize
}

/**
 * Values beyond the Int range saturate at Int.MAX_VALUE or Int.MIN_VALUE before rounding.
 * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2. NaN goes to e8.m_2.x, and 0
 * is returned if that call returns.
 */
fun roundToIntClamped(value: Double): Int {
    if (!java.lang.Double.isNaN(value)) {
        if (value > 2.147483647E09) {
            return Int.MAX_VALUE
        }
        if (value < -2.147483648E09) {
            return Int.MIN_VALUE
        }
        return Math.round(value).toInt()
    }
    e8.m_2.x("Cannot round NaN value.")
    return 0
}

fun roundFloatToInt(value: Float): Int {
    if (!java.lang.Float.isNaN(value)) {
        // Math.round(Float) already saturates at the Int bounds, so no explicit clamp is needed
        // here.
        return Math.round(value)
    }
    e8.m_2.x("Cannot round NaN value.")
    return 0
}

fun roundToLong(value: Double): Long {
    if (!java.lang.Double.isNaN(value)) {
        // Math.round(Double) saturates at the Long bounds. NaN is handled by the check above.
        return Math.round(value)
    }
    e8.m_2.x("Cannot round NaN value.")
    return 0L
}

fun setForegroundColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    // 16 marks an unspecified color
    if (color != 16L) {
        // s3.z_2.z turns the packed color into the int that ForegroundColorSpan takes.
        spannable.setSpan(ForegroundColorSpan(s3.z_2.z(color)), start, end, 33)
    }
}

/**
 * The name is truncated on both paths. Below API 29 the call uses the tag that isTraceEnabled
 * loaded, or 0 if isTraceEnabled has not run.
 */
fun setTraceCounter(counterValue: Int, counterName: String) {
    if (Build.VERSION.SDK_INT >= 29) {
        d8.a_2.d(counterValue, truncateSectionName(counterName))
        return
    }
    val truncatedName = truncateSectionName(counterName)
    try {
        if (traceCounterMethod == null) {
            traceCounterMethod = Trace::class.java.getMethod(
                "traceCounter",
                java.lang.Long.TYPE,
                String::class.java,
                Integer.TYPE
            )
        }
        // The arguments are passed in the order of the looked-up signature: long tag, String name,
        // int value.
        traceCounterMethod!!.invoke(null, traceTagApp, truncatedName, counterValue)
        return
    } catch (e: Exception) {
        handleReflectionFailure("traceCounter", e)
        return
    }
}

fun setFitsSystemWindows(window: Window, fitsSystemWindows: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        a6.c_2.g(window, fitsSystemWindows)
        return
    }
    if (sdkInt >= 30) {
        a6.c_2.f(window, fitsSystemWindows)
        return
    }
    // Below API 30, only the three flags are switched and all other visibility bits are kept. For
    // example, 0x704 becomes 0x004 when fitsSystemWindows is true.
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    // 0x700: layout stable, hide-navigation and fullscreen layout flags
    decorView.systemUiVisibility = if (fitsSystemWindows) {
        systemUiVisibility and 0x700.inv()
    } else {
        systemUiVisibility or 0x700
    }
}
