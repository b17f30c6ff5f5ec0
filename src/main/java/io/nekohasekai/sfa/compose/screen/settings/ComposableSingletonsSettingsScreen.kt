/*
 * Holds a fixed set of Compose content lambdas as fields of one object, each created once through
 * f3.g_2 with its own integer constant, so callers can pass the same instance on every composition
 * instead of building a new lambda. Title fields resolve a string resource through n1_2.G and hand
 * the result to c8_2.b. Icon fields hand an icon value to i2_2.b along with a value read from the
 * composer through composerImpl.j. Every lambda casts its composer to x2.q_2 and gates its work on
 * composerImpl.O, using the low two bits of changed. settingsTopAppBar nests settingsTitle, and
 * sponsorIcon builds its icon on first use and keeps it in the shared field m1_2.o.
 */
package io.nekohasekai.sfa.compose.screen.settings

import io.nekohasekai.sfa.R
import n2.k1_2
import n2.m1_2
import n2.n1_2
import n2.o1
import n2.q1_2
import r2.c8_2
import r2.i2_2
import r2.s8_2
import r2.t8_2
import s3.q0_2

/**
 * Fields are initialized in declaration order when the object is first accessed, so a field can
 * only safely refer to fields declared above it.
 */
object ComposableSingletonsSettingsScreen {

    // Each lambda skips its content when the composer reports that nothing changed.
    internal val settingsTitle: wd.p_2 = f3.g_2(-1660191614, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        // Only the two lowest bits of changed feed the gate: changed = 2 calls O(0, false),
        // changed = 3 calls O(1, true), and changed = 0 calls O(0, true); this expression never
        // looks at any higher bit.
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // settingsTitle passes null in the slot where every other title field passes a value
            // read through composerImpl.j(t8_2.a). Its last argument, 262142, also differs from
            // their 131070 by exactly 131072 (bit 17).
            c8_2.b(n1_2.G(composerImpl, R.string.title_settings), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composerImpl, 0, 0, 262142)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val settingsTopAppBar: wd.p_2 = f3.g_2(-992815418, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // settingsTitle is passed as the lambda object itself, not invoked, so this relies on
            // it being declared above; if settingsTopAppBar were moved above settingsTitle, the
            // JVM would hand null here during object initialization.
            r2.q_2.b(settingsTitle, null, null, null, 0.0f, null, null, composerImpl, 6, 254)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val appSettingsTitle: wd.p_2 = f3.g_2(1074439307, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // Every title field from here on has this same shape, with a final mask of 131070 and
            // a value read through composerImpl.j(t8_2.a). Only the R.string id passed to n1_2.G
            // changes between them.
            c8_2.b(n1_2.G(composerImpl, R.string.title_app_settings), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val appSettingsIcon: wd.p_2 = f3.g_2(-307889521, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // Leading icons read composerImpl.j(r2.u0_2.a), cast the result to r2.t0 and pass its
            // field a. The cast throws ClassCastException if the returned value is not an r2.t0.
            // The trailing 48 and 4 are the same for every icon field here.
            i2_2.b(n2.j1_2.e(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val coreTitle: wd.p_2 = f3.g_2(-512241854, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.core), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val coreIcon: wd.p_2 = f3.g_2(-1785351098, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            i2_2.b(k1_2.h(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val serviceTitle: wd.p_2 = f3.g_2(1626598019, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.service), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val serviceIcon: wd.p_2 = f3.g_2(353488775, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            i2_2.b(q1_2.k(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val profileOverrideTitle: wd.p_2 = f3.g_2(-529529404, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.profile_override), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val profileOverrideIcon: wd.p_2 = f3.g_2(-1802638648, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            i2_2.b(o1.i(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val privilegeSettingsTitle: wd.p_2 = f3.g_2(1609310469, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.privilege_settings), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val privilegeSettingsIcon: wd.p_2 = f3.g_2(336201225, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            i2_2.b(q1_2.e(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val deprecatedDocumentationTitle: wd.p_2 = f3.g_2(1231855234, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // This title uses R.string.error_deprecated_documentation, the only error_ resource
            // among the titles; apart from that id it matches the other titles call for call.
            c8_2.b(n1_2.G(composerImpl, R.string.error_deprecated_documentation), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val deprecatedDocumentationIcon: wd.p_2 = f3.g_2(-41254010, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            i2_2.b(k1_2.f(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val deprecatedDocumentationTrailingIcon: wd.p_2 = f3.g_2(1787952327, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // Trailing icons pass field s of r2.t0 instead of a, with the icon from h0.c_2.r().
            // deprecatedDocumentationTrailingIcon, sourceCodeTrailingIcon and sponsorTrailingIcon
            // are otherwise identical.
            i2_2.b(h0.c_2.r(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).s, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val sourceCodeTitle: wd.p_2 = f3.g_2(1144649593, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.source_code), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val sourceCodeIcon: wd.p_2 = f3.g_2(1752345469, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            i2_2.b(o1.g(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val sourceCodeTrailingIcon: wd.p_2 = f3.g_2(-1316956034, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            i2_2.b(h0.c_2.r(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).s, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val sponsorTitle: wd.p_2 = f3.g_2(-719567238, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.sponsor), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(t8_2.a) as s8_2).j, composerImpl, 0, 0, 131070)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val sponsorIcon: wd.p_2 = f3.g_2(-111871362, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // m1_2.o is a static field outside this object, so the icon built here is shared with
            // any other code that reads or writes it. A non-null value already stored there is
            // used as is, and the build below is skipped.
            var favoriteIcon: y3.f_2? = m1_2.o
            // The outlined favorite icon is built once and cached for later use.
            if (favoriteIcon == null) {
                // The builder gets 24.0f for each of its four numeric size arguments. The absolute
                // coordinates passed to the path calls below stay between 2.0f and 22.0f.
                val builder = y3.e_2("Outlined.Favorite", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = y3.g0_2.a
                val solidColor = q0_2(s3.s_2.b)
                val pathBuilder = l2.a_2.c(12.0f, 21.35f, -1.45f, -1.32f)
                pathBuilder.i(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
                pathBuilder.i(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
                pathBuilder.j(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
                pathBuilder.i(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
                pathBuilder.i(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
                pathBuilder.j(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                // The point given to o is the same one the path started from, (12.0f, 21.35f), and
                // g() is called only after it. As a result, the outline ends exactly where it
                // began.
                pathBuilder.o(12.0f, 21.35f)
                pathBuilder.g()
                // The nodes are read from pathBuilder.a only after g(), then added with fill type
                // y3.g0_2.a and solidColor. Only after that does builder.b() produce the value
                // that is cached and drawn.
                y3.e_2.a(builder, pathBuilder.a, 0, solidColor)
                favoriteIcon = builder.b()
                // Once this store is made, later compositions find a non-null value and take the
                // short path straight to the draw call.
                m1_2.o = favoriteIcon
            }
            // The sponsor icon is passed the same way as every other leading icon, whether the
            // value came from the cache or was just built.
            i2_2.b(favoriteIcon, null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).a, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)

    internal val sponsorTrailingIcon: wd.p_2 = f3.g_2(1113794431, { composer: x2.m_2, changed: Int ->
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // This is the last trailing icon. Like every lambda here, it falls through to return
            // hd.x.a after either branch of the gate.
            i2_2.b(h0.c_2.r(), null, null, (composerImpl.j(r2.u0_2.a) as r2.t0).s, composerImpl, 48, 4)
        } else {
            io.nekohasekai.sfa.R()
        }
        hd.x.a
    }, false)
}
