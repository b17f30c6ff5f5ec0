/*
 * Supplies the index screen's user-profile event handlers, an animated upload or download arrow
 * icon, and the card that shows the selected server line. The profile handlers read the latest
 * state through IndexScene$lambda$22 and then call UserProfileViewModel to reload, log in, renew
 * or log out. MinimalTransferIcon and ServerAndModeCard each fold their per-parameter change bits
 * into a dirty mask and skip their body when every parameter reports no change. They remember
 * lambdas in composer slots, and each registers a restart lambda that calls the composable again
 * with the same arguments.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.utils.UserServerLine
import l3.o_2
import n2.n1_2
import r1.s1_2
import r2.r5_2
import t.c3_2
import x2.l_2
import x2.r2_2

/**
 * Passed to r5_2.n when ServerAndModeCard builds its card, so every card shares this one value.
 */
private val IndexCardBackground = s3.s_2.e

private fun `IndexScene$lambda$29$2$0`(model: UserProfileViewModel, state: r2_2) {
    // The retry handler opens the login flow only when the current error is the no-auth message.
    // Any other error, or no error at all, triggers a reload with the first argument set to true.
    val errorRes = `IndexScene$lambda$22`(state).errorRes
    val noAuthRes = R.string.user_info_no_auth
    if (errorRes == null || errorRes != noAuthRes) {
        model.load(true)
    } else {
        model.goToLogin()
    }
}

private fun `IndexScene$lambda$29$3$0`(model: UserProfileViewModel) {
    model.load(true, true)
}

private fun `IndexScene$lambda$29$4$0`(onRenew: (Int, String) -> Unit, state: r2_2) {
    // Plan id and period key are read from state only after canRenew passes, so onRenew is never
    // invoked for a profile that cannot renew.
    if (`IndexScene$lambda$22`(state).canRenew) {
        onRenew.invoke(
            `IndexScene$lambda$22`(state).subscriptionPlanId,
            `IndexScene$lambda$22`(state).subscriptionPeriodKey,
        )
    }
}

private fun `IndexScene$lambda$29$5$0`(model: UserProfileViewModel) {
    model.logout()
}

private fun `IndexScene$lambda$3$0`(planId: Int, periodKey: String) {
}

// Restarts IndexScene with the captured arguments when its scope is invalidated.
private fun `IndexScene$lambda$30`(
    modifier: l3.r_2,
    enabled: Boolean,
    selectedIndex: Int,
    onIndexSelected: (Int) -> Unit,
    callback1: () -> Unit,
    callback2: () -> Unit,
    onRenew: (Int, String) -> Unit,
    onValueChange: (Boolean) -> Unit,
    callback3: () -> Unit,
    callback4: () -> Unit,
    callback5: () -> Unit,
    callback6: () -> Unit,
    callback7: () -> Unit,
    callback8: () -> Unit,
    callback9: () -> Unit,
    callback10: () -> Unit,
    callback11: () -> Unit,
    callback12: () -> Unit,
    value1: Int,
    value2: Int,
    value3: Int,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int,
    composer: x2.m_2,
    force: Int,
) {
    // Only the first changed word gets bit 0 set before it is re-encoded by x2.r_2.I. The other
    // two words and defaults are passed on as they were captured.
    IndexScene(
        modifier, enabled, selectedIndex, onIndexSelected, callback1, callback2, onRenew, onValueChange,
        callback3, callback4, callback5, callback6, callback7, callback8, callback9, callback10, callback11,
        callback12, value1, value2, value3, composer,
        x2.r_2.I(changed or 1), x2.r_2.I(changed1), x2.r_2.I(changed2), defaults,
    )
}

private fun `IndexScene$lambda$4$0`(index: Int) {
}

private fun `IndexScene$lambda$5$0`() {
}

private fun `IndexScene$lambda$6$0`() {
}

private fun `IndexScene$lambda$7$0`() {
}

private fun `IndexScene$lambda$8$0`() {
}

private fun `IndexScene$lambda$9$0`() {
}

@Suppress("UNCHECKED_CAST")
private fun MinimalTransferIcon(
    isUpload: Boolean,
    contentDescription: String,
    color: Long,
    modifier: l3.r_2,
    composer: x2.m_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as x2.q_2
    composerImpl.Y(-1575650161)
    var dirty: Int
    // Each parameter owns a group of bits in changed. When its group is zero, the composer
    // compares the new value and stores 4 if it differs or 2 if it matches. For example, isUpload
    // lands in bits 1–2 and contentDescription in bits 4–5.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(isUpload)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.f(contentDescription)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.e(color)) 256 else 128
    }
    // Bit 8 of defaults marks the modifier as not supplied. Its dirty bits are then forced to
    // 0xc00, and o_2.a is used in its place once the body runs.
    val modifierDefault = defaults and 8
    var actualModifier: l3.r_2
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        actualModifier = modifier
    } else if ((changed and 0xc00) == 0) {
        actualModifier = modifier
        dirty = dirty or if (composerImpl.f(modifier)) 2048 else 1024
    } else {
        actualModifier = modifier
    }
    // 0x493 keeps bit 0 and the low bit of each of the four parameter groups, and 1170 is the
    // value where all four read "same" with bit 0 clear. Only that exact pattern skips drawing.
    if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        actualModifier = if (modifierDefault != 0) o_2.a else actualModifier
        // The returned state is read through MinimalTransferIcon$lambda$0, which casts its value
        // to Number and then Float. The 0.0f and 1.0f passed here set the range that
        // drawMovingArrow receives as progress.
        val progress = j1.d_2.f(
            j1.d_2.o("transferIcon", composerImpl, 0), 0.0f, 1.0f,
            j1.d_2.m(j1.d_2.q(1100, 2, j1.w_2.c), null, 0L, 6), "transferIconMovement", composerImpl, 29112, 0,
        )
        // The semantics lambda depends only on contentDescription. It is rebuilt when that
        // parameter's bits read 32 or when its slot still holds l_2.a; otherwise the remembered
        // one is reused.
        val descriptionChanged = (dirty and 0x70) == 32
        var semanticsBlock = composerImpl.L()
        val empty = l_2.a
        if (descriptionChanged || semanticsBlock == empty) {
            semanticsBlock = { semantics: s4.a0_2 ->
                `MinimalTransferIcon$lambda$1$0`(contentDescription, semantics)
            }
            composerImpl.g0(semanticsBlock)
        }
        val drawModifier = s4.p_2.a(actualModifier, false, semanticsBlock as (s4.a0_2) -> Unit)
        // The draw lambda captures isUpload, color and progress, so a change in any of them
        // replaces it. contentDescription is left out because drawing never reads it.
        val invalidate = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or composerImpl.f(progress)
        var drawBlock = composerImpl.L()
        if (invalidate || drawBlock == empty) {
            drawBlock = { drawScope: u3.f_2 ->
                `MinimalTransferIcon$lambda$2$0`(isUpload, progress, color, drawScope)
            }
            composerImpl.g0(drawBlock)
        }
        l1.o_2.b(drawModifier, drawBlock as (u3.f_2) -> Unit, composerImpl, 0)
    } else {
        io.nekohasekai.sfa.R()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart lambda captures the modifier after defaulting. It passes the original
        // defaults, so the same substitution repeats on restart.
        val restartModifier = actualModifier
        scope.d = { restartComposer: x2.m_2, force: Int ->
            `MinimalTransferIcon$lambda$3`(
                isUpload, contentDescription, color, restartModifier, changed, defaults, restartComposer, force,
            )
        }
    }
}

private fun `MinimalTransferIcon$lambda$0`(state: r2_2): Float {
    return (state.value as Number).toFloat()
}

private fun `MinimalTransferIcon$lambda$1$0`(contentDescription: String, semantics: s4.a0_2) {
    s4.y_2.b(contentDescription, semantics)
}

private fun `MinimalTransferIcon$lambda$2$0`(isUpload: Boolean, progress: r2_2, color: Long, drawScope: u3.f_2) {
    // The long from e() is split into two floats: the upper 32 bits halved give the horizontal
    // centre, and the lower 32 bits give the vertical extent. For a 24×24 area with upload set,
    // tipY is 4.32, tailY 19.68 and headY 10.08. Download mirrors these values.
    val centerX = Float.fromBits((drawScope.e() shr 32).toInt()) / 2.0f
    val tipSize = drawScope.e()
    val tipY = if (isUpload) {
        Float.fromBits((tipSize and 0xffffffffL).toInt()) * 0.18f
    } else {
        Float.fromBits((tipSize and 0xffffffffL).toInt()) * 0.82f
    }
    val tailSize = drawScope.e()
    val tailY = if (isUpload) {
        Float.fromBits((tailSize and 0xffffffffL).toInt()) * 0.82f
    } else {
        0.18f * Float.fromBits((tailSize and 0xffffffffL).toInt())
    }
    val headSize = drawScope.e()
    val height: Float
    val headFraction: Float
    if (isUpload) {
        height = Float.fromBits((headSize and 0xffffffffL).toInt())
        headFraction = 0.42f
    } else {
        height = Float.fromBits((headSize and 0xffffffffL).toInt())
        headFraction = 0.58f
    }
    val headY = height * headFraction
    drawMovingArrow(
        isUpload, drawScope, color, centerX, tailY, tipY, drawScope.t(1.8f), headY,
        `MinimalTransferIcon$lambda$0`(progress),
    )
}

// Draws the arrow shaft and head shifted along the animation, fading it in at the start and out at the end.
private fun drawMovingArrow(
    isUpload: Boolean,
    drawScope: u3.f_2,
    color: Long,
    x: Float,
    tailY: Float,
    tipY: Float,
    strokeWidth: Float,
    headY: Float,
    progress: Float,
) {
    val direction: Float
    val distance: Float
    if (isUpload) {
        // As progress goes from 0 to 1, upload moves direction from 1 to −1, so offset runs from
        // +distance to −distance and the arrow travels toward smaller y. Download runs the other
        // way.
        direction = 1.0f - 2.0f * progress
        distance = drawScope.t(3f)
    } else {
        direction = 2.0f * progress - 1.0f
        distance = drawScope.t(3f)
    }
    val offset = distance * direction
    // Alpha ramps up over the first quarter and down over the last 0.28. At progress 0.1 it is
    // 0.4, at 0.5 it is 1, and at 0.86 it is 0.5.
    val alpha = cb.a_2.i(
        if (progress < 0.25f) progress / 0.25f else if (progress > 0.72f) (1.0f - progress) / 0.28f else 1.0f,
        0.0f,
        1.0f,
    )
    // Points are packed the same way e() is read: x bits in the upper 32, y bits in the lower 32.
    // The mask keeps a negative y from overwriting the x half.
    val tailPoint = (x.toRawBits().toLong() shl 32) or ((tailY + offset).toRawBits().toLong() and 0xffffffffL)
    val shiftedTipY = tipY + offset
    val xBits = x.toRawBits().toLong()
    c3_2.h(
        drawScope, color, tailPoint, (shiftedTipY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32),
        strokeWidth, 1, null, alpha, 416,
    )
    val tipPoint = (x.toRawBits().toLong() shl 32) or (shiftedTipY.toRawBits().toLong() and 0xffffffffL)
    // The two head strokes both start at the shifted tip. They end at 0.28 and 0.72 of the
    // horizontal extent, at the shifted headY, so the head stays attached to the moving shaft.
    val leftX = Float.fromBits((drawScope.e() shr 32).toInt()) * 0.28f
    val shiftedHeadY = headY + offset
    c3_2.h(
        drawScope, color, tipPoint,
        (leftX.toRawBits().toLong() shl 32) or (shiftedHeadY.toRawBits().toLong() and 0xffffffffL),
        strokeWidth, 1, null, alpha, 416,
    )
    c3_2.h(
        drawScope, color,
        (x.toRawBits().toLong() shl 32) or (shiftedTipY.toRawBits().toLong() and 0xffffffffL),
        ((Float.fromBits((drawScope.e() shr 32).toInt()) * 0.72f).toRawBits().toLong() shl 32) or
            (shiftedHeadY.toRawBits().toLong() and 0xffffffffL),
        strokeWidth, 1, null, alpha, 416,
    )
}

private fun `MinimalTransferIcon$lambda$3`(
    isUpload: Boolean,
    contentDescription: String,
    color: Long,
    modifier: l3.r_2,
    changed: Int,
    defaults: Int,
    composer: x2.m_2,
    force: Int,
) {
    MinimalTransferIcon(isUpload, contentDescription, color, modifier, composer, x2.r_2.I(changed or 1), defaults)
}

private fun ServerAndModeCard(
    line: UserServerLine?,
    status: SelectedLineUrlTestStatus,
    modeEnabled: Boolean,
    onModeChange: (Boolean) -> Unit,
    onLineClick: () -> Unit,
    composer: x2.m_2,
    changed: Int,
) {
    var displayLine = line
    val composerImpl = composer as x2.q_2
    composerImpl.Y(816877671)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 8 of changed selects which of the composer's two comparison calls checks line.
        dirty = (if (if ((changed and 8) == 0) composerImpl.f(line) else composerImpl.h(line)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // status is compared by its ordinal, so only a change of enum constant marks it dirty.
        dirty = dirty or if (composerImpl.d(status.ordinal)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.g(modeEnabled)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.h(onModeChange)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.h(onLineClick)) 16384 else 8192
    }
    // 9362 is the "same" pattern for all five parameter groups with bit 0 clear. Any differing
    // group, or bit 0 set, runs the body.
    if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        // A line without a name is shown as the empty placeholder.
        if (line == null || ee.m_2.n0(line.name)) {
            displayLine = null
        }
        val hasLine = displayLine != null
        val flagDescription = n1_2.G(composerImpl, R.string.index_flag_emoji_cd)
        val emptyIconDescription = n1_2.G(composerImpl, R.string.index_line_empty_icon_cd)
        val title: String
        if (hasLine) {
            // Each branch opens its own keyed group, which p(false) closes. The empty branch reads
            // its title string inside that group.
            composerImpl.X(318513715)
            composerImpl.p(false)
            title = displayLine!!.displayName
        } else {
            composerImpl.X(318560308)
            title = n1_2.G(composerImpl, R.string.index_line_empty_title)
            composerImpl.p(false)
        }
        // A subtitle that fails the same ee.m_2.n0 test as the name becomes null, and an empty
        // card never has one.
        val subtitle: String? = if (hasLine) displayLine!!.detailSubtitle.takeUnless { ee.m_2.n0(it) } else null
        val isEmpty = !hasLine
        val contentLine = displayLine
        // The card content receives the strings and flags computed here, so its lambda does no
        // resource lookups of its own.
        r5_2.c(
            s1_2.d(o_2.a, 1.0f), y1.e_2.b(18), r5_2.n(IndexCardBackground, composerImpl, 6), r5_2.o(62, 0), null,
            f3.m_2.c(
                1870341173,
                { columnScope: r1.y_2, contentComposer: x2.m_2, contentChanged: Int ->
                    ServerAndModeCardContent(
                        isEmpty, onLineClick, hasLine, contentLine, flagDescription, emptyIconDescription, title,
                        status, subtitle, modeEnabled, onModeChange, columnScope, contentComposer, contentChanged,
                    )
                },
                composerImpl,
            ),
            composerImpl, 196614, 16,
        )
    } else {
        io.nekohasekai.sfa.R()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart passes the original line, not displayLine, so the unnamed-line check runs
        // again on every restart.
        scope.d = { restartComposer: x2.m_2, _: Int ->
            ServerAndModeCard(line, status, modeEnabled, onModeChange, onLineClick, restartComposer, x2.r_2.I(changed or 1))
        }
    }
}
