/*
 * DispatchLambda packs an integer tag and two captured objects into one no-argument callback.
 * invoke switches on kind, casts first and second to the types that branch expects, and then
 * either hands them to a screen helper or does the work inline. The only link between kind and the
 * captured types is this switch, so a mismatch fails with ClassCastException when invoke runs, not
 * when the object is built. Most branches return hd.x.a. Branches 24 and 25 return true, and 16,
 * 18 and 19 return a computed value.
 */
package io.nekohasekai.sfa.compose.screen.order

import android.net.ConnectivityManager
import io.nekohasekai.sfa.compose.screen.plan.PlanPeriodDef
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt
import io.nekohasekai.sfa.compose.screen.plan.PlanViewModel
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentViewModel
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt
import io.nekohasekai.sfa.compose.screen.profile.EditProfileViewModel
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailViewModel
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt
import io.nekohasekai.sfa.compose.screen.ticket.TicketViewModel
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt
import io.nekohasekai.sfa.compose.screen.traffic.TrafficViewModel
import io.nekohasekai.sfa.compose.util.RightSlideInOutContainerKt

/**
 * Shared no-argument callback; [kind] selects which action runs on the two captured values.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : wd.a_2 {

    /**
     * Fixes kind at 17, so invoke hands block to scope via ie.b0_2.A instead of running a screen
     * helper.
     */
    constructor(scope: ie.y_2, block: wd.l_2) : this(17, scope, block)

    /**
     * Backs kind 28. The lock on v8.g_2.b makes the removal and the reset of the shared v8.g_2
     * fields one step for any other code that takes the same lock. A listener that is absent from
     * the list still leads to the emptiness check.
     */
    private fun removeNetworkListener(): Any? {
        val listener = first as l1.p0_2
        val manager = second as ConnectivityManager
        synchronized(v8.g_2.b) {
            val listeners = v8.g_2.c
            listeners.remove(listener)
            // The last listener is gone, so the shared callback is released.
            if (listeners.isEmpty()) {
                r8.w_2.e().a(v8.h_2.a, "NetworkRequestConstraintController unregister shared callback")
                // The callback is unregistered before fields f, d and e are reset, all while the
                // lock is still held.
                manager.unregisterNetworkCallback(v8.g_2.a)
                v8.g_2.f = false
                v8.g_2.d = null
                v8.g_2.e = false
            }
        }
        return hd.x.a
    }

    /**
     * The else branch takes kind 28's neighbour 29 and any other value, so an out-of-range kind
     * casts first to w8.b_2 and fails there unless the types happen to match.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val callback = first as wd.l_2
                // second must be a String, which is passed together with the callback held in
                // first.
                OrderDetailSheetKt.orderDetailSheetLambda(second as String, callback)
            }
            1 -> OrderSceneKt.orderLambda(first as OrderViewModel, second as x2.r2_2)
            2 -> PlanSceneKt.planReloadLambda(first as PlanViewModel, second as x2.y0_2)
            3 -> PlanSceneKt.planRetryLambda(first as PlanViewModel, second as x2.r2_2)
            4 -> PlanSubscribeSheetKt.planSubscribePeriodLambda(first as wd.l_2, second as PlanPeriodDef)
            5 -> EditProfileContentScreenKt.editProfileReloadProfiles(
                first as EditProfileContentViewModel,
                second as q3.m_2
            )
            6 -> EditProfileScreenKt.editProfileScreenSaveLambda(first as EditProfileViewModel, second as x2.y0_2)
            7 -> EditProfileScreenKt.editProfileScreenBackLambda(first as wd.l_2, second as x2.r2_2)
            8 -> TicketDetailSceneKt.ticketDetailReloadLambda(first as TicketDetailViewModel, second as x2.r2_2)
            9 -> TicketDetailSceneKt.ticketDetailAfterClose(first as TicketDetailViewModel, second as x2.y0_2)
            10 -> TicketDetailSceneKt.ticketDetailSend(first as wd.l_2, second as x2.y0_2)
            11 -> TicketSceneKt.ticketRetryLambda(first as TicketViewModel, second as x2.r2_2)
            12 -> TrafficDetailSceneKt.buildReloadTraffic(first as TrafficViewModel, second as x2.y0_2)
            13 -> TrafficDetailSceneKt.buildOnLoadErrorRetry(first as TrafficViewModel, second as x2.r2_2)
            14 -> RightSlideInOutContainerKt.rightSlideInOutContainerLambda(first as j1.i0_2, second as x2.y0_2)
            15 -> {
                (first as ke.n).e(second)
                hd.x.a
            }
            16 -> {
                val manager = first as k2.z0_2
                // Size is read from the state's value at call time, not at capture time. Branch 18
                // reads the high 32 bits of this long as an int width.
                val size = ((second as x2.y0_2).value as h5.l_2).a
                // Two packed NaN coordinates: no position.
                var center = 9205357640488583168L
                val selection = manager.f()
                if (selection != null) {
                    val handle = manager.e()
                    // A missing handle gives -1, which skips every case and leaves center at its
                    // no-position value.
                    val index = if (handle == null) -1 else k2.a1_2.`$SwitchMap$z1$e0_2`[handle.ordinal]
                    // Index 1 uses selection.a and index 2 uses selection.b. Index 3 reports the
                    // cursor as unsupported and returns null, and any other index calls pf.g_2.b()
                    // and returns null. Both null returns skip the r3.b_2 wrapper.
                    if (index != -1) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    pf.g_2.b()
                                    return null
                                }
                                e8.m_2.y("SelectionContainer does not support cursor")
                                return null
                            }
                            center = k2.b1_2.r(manager, size, selection.b)
                        } else {
                            center = k2.b1_2.r(manager, size, selection.a)
                        }
                    }
                }
                r3.b_2(center)
            }
            17 -> {
                val scope = first as ie.y_2
                val block = second as wd.l_2
                // block is wrapped in androidx.room.z0_2 and started in scope with UNDISPATCHED;
                // the launch result is dropped and hd.x.a is returned.
                ie.b0_2.A(scope, null, ie.z_2.UNDISPATCHED, androidx.room.z0_2(block, null), 1)
                hd.x.a
            }
            18 -> {
                val manager = first as k2.t1_2
                val size = ((second as x2.y0_2).value as h5.l_2).a
                // Two packed NaN coordinates: no position.
                var center = 9205357640488583168L
                val position = manager.i()
                if (position != null) {
                    val packedPosition = position.a
                    val text = manager.m()
                    // Absent or zero-length text leaves center unchanged.
                    if (text != null && text.Y.length != 0) {
                        val handle = manager.r.value as z1.e0_2?
                        val index = if (handle == null) -1 else k2.v1_2.`$SwitchMap$z1$e0_2`[handle.ordinal]
                        if (index != -1) {
                            val offsetInText: Long
                            // Indices 1 and 2 take the high 32 bits of manager.n().b and index 3
                            // takes the low 32. For a range of 0x0000000500000009, indices 1 and 2
                            // give 5 and index 3 gives 9.
                            if (index != 1 && index != 2) {
                                if (index != 3) {
                                    pf.g_2.b()
                                    return null
                                }
                                val range = manager.n().b
                                offsetInText = range and 0xffffffffL
                            } else {
                                val range = manager.n().b
                                offsetInText = range shr 32
                            }
                            val caretOffset = offsetInText.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layoutResult = state.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val transformedText = currentState.a.a
                                        if (transformedText != null) {
                                            // The caret offset goes through manager.b.j before
                                            // cb.a_2.j, which also receives 0 and the transformed
                                            // text length.
                                            val transformedOffset = cb.a_2.j(
                                                manager.b.j(caretOffset),
                                                0,
                                                transformedText.Y.length
                                            )
                                            // The high half of the packed layout position holds
                                            // float bits. For example, bits 0x42C80000 read as
                                            // 100.0f.
                                            val dragX = java.lang.Float.intBitsToFloat(
                                                (layoutResult.d(packedPosition) shr 32).toInt()
                                            )
                                            val textLayout = layoutResult.a
                                            val paragraph = textLayout.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineLeft = textLayout.e(line)
                                            val lineRight = textLayout.f(line)
                                            // min and max put the line edges in order whichever
                                            // one is larger.
                                            val centerX = cb.a_2.i(
                                                dragX,
                                                Math.min(lineLeft, lineRight),
                                                Math.max(lineLeft, lineRight)
                                            )
                                            // Too far from the line horizontally: keep no position.
                                            if (h5.l_2.a(size, 0L) ||
                                                !(Math.abs(dragX - centerX) > (size shr 32).toInt() / 2)
                                            ) {
                                                // centerY lies halfway between paragraph.f(line) and
                                                // paragraph.b(line). A top of 10 and a bottom of 30
                                                // give 20. The check above uses integer halving: a
                                                // width of 40 allows a gap of up to 20, so a dragX
                                                // of 130 against a centerX of 100 keeps no position.
                                                val top = paragraph.f(line)
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // The low half is masked because toLong sign-extends
                                                // negative float bits, and without the mask those
                                                // bits would overwrite centerX in the high half.
                                                center = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                r3.b_2(center)
            }
            19 -> {
                val holder = first as k3.d_2
                val target = second
                // Branch 19 searches composer.c for target and returns the path to where it was
                // found, combined with composer.E().
                val composer = holder.X
                val slotTable = composer.c
                val reader = slotTable.c()
                var location: k3.i_2? = null
                // Looks for the group, or the slot within a group, that holds the target.
                try {
                    var group = 0
                    // Groups are scanned in order and the first match stops the search. A group
                    // key is checked only when reader.l(group) is true, and then every slot of the
                    // group is checked. A value matches either directly or through the a field of
                    // an x2.x1_2.
                    search@ while (group < slotTable.Y) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            if (key === target || (key as? x2.x1_2)?.a === target) {
                                location = k3.i_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = x2.f2_2.b(groups, group)
                        val next = group + 1
                        // Each group takes five ints in groups, and index 4 of the next group's
                        // record ends this group's slots; the last group ends at reader.e. Group 3
                        // ends at groups[24].
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? x2.x1_2)?.a === target) {
                                location = k3.i_2(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // reader.c() sits in finally so it runs on every exit, including the break and
                    // any exception.
                    reader.c()
                }
                val list: List<*>
                if (location != null) {
                    val group = location.a
                    val slot = location.b
                    // A second reader is used for the path and is handled with the same
                    // try/finally pattern.
                    val pathReader = slotTable.c()
                    val path = try {
                        androidx.room.p0_2.z(pathReader, group, slot)
                    } finally {
                        pathReader.c()
                    }
                    list = id.l_2.v0(path, composer.E())
                } else {
                    // Without a match the result is id.t_2.X instead of a path.
                    list = id.t_2.X
                }
                k3.a_2(list)
            }
            20 -> {
                val node = first as l1.p_2
                val scope = second as k4.i0_2
                // node.u0 is recomputed from node.p0.a with the scope's size value, its layout
                // direction and the scope itself.
                node.u0 = node.p0.a(scope.X.Y.m(), scope.layoutDirection, scope)
                hd.x.a
            }
            21 -> {
                (first as kotlin.jvm.internal.v_2).X = k4.l_2.h(second as l1.q0_2, i4.d1_2.a)
                hd.x.a
            }
            22 -> {
                val node = second as l1.o1
                val density = k4.l_2.v(node).x0
                node.o0.g()
                val height = node.p0.g()
                // The result is a third of node.p0.g() passed to yd.a_2.v: a height of 90 gives
                // 30. node.o0.g() is called only for its effect.
                yd.a_2.v(0.33333334f * height)
            }
            23 -> {
                val holder = first as l8.b_2
                val value = second as c1.q_2
                (holder.c as m8.a_2).b(value)
                hd.x.a
            }
            24 -> {
                val sheetState = first as r2.s6_2
                val scope = second as ie.y_2
                // The launch happens only when sheetState.d.d accepts PartiallyExpanded, but true
                // is returned either way.
                if (sheetState.d.d.invoke(r2.t6_2.PartiallyExpanded) as Boolean) {
                    ie.b0_2.A(scope, null, null, r2.q3_2(sheetState, null, 7), 3)
                }
                true
            }
            25 -> {
                val scope = first as ie.y_2
                val state = second as r2.n8_2
                // Unlike kind 24, this branch launches every time and then returns true.
                ie.b0_2.A(scope, null, null, t2.t_2(state, null, 0), 3)
                true
            }
            26 -> {
                val source = first as x2.f0_2
                val owner = second as u1.y_2
                val value = source.value as u1.j_2
                // Both values are read at invocation, so the flow is built from the current state.
                val flow = bf.w_2(owner.d.f.value as be.d_2, value)
                u1.k_2(owner, value, flow)
            }
            27 -> {
                val factory = first as i3.g_2
                val config = second as i3.d_2
                v1.d1_2(factory, id.u_2.X, config)
            }
            28 -> removeNetworkListener()
            else -> {
                val tracker = first as w8.b_2
                val listener = second as w8.a_2
                val controller = tracker.a
                // k() runs only when remove actually removed the listener and the set is then
                // empty, so removing the same listener twice or an unknown listener never calls
                // k() again.
                synchronized(controller.d) {
                    // Stops tracking once the last listener is removed.
                    if ((controller.e as LinkedHashSet<Any?>).remove(listener) &&
                        (controller.e as LinkedHashSet<Any?>).isEmpty()
                    ) {
                        controller.k()
                    }
                }
                hd.x.a
            }
        }
    }
}
