/*
 * Runs one of several bodies chosen by the integer kind fixed at construction. Kinds 0 to 28 have
 * their own branch, and any other value falls through to the lazy-item body. Each instance
 * captures two values in firstArg and secondArg, and invoke casts those and the two call arguments
 * to whatever the selected body expects. Most kinds forward straight to a function elsewhere, and
 * five private helpers hold the longer bodies. Kind 22 builds a new kind-23 instance, so
 * measureContent and scopedContent work as a pair: the measure step captures content and scope
 * data, and a later call of the kind-23 instance runs that content.
 */
package app.compose.bridge

import app.camera.g1_2
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.room.i0_2
import app.compose.bridge.q_2
import app.compose.bridge.u_2
import app.compose.bridge.z_2
import compose.runtime.internal.p0_2
import compose.runtime.internal.p1_2
import io.nekohasekai.sfa.compose.MainActivity
import io.nekohasekai.sfa.compose.base.SelectableMessageDialogKt
import io.nekohasekai.sfa.compose.component.UpdateDialogKt
import io.nekohasekai.sfa.compose.screen.configuration.NewProfileScreenKt
import io.nekohasekai.sfa.compose.screen.configuration.NewProfileViewModel
import io.nekohasekai.sfa.compose.screen.index.UserSceneKt
import io.nekohasekai.sfa.compose.screen.log.LogLevel
import io.nekohasekai.sfa.compose.screen.log.LogScreenKt
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt
import io.nekohasekai.sfa.compose.screen.profile.EditProfileViewModel
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt
import io.nekohasekai.sfa.ktx.PreferencesKt
import io.nekohasekai.sfa.qrs.LubyCodec
import io.nekohasekai.sfa.qrs.QRSEncoder
import io.nekohasekai.sfa.update.UpdateInfo
import k2.b1_2
import k2.t1_2
import l1.g2_2
import le.t0
import r2.f1_2
import r2.i1_2
import r2.m1_2
import r2.m4
import r2.r4_2
import r2.w6_2
import v1.c0_2
import v1.d0_2
import v1.e0_2
import app.work.query.f0_2
import app.work.query.o0_2
import x2.r2_2
import x2.y0_2

/** Shared function object for several lambdas; [kind] selects the body that runs. */
class ComposeLambda : wd.p_2<Any?, Any?, Any?> {
    /**
     * Fixed for the life of the object, so one instance always runs the same branch of invoke.
     */
    @JvmField
    val kind: Int

    /**
     * The expected types of firstArg and secondArg depend on kind, and nothing checks them until
     * invoke casts them, where a mismatch surfaces as a ClassCastException.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    constructor(value: c2.g_2, gate: c2.c_2, @Suppress("UNUSED_PARAMETER") signature: Int) {
        // The arguments are stored swapped: gate becomes firstArg and value becomes secondArg.
        // Branch 1 of invoke casts them back in that order. The signature argument is ignored.
        kind = 1
        firstArg = gate
        secondArg = value
    }

    /**
     * General form, storing any kind and its two captured values as given.
     */
    constructor(kind: Int, firstArg: Any?, secondArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Same as the three-argument form but with kind last, and flags is not stored.
     */
    constructor(firstArg: Any?, secondArg: Any?, @Suppress("UNUSED_PARAMETER") flags: Int, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches that return hd.x.a discard the callee's result, and the others return it
        // unchanged. Branches 1, 2, 3, 4, 18, 20 and 24 to 27 never read p2 and pass a fixed
        // x2.r_2.I result in its place. Branch 21 ignores p2 as well.
        when (kind) {
            0 -> {
                contextMenuContent(
                    firstArg as g2.e_2,
                    secondArg as c2.g_2,
                    p1 as x2.m_2,
                    p2 as Int,
                )
                return hd.x.a
            }
            1 -> {
                u_2.a(secondArg as c2.g_2, firstArg as c2.c_2, p1 as x2.m_2, x2.r_2.I(1))
                return hd.x.a
            }
            2 -> {
                (firstArg as z_2).a(secondArg as Drawable, p1 as x2.m_2, x2.r_2.I(49))
                return hd.x.a
            }
            3 -> {
                p0.g_2.b(firstArg as List<*>, secondArg as Collection<*>, p1 as x2.m_2, x2.r_2.I(1))
                return hd.x.a
            }
            4 -> {
                s8.t_2.g(firstArg as i3.d_2, secondArg as f3.g_2, p1 as x2.m_2, x2.r_2.I(1))
                return hd.x.a
            }
            5 -> {
                return MainActivity.stringPairContent(firstArg as String, secondArg as String, p1 as x2.m_2, p2 as Int)
            }
            6 -> {
                return MainActivity.scopedStateContent(
                    firstArg as ie.y_2,
                    secondArg as y0_2<*>,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            7 -> {
                return MainActivity.statePairContent(
                    firstArg as y0_2<*>,
                    secondArg as y0_2<*>,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            8 -> {
                return SelectableMessageDialogKt.messageTextContent(
                    firstArg as g2_2,
                    secondArg as String,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            9 -> {
                return UpdateDialogKt.dialogButtonsContent(
                    firstArg as wd.a_2<*>,
                    secondArg as wd.a_2<*>,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            10 -> {
                return UpdateDialogKt.updateInfoContent(firstArg as UpdateInfo, secondArg as dg.d_2, p1 as x2.m_2, p2 as Int)
            }
            11 -> {
                return NewProfileScreenKt.newProfileContent(
                    firstArg as NewProfileViewModel,
                    secondArg as r2_2<*>,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            12 -> {
                return UserSceneKt.userSceneContent(
                    firstArg as String,
                    secondArg as l3.r_2,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            13 -> {
                return LogScreenKt.logLevelContent(
                    firstArg as LogLevel,
                    secondArg as r2_2<*>,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            14 -> {
                return EditProfileScreenKt.editProfileContent(
                    firstArg as EditProfileViewModel,
                    secondArg as r2_2<*>,
                    p1 as x2.m_2,
                    p2 as Int,
                )
            }
            // Kinds 15, 16 and 17 do not take a composer-style argument. Here p1 must be a Boolean
            // and p2 a String, and kind 16 takes two Strings.
            15 -> {
                return TicketDetailSceneKt.onTicketResult(
                    firstArg as Context,
                    secondArg as y0_2<*>,
                    p1 as Boolean,
                    p2 as String,
                )
            }
            16 -> {
                return PreferencesKt.onPreferenceChanged(
                    firstArg as l7.b_2,
                    secondArg as wd.a_2<*>,
                    p1 as String,
                    p2 as String,
                )
            }
            17 -> {
                // For kind 17, p1 must be an Int and p2 an EncodedBlock, and the result of
                // onBlockEncoded is returned.
                return QRSEncoder.onBlockEncoded(
                    firstArg as QRSEncoder,
                    secondArg as String,
                    p1 as Int,
                    p2 as LubyCodec.EncodedBlock,
                )
            }
            18 -> {
                b1_2.f(
                    firstArg as l3.r_2,
                    secondArg as f3.g_2,
                    p1 as x2.m_2,
                    x2.r_2.I(49),
                )
                return hd.x.a
            }
            19 -> {
                showContextMenu(
                    firstArg as t1_2,
                    secondArg as ie.y_2,
                    p1 as b2.a_2,
                    p2 as Context,
                )
                return hd.x.a
            }
            20 -> {
                (firstArg as m1.d_2).a(secondArg as m1.c_2, p1 as x2.m_2, x2.r_2.I(1))
                return hd.x.a
            }
            21 -> {
                val ref = firstArg as kotlin.jvm.internal.s_2
                val adjuster = secondArg as n1.t1_2
                val value = p1 as Float
                val previous = ref.X
                // Only the change since the stored value goes through the adjuster, and the result
                // is added back. For example, with previous 2.0 and value 5.0 the adjuster
                // receives 3.0; if it returns 3.0, X becomes 5.0, and if it returns 1.0, X becomes
                // 3.0.
                ref.X = adjuster.a(value - previous) + previous
                return hd.x.a
            }
            22 -> {
                // The outer half of the measure pair; the inner half is the kind-23 instance that
                // measureContent creates.
                return measureContent(
                    firstArg as p0_2,
                    secondArg as wd.q_2<Any?, Any?, Any?, Any?>,
                    p1 as p1_2,
                    p2 as h5.a_2,
                )
            }
            23 -> {
                scopedContent(
                    firstArg as wd.q_2<Any?, Any?, Any?, Any?>,
                    secondArg as r1.v_2,
                    p1 as x2.m_2,
                    p2 as Int,
                )
                return hd.x.a
            }
            24 -> {
                (firstArg as f1_2).a(
                    secondArg as g1_2,
                    p1 as x2.m_2,
                    x2.r_2.I(1),
                )
                return hd.x.a
            }
            25 -> {
                (firstArg as r2.g1_2).a(
                    secondArg as m4,
                    p1 as x2.m_2,
                    x2.r_2.I(1),
                )
                return hd.x.a
            }
            26 -> {
                (firstArg as i1_2).a(
                    secondArg as r4_2,
                    p1 as x2.m_2,
                    x2.r_2.I(1),
                )
                return hd.x.a
            }
            27 -> {
                (firstArg as m1_2).a(
                    secondArg as w6_2,
                    p1 as x2.m_2,
                    x2.r_2.I(1),
                )
                return hd.x.a
            }
            28 -> {
                return measureGridCells(
                    firstArg as u1.c_2,
                    secondArg as r1.f_2,
                    p1 as h5.c_2,
                    p2 as h5.a_2,
                )
            }
            else -> {
                // Reached by any kind outside 0 to 28, including negative values.
                lazyItemContent(firstArg as d0_2, secondArg as c0_2, p1 as x2.m_2, p2 as Int)
                return hd.x.a
            }
        }
    }

    private fun contextMenuContent(
        menuData: g2.e_2,
        group: c2.g_2,
        composer: x2.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as x2.q_2
        // The low two bits of changed feed the check. For example, changed 2 gives (0, false),
        // changed 3 gives (1, true) and changed 0 gives (0, true). When O returns false, only R
        // runs and the menu body is skipped.
        if (!composerImpl.O(changed and 1, changed and 3 != 2)) {
            composerImpl.R()
            return
        }
        val invalid = composerImpl.f(menuData)
        var rememberedValue = composerImpl.L()
        // A new value is built only when f(menuData) reports true or L() returns the x2.l_2.a
        // sentinel. Otherwise the object left from an earlier call is reused, and a freshly built
        // one is handed to g0.
        if (invalid || rememberedValue === x2.l_2.a) {
            rememberedValue = x2.r_2.s(
                i0_2(
                    0,
                    menuData,
                    g2.e_2::class.java,
                    "data",
                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                    0,
                    1,
                ),
            )
            composerImpl.g0(rememberedValue)
        }
        // The stored object's value is read and cast to c2.c_2 on every call, whether or not it
        // was rebuilt just now.
        u_2.a(
            group,
            (rememberedValue as r2_2<*>).value as c2.c_2,
            composerImpl,
            0,
        )
    }

    private fun showContextMenu(
        manager: t1_2,
        scope: ie.y_2,
        menuScope: b2.a_2,
        context: Context,
    ) {
        val enabled = manager.j()
        // text is null whenever m() returns null, and the null is passed on as is.
        val text = manager.m()?.Y
        val range = manager.w
        val mappedRange = if (range != null) {
            // Packed range: start in the high 32 bits, end in the low 32 bits
            val packed = range.a
            val offsetMapping = manager.b
            // For example, packed (5 shl 32) or 9 gives raw start 5 and raw end 9. Each raw offset
            // goes through offsetMapping.j before the pair is built. When w is null, no range is
            // passed at all.
            val start = offsetMapping.j((packed shr 32).toInt())
            val end = offsetMapping.j((packed and 0xFFFFFFFFL).toInt())
            o0_2(f0_2.b(start, end))
        } else {
            null
        }
        // manager.j here is the property, separate from the call j() that produced enabled.
        k2.s_2.a(
            menuScope,
            context,
            enabled,
            text,
            mappedRange,
            manager.j,
            q_2(manager, scope, context, 14),
        )
    }

    private fun measureContent(
        measurePolicy: p0_2,
        content: wd.q_2<Any?, Any?, Any?, Any?>,
        scope: p1_2,
        constraints: h5.a_2,
    ): Any? {
        // Binds the scope to the raw constraints value so that the later kind-23 call receives
        // both together.
        val scopeData = r1.v_2(scope, constraints.a)
        // The kind-23 instance captures content and scopeData, so invoking it later runs
        // scopedContent with them. The numeric constant and true are passed through unchanged.
        val composableLambda = f3.g_2(
            -431986394,
            ComposeLambda(23, content, scopeData),
            true,
        )
        // The wrapped content goes to scope.a0 with hd.x.a, and its result, the scope and the
        // constraints then go to measurePolicy.c, whose return value becomes the measure result.
        return measurePolicy.c(
            scope,
            scope.a0(hd.x.a, composableLambda),
            constraints.a,
        )
    }

    private fun scopedContent(
        content: wd.q_2<Any?, Any?, Any?, Any?>,
        scopeData: r1.v_2,
        composer: x2.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, changed and 3 != 2)) {
            // Runs the captured content with the captured scope data and a fixed 0 in place of the
            // incoming changed value.
            content.invoke(scopeData, composerImpl, 0)
        } else {
            composerImpl.R()
        }
    }

    private fun measureGridCells(
        cells: u1.c_2,
        arrangement: r1.f_2,
        density: h5.c_2,
        constraints: h5.a_2,
    ): t0 {
        // The message call is reached only when the width bound reported by h equals
        // Int.MAX_VALUE.
        if (h5.a_2.h(constraints.a) == Int.MAX_VALUE) {
            q1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
        }
        val width = h5.a_2.h(constraints.a)
        // The spacing argument is arrangement.a() passed through density.H. The cell sizes come
        // from cells.a for the full width and are converted by D0 before counting.
        val sizes = id.l_2.D0(cells.a(density, width, density.H(arrangement.a())))
        val positions = IntArray(sizes.size)
        // positions starts as zeros with one slot per size and is handed to arrangement.c with a
        // fixed Ltr direction. The same array goes into the result beside sizes.
        arrangement.c(density, width, sizes, h5.m_2.Ltr, positions)
        return t0(22, sizes, positions)
    }

    private fun lazyItemContent(
        itemProvider: d0_2,
        itemInfo: c0_2,
        composer: x2.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as x2.q_2
        if (!composerImpl.O(changed and 1, changed and 3 != 2)) {
            composerImpl.R()
            return
        }

        // The provider is fetched again from itemProvider.b on every call rather than kept.
        val provider = itemProvider.b.invoke() as e0_2
        var index = itemInfo.c
        val key = itemInfo.a
        // The cached index is stale when the item moved; look the key up again
        if (index >= provider.a() || provider.b(index) != key) {
            // Only a found index is written back to itemInfo.c. For example, with cached index 7
            // and a provider count of 5, the key is looked up. If it is missing, index becomes -1
            // for this call, but the old 7 stays cached.
            index = provider.d(key)
            if (index != -1) {
                itemInfo.c = index
            }
        }

        if (index != -1) {
            // Both branches call X, each with its own constant, and then share the single p(false)
            // call below, so each path makes the same pair of calls.
            composerImpl.X(-1664741271)
            v1.n.d(provider, itemProvider.a, index, itemInfo.a, composerImpl, 0)
        } else {
            composerImpl.X(-1668376610)
        }
        composerImpl.p(false)

        // As in contextMenuContent, the value is rebuilt only when h(itemInfo) reports true or the
        // sentinel comes back, and otherwise the earlier one is reused.
        val invalid = composerImpl.h(itemInfo)
        var rememberedValue = composerImpl.L()
        if (invalid || rememberedValue === x2.l_2.a) {
            rememberedValue = j3.x(14, itemInfo)
            composerImpl.g0(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        x2.r_2.d(key, rememberedValue as wd.l_2<Any?, Any?>, composerImpl)
    }
}
