/*
 * Packs many Function3 bodies into one class: the constructor stores kind with two captured
 * values, and invoke casts first, second and its three arguments differently per kind. Kinds 0 to
 * 13 each have a case, and every other value falls to the default branch. Kinds 1 to 11 only
 * forward to screen functions and kind 0 sets a Typeface span. Kinds 12, 13 and the default build
 * objects through composer slots that follow one pattern: read with L(), rebuild when the value
 * equals x2.l_2.a or an input check reports a change, then store the new object with g0.
 */
package app.compose.dispatch;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import d5.c_2;
import d5.d_2;

import f4.m0_2;

import ui.animation.f0_2;

import io.nekohasekai.sfa.compose.model.Connection;
import io.nekohasekai.sfa.compose.screen.configuration.NewProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.connections.AppInfo;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionDetailsScreenKt;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionItemKt;
import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesViewModel;
import io.nekohasekai.sfa.compose.screen.log.LogScreenKt;
import io.nekohasekai.sfa.compose.screen.log.LogViewerViewModel;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import j1.k_2;
import j1.z1_2;

import java.text.SimpleDateFormat;

import k2.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l1.p0_2;

import l3.r_2;

import r1.y_2;

import t1.b_2;

import app.work.query.g0_2;

import x2.m_2;
import x2.r2_2;
import x2.y0_2;

import y3.f_2;

import z1.d1_2;

import z4.e_2;
import z4.h_2;
import z4.i_2;
import z4.j_2;
import z4.n;
import z4.p_2;

// Dispatches to one of several three-argument lambdas, selected by kind.
public final class ScreenLambda implements Function3 {

    /**
     * No range check is done: any value outside 0 to 13, negative included, runs the default
     * branch.
     */
    public final int kind;
    /**
     * The expected types of first and second depend on kind, for example a Spannable and a d5.c_2
     * for kind 0; a mismatch surfaces as ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public ScreenLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Spannable spannable = (Spannable) this.first;
                c_2 resolverHolder = (c_2) this.second;
                g0_2 spanStyle = (g0_2) arg0;
                // arg1 and arg2 are unboxed, so a null start or end throws NullPointerException.
                int start = (Integer) arg1;
                int end = (Integer) arg2;

                n fontFamily = spanStyle.f;
                j_2 weight = spanStyle.c;
                // Absent fields get defaults before the lookup: j_2.Z for weight, 0 for style and
                // 0xFFFF for synthesis.
                j_2 fontWeight = weight == null ? j_2.Z : weight;
                h_2 style = spanStyle.d;
                int fontStyle = style != null ? style.a : 0;
                i_2 synthesis = spanStyle.e;
                int fontSynthesis = synthesis != null ? synthesis.a : 0xFFFF;
                d_2 cache = (d_2) resolverHolder.Y;
                r2_2 result = ((e_2) cache.e).b(fontFamily, fontWeight, fontStyle, fontSynthesis);
                Typeface typeface;
                // A p_2 result yields its X field as the Typeface directly. Any other result is
                // wrapped in a new a0.g0_2 linked to the old cache.j, that wrapper replaces
                // cache.j, and its b0 value is cast to Typeface.
                if (!(result instanceof p_2)) {
                    a0.g0_2 previous = cache.j;
                    Object value = (cache.j = new a0.g0_2(result, previous)).b0;
                    typeface = (Typeface) value;
                } else {
                    typeface = (Typeface) ((p_2) result).X;
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // start..end does not pick up the typeface.
                spannable.setSpan(new sc.d_2(2, typeface), start, end, 33);
                return Unit.INSTANCE;
            }
            case 1:
                // Kinds 1 to 11 pass first, second, arg0 and arg1 through with casts and unbox
                // arg2 with intValue, returning the callee's result unchanged; a null arg2 throws
                // NullPointerException.
                return io.nekohasekai.sfa.compose.screen.configuration.NewProfileScreenKt.fileImportContent((f.p_2) this.first, (r2_2) this.second, (f0_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 2:
                return ConnectionDetailsScreenKt.actionButtonsContent((Function0) this.first, (y0_2) this.second, (y_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 3:
                return ConnectionDetailsScreenKt.timeInfoContent((Connection) this.first, (SimpleDateFormat) this.second, (y_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 4:
                return ConnectionItemKt.appInfoContent((AppInfo) this.first, (Connection) this.second, (y_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 5:
                return IndexSceneKt.announcementCard((String) this.first, (String) this.second, (y_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 6:
                return LinesSceneKt.allTagChip((LinesViewModel) this.first, (r2_2) this.second, (b_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 7:
                return LogScreenKt.logToolbarContent((LogViewerViewModel) this.first, (r2_2) this.second, (f0_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 8:
                return EditProfileScreenKt.profileOptionsContent((Function1) this.first, (r2_2) this.second, (y_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 9:
                return IconSelectionScreenKt.searchBarContent((f_2) this.first, (String) this.second, (y_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 10:
                return IconSelectionScreenKt.animatedSearchContent((y0_2) this.first, (y0_2) this.second, (f0_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 11:
                return TrafficDetailSceneKt.drawSummarySection((r2_2) this.first, (y0_2) this.second, (b_2) arg0, (m_2) arg1, ((Integer) arg2).intValue());
            case 12: {
                Function0 targetProvider = (Function0) this.first;
                Function1 modifierFactory = (Function1) this.second;
                x2.q_2 composer = (x2.q_2) arg1;
                // The X call with this key is matched by p(false) just before the return, with no
                // exit in between.
                composer.X(759876635);
                Object targetSlot = composer.L();
                x2.e_2 empty = x2.l_2.a;
                if (targetSlot == empty) {
                    // Built only while the slot is empty; targetProvider is not compared
                    // afterwards, so a different provider captured later does not replace it.
                    targetSlot = x2.r_2.s(targetProvider);
                    composer.g0(targetSlot);
                }
                r2_2 targetState = (r2_2) targetSlot;
                Object animatableSlot = composer.L();
                if (animatableSlot == empty) {
                    // The animatable is seeded once from the current value of targetState, read as
                    // an r3.b_2 whose a field holds the long.
                    long initial = ((r3.b_2) targetState.getValue()).a;
                    r3.b_2 initialValue = new r3.b_2(initial);
                    z1_2 converter = s0_2.b;
                    long threshold = s0_2.c;
                    r3.b_2 thresholdValue = new r3.b_2(threshold);
                    animatableSlot = new j1.c_2(initialValue, converter, thresholdValue, 8);
                    composer.g0(animatableSlot);
                }
                j1.c_2 animatable = (j1.c_2) animatableSlot;
                boolean animatableChanged = composer.h(animatable);
                Object effectSlot = composer.L();
                // The effect holding targetState and animatable is replaced when h(animatable) is
                // true or the slot is empty, and x2.r_2.h receives it with Unit.INSTANCE as key.
                if (animatableChanged || effectSlot == empty) {
                    effectSlot = new androidx.room.p_2(targetState, animatable, null, 7);
                    composer.g0(effectSlot);
                }
                Function2 effect = (Function2) effectSlot;
                x2.r_2.h(Unit.INSTANCE, effect, composer);
                k_2 animationState = animatable.c;
                boolean stateChanged = composer.f(animationState);
                Object valueSlot = composer.L();
                if (stateChanged || valueSlot == empty) {
                    valueSlot = new g7.y_2(animationState, 1);
                    composer.g0(valueSlot);
                }
                // modifierFactory receives the cached Function0 built over animatable.c rather
                // than a value, and its result must be an l3.r_2 or the cast fails.
                r_2 result = (r_2) modifierFactory.invoke((Function0) valueSlot);
                composer.p(false);
                return result;
            }
            case 13: {
                Function1 content = (Function1) this.first;
                m1.c_2 colors = (m1.c_2) this.second;
                int changed = (Integer) arg2;
                x2.q_2 composer = (x2.q_2) arg1;

                // The second argument is false only when bit 16 is set and bit 1 clear: changed 16
                // gives 16 and makes it false, while changed 17 gives 17 and makes it true.
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    Object menuSlot = composer.L();
                    if (menuSlot == x2.l_2.a) {
                        menuSlot = new m1.d_2();
                        composer.g0(menuSlot);
                    }

                    // The m1.d_2 object is created once and reused; only its a collection is
                    // cleared before content fills it, and it then renders with colors.
                    m1.d_2 menu = (m1.d_2) menuSlot;
                    // The entries are rebuilt on every composition.
                    menu.a.clear();
                    content.invoke(menu);
                    menu.a(colors, composer, 0);
                } else {
                    composer.R();
                }

                return Unit.INSTANCE;
            }
            default: {
                Function1 onChange = (Function1) this.first;
                p1.k_2 target = (p1.k_2) this.second;
                x2.q_2 composer = (x2.q_2) arg1;
                composer.X(-102778667);
                // The coroutine scope and pendingState, which starts as null, are each created
                // once while their slots are empty and are not rebuilt afterwards.
                Object scopeSlot = composer.L();
                x2.e_2 empty = x2.l_2.a;
                if (scopeSlot == empty) {
                    scopeSlot = x2.r_2.q(composer);
                    composer.g0(scopeSlot);
                }
                ie.y_2 coroutineScope = (ie.y_2) scopeSlot;
                Object stateSlot = composer.L();
                if (stateSlot == empty) {
                    stateSlot = x2.r_2.z(null);
                    composer.g0(stateSlot);
                }
                y0_2 pendingState = (y0_2) stateSlot;
                // latestCallback is fetched on every pass, not from a slot, and is one of the
                // inputs that can force a new handler.
                y0_2 latestCallback = x2.r_2.D(onChange, composer);
                boolean targetChanged = composer.f(target);
                Object disposeSlot = composer.L();
                if (targetChanged || disposeSlot == empty) {
                    // The p0_2 over pendingState and target is rebuilt when f(target) is true or
                    // the slot is empty, and x2.r_2.d receives it with target as key.
                    disposeSlot = new p0_2(pendingState, target);
                    composer.g0(disposeSlot);
                }
                x2.r_2.d(target, (Function1) disposeSlot, composer);
                // Using | instead of || makes all three checks run on each pass; a change in any
                // one of them rebuilds the d1_2 handler.
                boolean invalid = composer.h(coroutineScope) | composer.f(target) | composer.f(latestCallback);
                Object handlerSlot = composer.L();
                if (invalid || handlerSlot == empty) {
                    handlerSlot = new d1_2(coroutineScope, pendingState, target, latestCallback);
                    composer.g0(handlerSlot);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
                // The m0_2 is created fresh on every call, outside any slot, with null as its
                // second argument and 6 as its last, and is returned after p(false).
                m0_2 pointerInput = new m0_2(target, null, handler, 6);
                composer.p(false);
                return pointerInput;
            }
        }
    }
}
