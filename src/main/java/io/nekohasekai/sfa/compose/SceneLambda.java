/*
 * Defers fifteen composable content builders behind one three-argument Kotlin function that takes
 * a receiver, the composer and the changed flags. Four generic fields carry each case's captured
 * values, and the constructor that was used decides which value sits in which slot; invoke casts
 * them back by caseIndex. Cases 0 through 12 forward to screen-level functions such as connection
 * detail, QR scan sheet, settings and report screens. Case 13 and the default case do their work
 * inline: case 13 renders a labelled item with skip handling, and the default builds a modifier
 * from remembered state.
 */
package io.nekohasekai.sfa.compose;

import android.content.Context;

import androidx.room.z0_2;

import io.nekohasekai.sfa.bg.CrashReport;
import io.nekohasekai.sfa.bg.OOMReport;
import io.nekohasekai.sfa.compose.component.qr.QRScanSheetKt;
import io.nekohasekai.sfa.compose.model.Connection;
import io.nekohasekai.sfa.compose.screen.account.AccountSettingsSceneKt;
import io.nekohasekai.sfa.compose.screen.account.AccountSettingsUiState;
import io.nekohasekai.sfa.compose.screen.account.AccountSettingsViewModel;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel;
import io.nekohasekai.sfa.compose.screen.dashboard.ClashModeCardKt;
import io.nekohasekai.sfa.compose.screen.dashboard.ProfilesCardKt;
import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesViewModel;
import io.nekohasekai.sfa.compose.screen.login.LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.login.LoginViewModel;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.screen.qrscan.QRScanViewModel;
import io.nekohasekai.sfa.compose.screen.settings.FDroidMirrorScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.CrashReportDetailScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.OOMReportDetailScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.OutboundPickerScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l4.j1_2;
import l4.p2;
import l4.w1_2;

import r1.f1_2;
import r1.o1;

import x2.m_2;
import x2.r2_2;
import x2.y0_2;

public final class SceneLambda implements Function3 {
    public final int caseIndex;
    /**
     * The types of these captured values depend on caseIndex. Several cases read fourth before
     * second or third, following the constructor that filled them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return MainActivity.connectionDetailContent((Connection) this.first, (ConnectionsViewModel) this.second, (MainActivity) this.third, (y0_2) this.fourth, (r1.y_2) receiver, (m_2) composer, (Integer) changed);
            case 1:
                return QRScanSheetKt.qrScanSheetContent((QRScanViewModel) this.first, (androidx.lifecycle.x) this.second, (r2_2) this.third, (y0_2) this.fourth, (r1.y_2) receiver, (m_2) composer, (Integer) changed);
            case 2:
                return AccountSettingsSceneKt.renderSettingsContent((Function0) this.first, (AccountSettingsUiState) this.second, (AccountSettingsViewModel) this.third, (Context) this.fourth, (f1_2) receiver, (m_2) composer, (Integer) changed);
            case 3:
                // This case passes fourth before third, because it keeps its y0_2 in fourth and
                // its String in third.
                return ClashModeCardKt.clashModeCardContent((List) this.first, (Function1) this.second, (y0_2) this.fourth, (String) this.third, (r1.y_2) receiver, (m_2) composer, (Integer) changed);
            case 4:
                return ProfilesCardKt.profilesCardContent((Function0) this.first, (f.p_2) this.second, (Function1) this.third, (y0_2) this.fourth, (r1.y_2) receiver, (m_2) composer, (Integer) changed);
            case 5:
                // The argument order here is fourth then third, both as y0_2.
                return ApiEndpointDebugSceneKt.apiEndpointDebugContent((Function0) this.first, (ie.y_2) this.second, (y0_2) this.fourth, (y0_2) this.third, (f1_2) receiver, (m_2) composer, (Integer) changed);
            case 6:
                return LinesSceneKt.linesTopBarContent((r2_2) this.first, (LinesViewModel) this.second, (Function1) this.third, (Function1) this.fourth, (o1) receiver, (m_2) composer, (Integer) changed);
            case 7:
                return LoginSceneKt.invokeLoginSceneContent((LoginViewModel) this.first, (Function0) this.second, (Function0) this.third, (r2_2) this.fourth, (f1_2) receiver, (m_2) composer, (Integer) changed);
            case 8:
                return IconSelectionScreenKt.iconSelectionGridContent((q3.m_2) this.first, (y0_2) this.fourth, (y0_2) this.second, (y0_2) this.third, (i1.f0_2) receiver, (m_2) composer, (Integer) changed);
            case 9:
                return FDroidMirrorScreenKt.mirrorListContent((List) this.first, (y0_2) this.fourth, (j3.w_2) this.second, (j3.w_2) this.third, (r1.y_2) receiver, (m_2) composer, (Integer) changed);
            case 10:
                return CrashReportDetailScreenKt.crashReportDetailContent((CrashReport) this.first, (ie.y_2) this.second, (Context) this.third, (y0_2) this.fourth, (r1.y_2) receiver, (m_2) composer, (Integer) changed);
            case 11:
                return OOMReportDetailScreenKt.oomReportDetailContent((OOMReport) this.first, (ie.y_2) this.second, (Context) this.third, (y0_2) this.fourth, (r1.y_2) receiver, (m_2) composer, (Integer) changed);
            case 12:
                // Case 12 passes fourth first, matching the dedicated constructor that fixes
                // caseIndex 12.
                return OutboundPickerScreenKt.outboundPickerContent((y0_2) this.fourth, (String) this.first, (f7.l_2) this.second, (List) this.third, (f1_2) receiver, (m_2) composer, (Integer) changed);
            case 13: {
                Function2 labelProvider = (Function2) this.first;
                Function3 leadingContent = (Function3) this.third;
                Function0 onClick = (Function0) this.fourth;
                m1.c_2 scope = (m1.c_2) receiver;
                int flags = (Integer) changed;
                // record whether the scope argument changed since the last composition
                if ((flags & 6) == 0) {
                    // If f(scope) returns true, bit value 4 is set, otherwise 2. Either way the
                    // bits under mask 6 are never left at zero afterwards.
                    flags |= ((x2.q_2) composer).f(scope) ? 4 : 2;
                }
                // mustRun is false only when, among bits 1, 2 and 16, exactly 2 and 16 are set.
                // Flags 18 give false, while flags 19 or 2 give true. The 4 bit set above lies
                // outside the 0x13 mask and does not change the result.
                boolean mustRun = (flags & 0x13) != 18;
                int forceFlag = flags & 1;
                x2.q_2 composerImpl = (x2.q_2) composer;
                // O decides from the force bit and mustRun. When it returns false, the else path
                // calls R and skips both the label call and the item call.
                if (composerImpl.O(forceFlag, mustRun)) {
                    // The label comes from calling the captured Function2 with the composer and 0,
                    // before it is checked.
                    String label = (String) labelProvider.invoke(composerImpl, 0);
                    // When n0 returns true, c receives the blank-label message before the item
                    // call below.
                    if (ee.m_2.n0(label)) {
                        q1.a_2.c("Label must not be blank");
                    }
                    // Shifting left by 9 and masking with 0x1c00 moves flag values 2, 4 and 8 to
                    // 1024, 2048 and 4096. For example, flags 6 become 3072.
                    Integer itemFlags = flags << 9 & 0x1c00;
                    m1.b_2.a.a(label, Boolean.TRUE, scope, leadingContent, onClick, composerImpl, itemFlags);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                s3.q0_2 colorSource = (s3.q0_2) this.first;
                z1.q0_2 fieldState = (z1.q0_2) this.second;
                a5.f0_2 value = (a5.f0_2) this.third;
                long selection = value.b;
                a5.x mapping = (a5.x) this.fourth;
                l3.r_2 modifier = (l3.r_2) receiver;
                x2.q_2 composerImpl = (x2.q_2) composer;
                // Every path through this case makes two X calls and two p(false) calls. The outer
                // pair wraps the whole case, and the inner pair wraps only the chosen branch, so
                // keep them matched when editing.
                composerImpl.X(-84507373);
                boolean localFlag = (Boolean) composerImpl.j(j1_2.w);
                boolean flagChanged = composerImpl.g(localFlag);
                Object remembered = composerImpl.L();
                x2.e_2 empty = x2.l_2.a;
                // A new i2.i_2 is built from localFlag and passed to g0 only when g returns true
                // or L returned the x2.l_2.a marker. Otherwise the object from L is reused.
                if (flagChanged || remembered == empty) {
                    remembered = new i2.i_2(localFlag);
                    composerImpl.g0(remembered);
                }
                i2.i_2 holder = (i2.i_2) remembered;
                // 16L is the packed value of an unspecified color
                int hasColor = colorSource.a == 16L ? 0 : 1;
                l3.r_2 result;
                // All four conditions must hold: the value read through j1_2.t, fieldState.b(),
                // o0_2.c on the selection, and a color other than 16L. If any of them fails, the
                // else branch returns l3.o_2.a and the receiver modifier is dropped rather than
                // returned.
                if ((Boolean) ((w1_2) (p2) composerImpl.j(j1_2.t)).c.getValue() && fieldState.b() && v4.o0_2.c(selection) && hasColor != 0) {
                    composerImpl.X(-707487962);
                    v4.g_2 text = value.a;
                    v4.o0_2 range = new v4.o0_2(selection);
                    boolean holderChanged = composerImpl.h(holder);
                    Object effect = composerImpl.L();
                    // The same reuse rule as the holder, keyed only on holder. z0_2 receives
                    // holder, null and 23.
                    if (holderChanged || effect == empty) {
                        effect = new z0_2(holder, null, 23);
                        composerImpl.g0(effect);
                    }
                    x2.r_2.g(text, range, (Function2) effect, composerImpl);
                    // The non-short-circuit | makes all five calls run even after one returns
                    // true. Switching to || would skip the later calls.
                    boolean inputsChanged = composerImpl.h(holder) | composerImpl.h(mapping) | composerImpl.f(value) | composerImpl.h(fieldState) | composerImpl.f(colorSource);
                    Object factory = composerImpl.L();
                    if (inputsChanged || factory == empty) {
                        // The factory captures all five inputs, so it is rebuilt whenever any of
                        // the five calls reports a change.
                        factory = new f.b_2(holder, mapping, value, fieldState, colorSource, 7);
                        composerImpl.g0(factory);
                    }
                    // This is the only place the receiver modifier is used: it is passed, together
                    // with the factory, to p3.f_2.f.
                    result = p3.f_2.f(modifier, (Function1) factory);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(-705473241);
                    composerImpl.p(false);
                    result = l3.o_2.a;
                }
                composerImpl.p(false);
                return result;
            }
        }
    }

    /**
     * Fixed to caseIndex 12. The y0_2 goes into fourth, which case 12 passes first to
     * outboundPickerContent.
     */
    public SceneLambda(y0_2 fourth, String first, f7.l_2 second, List third) {
        this.caseIndex = 12;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter order differs from the field order: the y0_2 goes into fourth and the next
     * Object goes into third.
     */
    public SceneLambda(Object first, Object second, y0_2 fourth, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Here the y0_2 is the second parameter and is stored in fourth; the next two arguments go
     * into second and third.
     */
    public SceneLambda(Object first, y0_2 fourth, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the arguments in field order. The caller's caseIndex must match the types that invoke
     * will cast these values to.
     */
    public SceneLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
