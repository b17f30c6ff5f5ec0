/*
 * Bundles one captured object and one long into a two-argument callback whose kind field picks the
 * target each time it is called. Kinds 0 and 1 forward to restart functions in the invite and
 * privilege-settings screens. Kinds 2 and 3 call a1_2.c and j_2.a with a changed value computed by
 * x2.r_2.I(1). The default kind calls z1.a_2.b itself, wrapping it in a box sized from the long
 * when the size is specified. Two constructors hard-code kinds 2 and 3 and ignore their int
 * argument, one takes the kind directly, and the size constructor always sets 4.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import hd.x;

import compose.runtime.internal.p0_2;

import io.nekohasekai.sfa.compose.screen.settings.PrivilegeSettingsScreenKt;

import l3.a_2;
import l3.r_2;

import r1.s1_2;

import t2.a1_2;
import t2.f0_2;

import v2.j_2;

import wd.p_2;

import x2.m_2;
import x2.q_2;

import y3.f_2;

public final class ComposableSceneLambda implements p_2 {
    /**
     * Selects the branch in invoke. Kinds 0 and 1 can only come from the generic constructor, and
     * any value other than 0 to 3 falls to the default branch.
     */
    public final int kind;
    public final long value;
    /**
     * Cast in invoke to the type its kind expects (String, f_2, p_2, f0_2 or r_2), so an object
     * that doesn't match kind throws ClassCastException only when the callback is called.
     */
    public final Object capture;

    public ComposableSceneLambda(long size, r_2 modifier) {
        this.kind = 4;
        this.value = size;
        this.capture = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    String text = (String) capture;
                    m_2 composer = (m_2) p0;
                    int changed = (Integer) p1;
                    return InviteSceneKt.inviteLabelRestart(text, value, composer, changed);
                }
            case 1:
                {
                    f_2 icon = (f_2) capture;
                    m_2 composer = (m_2) p0;
                    int changed = (Integer) p1;
                    return PrivilegeSettingsScreenKt.privilegeIconRestart(icon, value, composer, changed);
                }
            case 2:
                {
                    p_2 content = (p_2) capture;
                    m_2 composer = (m_2) p0;
                    // p1 is ignored in this branch; the changed value passed on always comes from
                    // x2.r_2.I(1).
                    int updatedChanged = x2.r_2.I(1);
                    a1_2.c(value, content, composer, updatedChanged);
                    return x.a;
                }
            case 3:
                {
                    f0_2 source = (f0_2) capture;
                    m_2 composer = (m_2) p0;
                    int updatedChanged = x2.r_2.I(1);
                    j_2.a(source, value, composer, updatedChanged);
                    return x.a;
                }
            default:
                {
                    r_2 modifier = (r_2) capture;
                    m_2 composer = (m_2) p0;
                    int changed = (Integer) p1;
                    // shouldCompose is false only when the low two bits of changed are exactly 2:
                    // changed 2 gives false, while 0, 1 or 3 give true. A false result from O
                    // takes the R branch below.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.O(forceBit, shouldCompose)) {
                        long size = value;
                        // The packed value marks an unspecified size; only a specified one wraps the indicator in a sized box.
                        if (size != 9205357640488583168L) {
                            composerImpl.X(-1244013944);
                            // h5.h_2.b and h5.h_2.a each read a value out of size, and those two
                            // values become the box's size arguments to s1_2.j; the trailing 12 is
                            // passed unchanged.
                            r_2 sizedModifier = s1_2.j(modifier, h5.h_2.b(size), h5.h_2.a(size), 0.0F, 0.0F, 12);
                            p0_2 measurePolicy = r1.p_2.d(l3.c_2.Y, false);
                            long compoundKey = composerImpl.T;
                            // Folds the 64-bit compound key into an int by XORing its high half
                            // onto its low half. For example, key 0x100000002 gives 3.
                            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                            f3.k_2 locals = composerImpl.l();
                            r_2 materialized = a_2.c(sizedModifier, composerImpl);
                            k4.f_2 factory = k4.g_2.b;
                            composerImpl.a0();
                            // composerImpl.S decides whether the node is created through
                            // k(factory) or j0 is called instead. The five setter calls after this
                            // run in both cases.
                            if (composerImpl.S) {
                                composerImpl.k(factory);
                            } else {
                                composerImpl.j0();
                            }
                            x2.r_2.F(measurePolicy, k4.g_2.f, composerImpl);
                            x2.r_2.F(locals, k4.g_2.e, composerImpl);
                            x2.r_2.x(composerImpl, keyHash, k4.g_2.g);
                            x2.r_2.B(composerImpl, k4.g_2.h);
                            x2.r_2.F(materialized, k4.g_2.d, composerImpl);
                            // The child gets a null modifier, because the captured modifier,
                            // together with the size, is applied to the surrounding box instead.
                            z1.a_2.b(null, composerImpl, 0, 1);
                            // This branch calls p twice and the other branch once. Both branches
                            // pair their X call with a trailing p(false).
                            composerImpl.p(true);
                            composerImpl.p(false);
                        } else {
                            composerImpl.X(-1243644858);
                            // Without a specified size, the captured modifier goes straight to
                            // z1.a_2.b and no box is built.
                            z1.a_2.b(modifier, composerImpl, 0, 0);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.R();
                    }
                    return x.a;
                }
        }
    }

    public ComposableSceneLambda(long value, p_2 content, int kindHint) {
        this.kind = 2;
        this.value = value;
        this.capture = content;
    }

    public ComposableSceneLambda(Object capture, long value, int kind) {
        this.kind = kind;
        this.capture = capture;
        this.value = value;
    }

    public ComposableSceneLambda(f0_2 source, long value, int kindHint) {
        this.kind = 3;
        this.capture = source;
        this.value = value;
    }
}
