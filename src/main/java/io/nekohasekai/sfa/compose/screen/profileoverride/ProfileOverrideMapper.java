/*
 * Serves as one Function1 type for thirty unrelated one-argument conversions and callbacks, with
 * the selector set at construction picking which. Most cases cast the argument and forward it to a
 * function in a per-app proxy, ticket, traffic, container, database or subscription class. Case 18
 * reacts to a change of d0 on a j1 y0_2 object, and cases 25 to 29 convert between a pair of
 * floats and one long holding both. The selector alone decides the expected argument type, so a
 * mismatch throws ClassCastException.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride;

import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;
import io.nekohasekai.sfa.compose.shared.PackageCache;
import io.nekohasekai.sfa.compose.util.BottomSlideInContainerKt;
import io.nekohasekai.sfa.compose.util.RightSlideInOutContainerKt;
import io.nekohasekai.sfa.database.Profile_Dao_Impl;
import io.nekohasekai.sfa.database.preference.KeyValueEntity_Dao_Impl;
import io.nekohasekai.sfa.utils.ClientSubscribeLineResolver;
import io.nekohasekai.sfa.utils.UserTicket;
import io.nekohasekai.sfa.utils.UserTicketMessage;

import j1.g0_2;
import j1.m_2;
import j1.r0_2;
import j1.w1_2;
import j1.y0_2;

import j3.a0_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileOverrideMapper implements Function1 {

    public final int selector;

    public ProfileOverrideMapper(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 8, 9 and 10 unbox an Integer, 11 to 15 take an x7.a_2, and 20 and 21 take a
        // Float and an Integer respectively.
        switch (this.selector) {
            case 0:
                return PerAppProxyScreenKt.s0((Map.Entry) obj);
            case 1:
                return PerAppProxyScreenKt.p((PackageCache) obj);
            case 2:
                return TicketDetailSceneKt.h((UserTicketMessage) obj);
            case 3:
                return TicketSceneKt.o((UserTicket) obj);
            case 4:
                return TicketSceneKt.a((u3.f_2) obj);
            case 5:
                return TrafficDetailSceneKt.r((g0_2) obj);
            case 6:
                return TrafficDetailSceneKt.m((g0_2) obj);
            case 7:
                return TrafficDetailSceneKt.E((g0_2) obj);
            case 8:
                return BottomSlideInContainerKt.b(((Integer) obj).intValue());
            case 9:
                return RightSlideInOutContainerKt.b(((Integer) obj).intValue());
            case 10:
                return RightSlideInOutContainerKt.e(((Integer) obj).intValue());
            case 11:
                return Profile_Dao_Impl.c((x7.a_2) obj);
            case 12:
                return Profile_Dao_Impl.g((x7.a_2) obj);
            case 13:
                return Profile_Dao_Impl.j((x7.a_2) obj);
            case 14:
                return KeyValueEntity_Dao_Impl.b((x7.a_2) obj);
            case 15:
                return KeyValueEntity_Dao_Impl.f((x7.a_2) obj);
            case 16:
                return ClientSubscribeLineResolver.a((ee.g_2) obj);
            case 17:
                // The event is still cast, so a wrong type throws, but it is otherwise ignored and
                // Unit is returned.
                j1.i_2 event = (j1.i_2) obj;
                return Unit.INSTANCE;
            case 18:
                y0_2 transitionRunner = (y0_2) obj;
                // Records d0, then runs d on the a0_2 value held in w1_2.b with this object,
                // w1_2.a and e0, and reads d0 again; only a change between the two readings leads
                // to further work.
                long previous = transitionRunner.d0;
                ((a0_2) ((hd.f_2) w1_2.b).getValue()).d(transitionRunner, w1_2.a, transitionRunner.e0);
                long current = transitionRunner.d0;
                if (previous != current) {
                    r0_2 animationState = transitionRunner.l0;
                    if (animationState != null) {
                        // When l0 exists and its a exceeds the new d0, y() is called; otherwise
                        // l0's g is set to the new d0.
                        if (animationState.a > current) {
                            transitionRunner.y();
                        } else {
                            animationState.g = current;
                            // h is recomputed only when b is null: yd.a_2.w receives (1 - e.a(0))
                            // * d0, so with e.a(0) at 0.25 and d0 at 400 it receives 300.
                            if (animationState.b == null) {
                                animationState.h = yd.a_2.w((1.0 - animationState.e.a(0)) * transitionRunner.d0);
                            }
                        }
                    } else if (current != 0L) {
                        // Reached only with no l0 and a d0 that changed to a nonzero value; a
                        // change to 0 does nothing.
                        transitionRunner.B();
                    }
                }
                return Unit.INSTANCE;
            // Runs the passed Function0 for its side effect and discards its result, returning
            // Unit instead.
            case 19:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 20:
                return new j1.l_2(((Float) obj).floatValue());
            case 21:
                return new j1.l_2(((Integer) obj).intValue());
            case 22:
                // The (int) cast drops any fractional part of a, so 2.7 becomes 2 and -2.7 becomes
                // -2.
                return Integer.valueOf((int) ((j1.l_2) obj).a);
            case 23:
                return new j1.l_2(((h5.f_2) obj).X);
            case 24:
                return new h5.f_2(((j1.l_2) obj).a);
            case 25:
                h5.g_2 packed = (h5.g_2) obj;
                // The high 32 bits of a hold the first float's raw bits and the low 32 bits the
                // second; the shift and the mask pick out each word before it is reinterpreted as
                // a float.
                return new m_2(Float.intBitsToFloat((int) (packed.a >> 32)), Float.intBitsToFloat((int) (packed.a & 4294967295L)));
            case 26:
                m_2 pack = (m_2) obj;
                // Packs a into the high word and b into the low word; for 1.0f and 2.0f that is
                // 0x3F800000 and 0x40000000, giving 0x3F80000040000000. The mask is needed because
                // the int from floatToRawIntBits sign-extends when widened, so a negative b would
                // otherwise set every high bit and overwrite a.
                return new h5.g_2(((long) Float.floatToRawIntBits(pack.a) << 32) | (Float.floatToRawIntBits(pack.b) & 4294967295L));
            case 27:
                r3.e_2 packed2 = (r3.e_2) obj;
                return new m_2(Float.intBitsToFloat((int) (packed2.a >> 32)), Float.intBitsToFloat((int) (packed2.a & 4294967295L)));
            case 28:
                m_2 pack2 = (m_2) obj;
                // Same layout as case 26, for r3.e_2 instead of h5.g_2.
                return new r3.e_2(((long) Float.floatToRawIntBits(pack2.a) << 32) | (Float.floatToRawIntBits(pack2.b) & 4294967295L));
            default:
                // Default catches 29 and any other selector, unpacking r3.b_2 with the same
                // high-word, low-word layout.
                r3.b_2 packed3 = (r3.b_2) obj;
                return new m_2(Float.intBitsToFloat((int) (packed3.a >> 32)), Float.intBitsToFloat((int) (packed3.a & 4294967295L)));
        }
    }
}
