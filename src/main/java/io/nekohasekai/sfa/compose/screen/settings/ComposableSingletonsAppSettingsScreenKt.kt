/*
 * Holds ready-made function values for the app settings screen. Each one is built once by f3.g_2
 * from an integer key equal to the digits in its name, a body lambda and false. Every body casts
 * its composer to x2.q_2 and does its work only when composerImpl.O accepts the low bits of
 * changed. Most bodies either pass a string resource through n1_2.G to c8_2.b or pass a vector to
 * i2_2.b. Four bodies build their vector the first time they run and keep it in a static field.
 * One body finds a display name for the configured F-Droid mirror from Libbox and Settings, then
 * stores it through composerImpl.g0 and reads it back through composerImpl.L.
 */
package io.nekohasekai.sfa.compose.screen.settings

import android.os.Build
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.screen.index.PathCommands
import io.nekohasekai.sfa.database.Settings
import n0.n2_2
import n2.k1_2
import n2.l1_2
import n2.n1_2
import n2.p1_2
import n2.q1_2
import n2.r1_2
import n2.s1_2
import r1.o1
import r2.c8_2
import r2.i2_2
import r2.t8_2
import s3.q0_2

/**
 * Every member is a read-only val, set up when the object is first accessed, so each access
 * returns the same function instance. The members do not refer to one another and can be used in
 * any order and any number of times.
 */
internal object `ComposableSingletons$AppSettingsScreenKt` {

    /**
     * Resolves R.string.title_app_settings through n1_2.G and passes it to c8_2.b. The slot that
     * later members fill with a composerImpl.j(t8_2.a) value is null here, and the last argument
     * is 262142.
     */
    internal val `lambda$-1831610690`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1831610690, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            // The body runs only when O accepts both values. changed and 1 keeps the lowest bit,
            // and (changed and 3) != 2 is false only when the two low bits are exactly binary 10.
            // For example, changed = 2 gives 0 and false, changed = 3 gives 1 and true, and
            // changed = 0 gives 0 and true.
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.title_app_settings), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes the vector from h0.c_2.n() to i2_2.b together with R.string.content_description_back.
     * It is the only i2_2.b call in this object with a string rather than null in second position,
     * and its tail of 0L, 0 and 12 differs from the 48 and 4 that the other icon members use.
     */
    internal val `lambda$-932673698`: (x2.m_2, Int) -> Any? =
        f3.g_2(-932673698, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(
                    h0.c_2.n(), n1_2.G(composerImpl, R.string.content_description_back), null, 0L, composerImpl,
                    0, 12
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Takes three parameters and ignores the first, of type o1. The body resolves R.string.ok and
     * passes it to c8_2.b with null in the style-value slot.
     */
    internal val `lambda$-215586454`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(-215586454, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            // Three-parameter members test mask 0x11 (17) against 16 instead of mask 3 against 2.
            // changed = 16 gives 16 and false, changed = 17 gives 17 and true, and changed = 1
            // gives 1 and true. Only bit 4 set with bit 0 clear skips the body.
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.check_update with null style value and last argument 262142.
     * lambda$257372156 passes the same resource with composerImpl.j(t8_2.a).j and 131070, so the
     * two members give different calls and cannot be swapped.
     */
    internal val `lambda$-956827645`: (x2.m_2, Int) -> Any? =
        f3.g_2(-956827645, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.check_update), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.update with null style value. lambda$-1809587775 is the member that passes
     * the same resource with the .j value.
     */
    internal val `lambda$1719108714`: (x2.m_2, Int) -> Any? =
        f3.g_2(1719108714, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.update), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Has the same body as lambda$-215586454, but its own key -1808403103 keeps it a separate
     * instance with a separate f3.g_2 registration.
     */
    internal val `lambda$-1808403103`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(-1808403103, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Takes the label from the platform resource android.R.string.cancel, not the app's R class.
     * The same body appears under five keys in this object: -361822237, 1295150719, 767789703,
     * -151056631 and 1733176877.
     */
    internal val `lambda$-361822237`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(-361822237, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.enable_notification with null style value. lambda$1088025790 passes the same
     * resource with the .j value and 131070.
     */
    internal val `lambda$-331300184`: (x2.m_2, Int) -> Any? =
        f3.g_2(-331300184, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.enable_notification), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows descriptive text under the notification setting, with null style value and last
     * argument 262142.
     */
    internal val `lambda$391990249`: (x2.m_2, Int) -> Any? =
        f3.g_2(391990249, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                // The resource is chosen each time the body runs. SDK_INT 26 or higher picks
                // disable_notification_description, and anything lower picks
                // disable_notification_description_legacy. For example, 25 gives the legacy text
                // and 26 gives the other one.
                c8_2.b(
                    n1_2.G(
                        composerImpl,
                        if (Build.VERSION.SDK_INT >= 26) R.string.disable_notification_description
                        else R.string.disable_notification_description_legacy
                    ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.app_version_title with composerImpl.j(t8_2.a).j in the style-value slot and
     * 131070 as the last argument. Every member here that uses the .j value pairs it with 131070.
     */
    internal val `lambda$-1635662507`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1635662507, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.app_version_title), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the version value with the .k style value, the same one the mirror-name member uses.
     */
    internal val `lambda$1243312562`: (x2.m_2, Int) -> Any? =
        f3.g_2(1243312562, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                // The version is the fixed literal "6.1.2", not a value read at run time, so it
                // changes only when this source changes. Like the "New" badge, this literal-text
                // call passes 6 in the argument after composerImpl, where resource-text calls pass
                // 0.
                c8_2.b(
                    "6.1.2", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    composerImpl.j(t8_2.a).k, composerImpl, 6, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes the vector from n2.j1_2.e() to i2_2.b. composerImpl.j(r2.u0_2.a).a goes in fourth
     * position, with 48 and 4 as the last two arguments. Every icon member except the back icon
     * uses this same argument pattern.
     */
    internal val `lambda$771315153`: (x2.m_2, Int) -> Any? =
        f3.g_2(771315153, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(n2.j1_2.e(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Ignores its o1 argument and passes the literal "New". The text therefore skips n1_2.G and
     * the string resources, and it is one of the two calls with 6 after composerImpl.
     */
    internal val `lambda$1309174696`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(1309174696, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    "New", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.language with the .j style value. lambda$614045648 passes the same resource
     * with null style value.
     */
    internal val `lambda$1322515454`: (x2.m_2, Int) -> Any? =
        f3.g_2(1322515454, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.language), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the language icon. The vector is read from the static field k1_2.p and is built here
     * only while that field is still null.
     */
    internal val `lambda$-559325830`: (x2.m_2, Int) -> Any? =
        f3.g_2(-559325830, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                // k1_2.p is a static field, so the vector stored there lasts for the process and
                // any code reading the field sees it. Once it is set, every later run skips the
                // whole path build below.
                var language = k1_2.p
                if (language == null) {
                    // The builder gets the label "Outlined.Language", four 24.0f dimensions, 0L,
                    // 0, false and 96. The same argument pattern is used for every vector built in
                    // this object.
                    val builder = y3.e_2("Outlined.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = y3.g0_2.a
                    // This fill object, made from s3.s_2.b, is attached only at the end, when the
                    // finished path is added to the builder.
                    val fill = q0_2(s3.s_2.b)
                    // The path starts at (11.99, 2.0), and every coordinate below is on the
                    // 24-unit scale given to the builder. All the calls that follow add to this
                    // one path object, so their order is the order of the shape's segments.
                    val path = l2.a_2.a(11.99f, 2.0f)
                    path.i(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.u(4.47f, 10.0f, 9.99f, 10.0f)
                    path.i(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    path.t(17.52f, 2.0f, 11.99f, 2.0f)
                    // PathCommands.closeMoveHorizontal takes the path and three numbers in one
                    // call. Its place in the sequence matters just as much as that of the
                    // single-letter calls around it.
                    PathCommands.closeMoveHorizontal(path, 18.92f, 8.0f, -2.95f)
                    path.j(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
                    path.j(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
                    path.g()
                    path.q(12.0f, 4.04f)
                    path.j(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
                    path.n(-3.82f)
                    path.j(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
                    path.g()
                    path.q(4.26f, 14.0f)
                    path.i(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
                    path.u(0.1f, -1.36f, 0.26f, -2.0f)
                    path.n(3.38f)
                    path.j(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
                    path.u(0.06f, 1.34f, 0.14f, 2.0f)
                    l2.a_2.q(path, 4.26f, 14.0f, 5.08f, 16.0f)
                    path.n(2.95f)
                    path.j(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
                    path.j(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
                    // PathCommands.closeMoveLine takes two coordinate pairs, (8.03, 8.0) and
                    // (5.08, 8.0), and adds its steps between the surrounding segments.
                    PathCommands.closeMoveLine(path, 8.03f, 8.0f, 5.08f, 8.0f)
                    path.j(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
                    path.i(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
                    path.g()
                    path.q(12.0f, 19.96f)
                    path.j(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
                    path.n(3.82f)
                    path.j(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
                    PathCommands.closeMoveLine(path, 14.34f, 14.0f, 9.66f, 14.0f)
                    path.j(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
                    path.u(0.07f, -1.35f, 0.16f, -2.0f)
                    path.n(4.68f)
                    path.j(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
                    path.u(-0.07f, 1.34f, -0.16f, 2.0f)
                    path.g()
                    path.q(14.59f, 19.56f)
                    path.j(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
                    path.n(2.95f)
                    path.j(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
                    path.g()
                    path.q(16.36f, 14.0f)
                    path.j(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
                    path.u(-0.06f, -1.34f, -0.14f, -2.0f)
                    path.n(3.38f)
                    path.j(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
                    path.u(-0.1f, 1.36f, -0.26f, 2.0f)
                    path.n(-3.38f)
                    path.g()
                    // Only after every segment is added is path.a passed to the builder with index
                    // 0 and the fill. builder.b() then produces the vector stored below.
                    y3.e_2.a(builder, path.a, 0, fill)
                    language = builder.b()
                    // After this assignment the null check above is false on every later run, so
                    // the path commands run at most once unless the field is reset elsewhere.
                    k1_2.p = language
                }
                // The cached or newly built vector is passed to i2_2.b with the usual icon
                // arguments.
                i2_2.b(language, null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.cache_size with the .j style value and 131070.
     */
    internal val `lambda$-1771310499`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1771310499, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.cache_size), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from n2.j1_2.d(), using the same call pattern as the other icons.
     */
    internal val `lambda$641815513`: (x2.m_2, Int) -> Any? =
        f3.g_2(641815513, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(n2.j1_2.d(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.clear_cache with the .j style value and 131070.
     */
    internal val `lambda$-605412262`: (x2.m_2, Int) -> Any? =
        f3.g_2(-605412262, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.clear_cache), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from r1_2.j(). The refresh member further down keeps its own vector in
     * r1_2.q, a separate field of the same class.
     */
    internal val `lambda$-2047587882`: (x2.m_2, Int) -> Any? =
        f3.g_2(-2047587882, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(r1_2.j(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Has the same resource as lambda$-331300184, but passes the .j style value and 131070 instead
     * of null and 262142.
     */
    internal val `lambda$1088025790`: (x2.m_2, Int) -> Any? =
        f3.g_2(1088025790, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.enable_notification), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the notifications icon, built lazily like the language icon. Note that n2.o1 is a
     * different class from the o1 type imported from r1 that the three-parameter members take.
     */
    internal val `lambda$-793815494`: (x2.m_2, Int) -> Any? =
        f3.g_2(-793815494, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                // Reads the static cache n2.o1.p. A null value makes the builder below run once,
                // and any other value is reused as is.
                var notifications = n2.o1.p
                if (notifications == null) {
                    // Uses the label "Outlined.Notifications" with the same dimension and flag
                    // arguments as the other built vectors.
                    val builder = y3.e_2("Outlined.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = y3.g0_2.a
                    val fill = q0_2(s3.s_2.b)
                    // Starts the outline at (12.0, 22.0). The helpers l2.b_2.E and n2.k_2.A each
                    // add several steps in one call between the single-letter calls, so the order
                    // must be kept as written.
                    val path = l2.a_2.a(12.0f, 22.0f)
                    path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.n(-4.0f)
                    path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    l2.b_2.E(path, 18.0f, 16.0f, -5.0f)
                    path.j(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
                    path.o(13.5f, 4.0f)
                    path.j(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                    path.u(-1.5f, 0.67f, -1.5f, 1.5f)
                    path.y(0.68f)
                    path.i(7.64f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                    n2.k_2.A(path, 5.0f, -2.0f, 2.0f, 1.0f)
                    path.n(16.0f)
                    path.y(-1.0f)
                    path.p(-2.0f, -2.0f)
                    path.g()
                    path.q(16.0f, 17.0f)
                    path.o(8.0f, 17.0f)
                    path.y(-6.0f)
                    path.j(0.0f, -2.48f, 1.51f, -4.5f, 4.0f, -4.5f)
                    path.u(4.0f, 2.02f, 4.0f, 4.5f)
                    path.y(6.0f)
                    path.g()
                    // Adds the path with the fill from s3.s_2.b, builds the vector, and stores it
                    // so that later runs skip straight to the i2_2.b call.
                    y3.e_2.a(builder, path.a, 0, fill)
                    notifications = builder.b()
                    n2.o1.p = notifications
                }
                i2_2.b(notifications, null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.dynamic_notification with the .j style value and 131070.
     */
    internal val `lambda$628696359`: (x2.m_2, Int) -> Any? =
        f3.g_2(628696359, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.dynamic_notification), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from n1_2.j(). lambda$-136971930 makes the same call with its own key.
     */
    internal val `lambda$360454051`: (x2.m_2, Int) -> Any? =
        f3.g_2(360454051, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(n1_2.j(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.update_source with the .j style value. lambda$-481283880 passes the same
     * resource with null style value.
     */
    internal val `lambda$-1394260958`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1394260958, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.update_source), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from n1_2.i(). lambda$912400071 makes the identical call.
     */
    internal val `lambda$-50595170`: (x2.m_2, Int) -> Any? =
        f3.g_2(-50595170, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(n1_2.i(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.update_track with the .j style value. lambda$1680316686 is the counterpart
     * with null style value.
     */
    internal val `lambda$-1860233397`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1860233397, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.update_track), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Same icon call as lambda$-50595170, with a different key.
     */
    internal val `lambda$912400071`: (x2.m_2, Int) -> Any? =
        f3.g_2(912400071, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(n1_2.i(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.fdroid_mirror with the .j style value. The member after it shows the current
     * mirror's name.
     */
    internal val `lambda$1385361898`: (x2.m_2, Int) -> Any? =
        f3.g_2(1385361898, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.fdroid_mirror), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows a readable name for the configured F-Droid mirror URL. The search runs only when the
     * URL check is true or no name has been stored yet; otherwise the name stored earlier is
     * reused.
     */
    internal val `lambda$1317353351`: (x2.m_2, Int) -> Any? =
        f3.g_2(1317353351, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                // The setting is read on every run of the body, so a new URL is passed to
                // composerImpl.f the next time this body runs.
                val fdroidMirrorUrl = Settings.fdroidMirrorUrl
                // The Boolean that composerImpl.f returns for the current URL is one of the two
                // conditions that force the name search below.
                val urlChanged = composerImpl.f(fdroidMirrorUrl)
                var mirrorName = composerImpl.L()
                // The value from composerImpl.L is used as the name as it stands unless urlChanged
                // is true or that value equals x2.l_2.a. Either condition sends control through
                // the search and the store.
                if (urlChanged || mirrorName == x2.l_2.a) {
                    // Look up the display name among the built-in mirrors, then among custom "name|url" entries
                    var name: String? = null
                    // Built-in mirrors from Libbox.getFDroidMirrors are searched first, and the
                    // first one whose url equals the setting wins. So a custom entry that repeats
                    // a built-in URL never gets to supply its own name.
                    val mirrors = Libbox.getFDroidMirrors()
                    while (mirrors.hasNext()) {
                        val mirror = mirrors.next()
                        if (mirror.url == fdroidMirrorUrl) {
                            name = mirror.name
                            break
                        }
                    }
                    if (name == null) {
                        // Custom entries are strings of the form name|url. split with limit 2 cuts
                        // at the first pipe only: "Mirror A|X" gives name "Mirror A" for URL "X",
                        // while "A|B|C" gives name "A" with URL "B|C". An entry without a pipe
                        // yields one part and is skipped, and the first matching entry wins.
                        for (entry in Settings.fdroidCustomMirrors) {
                            val parts = entry.split("|", limit = 2)
                            if (parts.size == 2 && parts[1] == fdroidMirrorUrl) {
                                name = parts[0]
                                break
                            }
                        }
                    }
                    // If neither list matches, the URL itself is used as the name, so displayName
                    // is never null.
                    val displayName = name ?: fdroidMirrorUrl
                    // Stores the new name through composerImpl.g0 so that later runs can take it
                    // back from composerImpl.L without searching again. The local variable is
                    // updated too, so this run shows the fresh value.
                    composerImpl.g0(displayName)
                    mirrorName = displayName
                }
                // The cast expects the value from L to be a String, and every value this body
                // stores through g0 is one. The name uses the .k style value.
                c8_2.b(
                    mirrorName as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    composerImpl.j(t8_2.a).k, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Same n1_2.j() icon call as lambda$360454051, under its own key.
     */
    internal val `lambda$-136971930`: (x2.m_2, Int) -> Any? =
        f3.g_2(-136971930, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(n1_2.j(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.check_update_automatic with the .j style value and 131070.
     */
    internal val `lambda$672698973`: (x2.m_2, Int) -> Any? =
        f3.g_2(672698973, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.check_update_automatic), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from s1_2.h() with the standard icon arguments.
     */
    internal val `lambda$-1209142311`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1209142311, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(s1_2.h(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.silent_install with the .j style value and 131070.
     */
    internal val `lambda$335989897`: (x2.m_2, Int) -> Any? =
        f3.g_2(335989897, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.silent_install), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from q1_2.e() with the standard icon arguments.
     */
    internal val `lambda$-1186343931`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1186343931, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(q1_2.e(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.silent_install_method with the .j style value. lambda$-1796688140 passes the
     * same resource with null style value.
     */
    internal val `lambda$-383385906`: (x2.m_2, Int) -> Any? =
        f3.g_2(-383385906, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.silent_install_method), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from k1_2.h(), the same vector call that lambda$50855864 makes. This is not
     * the lazily built k1_2.p field.
     */
    internal val `lambda$1985141578`: (x2.m_2, Int) -> Any? =
        f3.g_2(1985141578, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(k1_2.h(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.get_shizuku with the .j style value and 131070.
     */
    internal val `lambda$-267198765`: (x2.m_2, Int) -> Any? =
        f3.g_2(-267198765, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.get_shizuku), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Description members follow a third pattern: style value composerImpl.j(t8_2.a).l,
     * composerImpl.j(r2.u0_2.a).s in third position, and 131066 as the last argument. Both
     * composer lookups happen before the c8_2.b call.
     */
    internal val `lambda$1929327600`: (x2.m_2, Int) -> Any? =
        f3.g_2(1929327600, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                val text = n1_2.G(composerImpl, R.string.shizuku_description)
                val textStyle = composerImpl.j(t8_2.a).l
                c8_2.b(
                    text, null, composerImpl.j(r2.u0_2.a).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 0, 0, 131066
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the icon from l1_2.J(). lambda$-465921987 makes the identical call.
     */
    internal val `lambda$-1633464241`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1633464241, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(l1_2.J(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.grant_install_permission with the .j style value and 131070.
     */
    internal val `lambda$-1228014276`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1228014276, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.grant_install_permission), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Uses the description pattern (.l style value, .s third argument, 131066) for
     * R.string.grant_install_permission_description.
     */
    internal val `lambda$804880153`: (x2.m_2, Int) -> Any? =
        f3.g_2(804880153, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                val text = n1_2.G(composerImpl, R.string.grant_install_permission_description)
                val textStyle = composerImpl.j(t8_2.a).l
                c8_2.b(
                    text, null, composerImpl.j(r2.u0_2.a).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 0, 0, 131066
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Same k1_2.h() icon call as lambda$1985141578, under a different key.
     */
    internal val `lambda$50855864`: (x2.m_2, Int) -> Any? =
        f3.g_2(50855864, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(k1_2.h(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.auto_update with the .j style value and 131070.
     */
    internal val `lambda$-713382104`: (x2.m_2, Int) -> Any? =
        f3.g_2(-713382104, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.auto_update), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Uses the description pattern for R.string.auto_update_description, in the same form as the
     * other two description members.
     */
    internal val `lambda$-781390651`: (x2.m_2, Int) -> Any? =
        f3.g_2(-781390651, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                val text = n1_2.G(composerImpl, R.string.auto_update_description)
                val textStyle = composerImpl.j(t8_2.a).l
                c8_2.b(
                    text, null, composerImpl.j(r2.u0_2.a).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 0, 0, 131066
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the system-update icon, cached in the static field p1_2.q and built here only while
     * that field is null.
     */
    internal val `lambda$2059251364`: (x2.m_2, Int) -> Any? =
        f3.g_2(2059251364, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                var systemUpdate = p1_2.q
                if (systemUpdate == null) {
                    val builder = y3.e_2("Outlined.SystemUpdateAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = y3.g0_2.a
                    val fill = q0_2(s3.s_2.b)
                    // Unlike the other three built icons, this path is started by bf.l_2(3) and
                    // then moved to (12.0, 16.0) with q. The other three start with l2.a_2.a and a
                    // coordinate pair.
                    val path = bf.l_2(3)
                    path.q(12.0f, 16.0f)
                    path.p(4.0f, -4.0f)
                    path.n(-3.0f)
                    // Helper calls from n2_2, l2.a_2, PathCommands and l2.b_2 are mixed with
                    // single-letter path calls. Each adds to the same path, so reordering any of
                    // them changes the outline.
                    n2_2.o(path, 13.0f, 3.0f, -2.0f, 9.0f)
                    l2.a_2.n(path, 8.0f, 12.0f, 4.0f, 4.0f)
                    PathCommands.closeMoveHorizontalVertical(path, 21.0f, 3.0f, -6.0f, 1.99f)
                    l2.b_2.u(path, 6.0f, 14.03f, 3.0f, 19.02f)
                    path.o(3.0f, 4.99f)
                    path.n(6.0f)
                    path.o(9.0f, 3.0f)
                    path.o(3.0f, 3.0f)
                    path.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.y(14.0f)
                    path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.n(18.0f)
                    path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.o(23.0f, 5.0f)
                    path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    l2.a_2.m(path, 12.0f, 16.0f, 4.0f, -4.0f)
                    n2_2.G(path, -3.0f, 13.0f, 3.0f, -2.0f)
                    path.y(9.0f)
                    l2.a_2.n(path, 8.0f, 12.0f, 4.0f, 4.0f)
                    PathCommands.closeMoveHorizontalVertical(path, 21.0f, 3.0f, -6.0f, 1.99f)
                    l2.b_2.u(path, 6.0f, 14.03f, 3.0f, 19.02f)
                    path.o(3.0f, 4.99f)
                    path.n(6.0f)
                    path.o(9.0f, 3.0f)
                    path.o(3.0f, 3.0f)
                    path.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.y(14.0f)
                    path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.n(18.0f)
                    path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.o(23.0f, 5.0f)
                    path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.g()
                    // The finished path is added with the s3.s_2.b fill, and the built vector is
                    // kept in p1_2.q for every later run.
                    y3.e_2.a(builder, path.a, 0, fill)
                    systemUpdate = builder.b()
                    p1_2.q = systemUpdate
                }
                i2_2.b(systemUpdate, null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.check_update with the .j style value. This is the counterpart of
     * lambda$-956827645, which passes null there.
     */
    internal val `lambda$257372156`: (x2.m_2, Int) -> Any? =
        f3.g_2(257372156, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.check_update), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Shows the refresh icon, cached in the static field r1_2.q and built only while that field is
     * null.
     */
    internal val `lambda$-1624469128`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1624469128, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                var refresh = r1_2.q
                if (refresh == null) {
                    val builder = y3.e_2("Outlined.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = y3.g0_2.a
                    val fill = q0_2(s3.s_2.b)
                    // Starts the outline at (17.65, 6.35). The builder label is
                    // "Outlined.Refresh", and every call after this adds to the same path in
                    // order.
                    val path = l2.a_2.a(17.65f, 6.35f)
                    path.i(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                    path.j(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                    path.u(3.57f, 8.0f, 7.99f, 8.0f)
                    path.j(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                    path.n(-2.08f)
                    path.j(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                    path.j(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                    path.u(2.69f, -6.0f, 6.0f, -6.0f)
                    path.j(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                    path.o(13.0f, 11.0f)
                    path.n(7.0f)
                    path.x(4.0f)
                    path.p(-2.35f, 2.35f)
                    path.g()
                    // Adds the path with its fill, builds the vector, and stores it so the null
                    // check above fails on later runs.
                    y3.e_2.a(builder, path.a, 0, fill)
                    refresh = builder.b()
                    r1_2.q = refresh
                }
                i2_2.b(refresh, null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.update with the .j style value and 131070. This is the counterpart of
     * lambda$1719108714.
     */
    internal val `lambda$-1809587775`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1809587775, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.update), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    composerImpl.j(t8_2.a).j, composerImpl, 0, 0, 131070
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Same l1_2.J() icon call as lambda$-1633464241, under its own key.
     */
    internal val `lambda$-465921987`: (x2.m_2, Int) -> Any? =
        f3.g_2(-465921987, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                i2_2.b(l1_2.J(), null, null, composerImpl.j(r2.u0_2.a).a, composerImpl, 48, 4)
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Another android.R.string.cancel label. Its o1 parameter is ignored, and its test uses the
     * 0x11 mask.
     */
    internal val `lambda$1295150719`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(1295150719, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.update_source with null style value and 262142, unlike the .j-styled
     * lambda$-1394260958.
     */
    internal val `lambda$-481283880`: (x2.m_2, Int) -> Any? =
        f3.g_2(-481283880, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.update_source), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Cancel label identical to the others, under key 767789703.
     */
    internal val `lambda$767789703`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(767789703, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.update_track with null style value and 262142. This is the counterpart of
     * lambda$-1860233397.
     */
    internal val `lambda$1680316686`: (x2.m_2, Int) -> Any? =
        f3.g_2(1680316686, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.update_track), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Cancel label identical to the others, under key -151056631.
     */
    internal val `lambda$-151056631`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(-151056631, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.language with null style value and 262142, unlike the .j-styled
     * lambda$1322515454.
     */
    internal val `lambda$614045648`: (x2.m_2, Int) -> Any? =
        f3.g_2(614045648, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.language), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Cancel label identical to the others, under key 1733176877.
     */
    internal val `lambda$1733176877`: (o1, x2.m_2, Int) -> Any? =
        f3.g_2(1733176877, { _: o1, composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                c8_2.b(
                    n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)

    /**
     * Passes R.string.silent_install_method with null style value and 262142. This is the
     * counterpart of the .j-styled lambda$-383385906.
     */
    internal val `lambda$-1796688140`: (x2.m_2, Int) -> Any? =
        f3.g_2(-1796688140, { composer: x2.m_2, changed: Int ->
            val composerImpl = composer as x2.q_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                c8_2.b(
                    n1_2.G(composerImpl, R.string.silent_install_method), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, 0, 0, 262142
                )
            } else {
                io.nekohasekai.sfa.R()
            }
        }, false)
}
