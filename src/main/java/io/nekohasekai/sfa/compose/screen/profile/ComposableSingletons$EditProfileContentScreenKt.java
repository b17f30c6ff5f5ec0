/*
 * Defines twenty fixed pieces of UI content, each a private static field created once in the
 * static block and returned unchanged by an instance getter on INSTANCE. Every field is an f3.g_2
 * built from an int key, a dispatcher holding a small int, and false; the ten wd.q_2 fields use
 * PlanComposableDispatcher and the ten wd.p_2 fields use IndexedLambda. Each private body is
 * reached through a public static wrapper of the same base name. It casts the composer to x2.q_2
 * and tests composerImpl.O, then either makes a fixed set of calls or takes the else branch. The
 * bodies that take an o1 scope cover seven one-character punctuation strings, a menu_format entry
 * and the discard and cancel strings; the rest pass strings such as search, next, previous,
 * dismiss and unsaved_changes, or make i2_2.b calls. After class initialization nothing here
 * changes, because the fields are private and are assigned only in the static block.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.theme.TypeKt;

import n2.n1_2;

import r1.o1;
import r1.s1_2;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t0;
import r2.t8_2;
import r2.u0_2;

import app.work.query.p0_2;

public final class ComposableSingletons$EditProfileContentScreenKt {
    /**
     * Static initializers run in source order, so this instance is built before the static block
     * assigns the fields. That is harmless because the implicit constructor reads none of them.
     * The getters at the end are instance methods, so callers reach them through this object.
     */
    public static final ComposableSingletons$EditProfileContentScreenKt INSTANCE = new ComposableSingletons$EditProfileContentScreenKt();
    /**
     * The fields are private and are set only in the static block, so each keeps the one object
     * created there for the life of the class. Declaration order here differs from assignment
     * order there, which matters to nothing because no field is read during initialization.
     */
    private static wd.p_2 backIconLambda;
    private static wd.p_2 searchLambda;
    private static wd.p_2 searchPlaceholderLambda;
    private static wd.p_2 emptyIconLambda;
    private static wd.p_2 clearButtonLambda;
    private static wd.p_2 previousButtonLambda;
    private static wd.p_2 nextButtonLambda;
    private static wd.p_2 dismissButtonLambda;
    private static wd.q_2 formatMenuItemLambda;
    private static wd.q_2 quoteTextLambda;
    private static wd.q_2 colonTextLambda;
    private static wd.q_2 commaTextLambda;
    private static wd.q_2 openBraceTextLambda;
    private static wd.q_2 closeBraceTextLambda;
    private static wd.q_2 closeBracketTextLambda;
    private static wd.q_2 discardLabelLambda;
    private static wd.q_2 cancelButtonLambda;
    private static wd.p_2 unsavedChangesTitleLambda;
    private static wd.p_2 unsavedChangesMessageLambda;
    private static wd.q_2 openBracketTextLambda;

    // Each composable lambda is wrapped once, keyed by its Compose group key.
    static {
        // Each pair of lines builds a dispatcher from a small int and wraps it in f3.g_2 with an
        // int key and false. The IndexedLambda ints in this block are 1 to 10, each used once, and
        // across the four profile files shown every IndexedLambda int from 1 to 28 appears exactly
        // once.
        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(1);
        backIconLambda = new f3.g_2(714077366, indexed, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed1 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(3);
        searchLambda = new f3.g_2(-2016412962, indexed1, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed3 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(4);
        searchPlaceholderLambda = new f3.g_2(346597053, indexed3, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed4 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(5);
        emptyIconLambda = new f3.g_2(-1585360228, indexed4, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed5 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(6);
        clearButtonLambda = new f3.g_2(511660478, indexed5, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed6 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(7);
        previousButtonLambda = new f3.g_2(-648882179, indexed6, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed7 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(8);
        nextButtonLambda = new f3.g_2(-1692105676, indexed7, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed8 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(9);
        dismissButtonLambda = new f3.g_2(59334292, indexed8, false);

        // The PlanComposableDispatcher ints here run 9 to 18 in order, and the other profile files
        // continue with 19 to 22, so no value repeats among them. Every wd.q_2 field in this class
        // is built from this dispatcher type and every wd.p_2 field from IndexedLambda.
        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(9);
        formatMenuItemLambda = new f3.g_2(707071427, dispatchable, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable1 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(10);
        quoteTextLambda = new f3.g_2(58888324, dispatchable1, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable3 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(11);
        colonTextLambda = new f3.g_2(-589294779, dispatchable3, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable4 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(12);
        commaTextLambda = new f3.g_2(-1237477882, dispatchable4, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable5 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(13);
        openBraceTextLambda = new f3.g_2(-1885660985, dispatchable5, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable6 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(14);
        closeBraceTextLambda = new f3.g_2(1761123208, dispatchable6, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable7 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(15);
        openBracketTextLambda = new f3.g_2(1112940105, dispatchable7, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable8 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(16);
        closeBracketTextLambda = new f3.g_2(464757002, dispatchable8, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable9 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(17);
        discardLabelLambda = new f3.g_2(861266035, dispatchable9, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable10 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(18);
        cancelButtonLambda = new f3.g_2(1388660085, dispatchable10, false);

        // IndexedLambda(10) and then IndexedLambda(2) come last, even though 2 is the lowest index
        // in the block. The int does not follow field order, so pairing a field with its int means
        // reading the assignment, not counting positions.
        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed9 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(10);
        unsavedChangesTitleLambda = new f3.g_2(-749048198, indexed9, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed10 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(2);
        unsavedChangesMessageLambda = new f3.g_2(-485351173, indexed10, false);
    }

    /**
     * Each public static method in this group passes its arguments unchanged to the private body
     * with the matching name. This gives code outside the class access to those bodies; the
     * three-argument forms carry the o1 scope through as well.
     */
    public static x discardLabel(o1 contentScope, x2.m_2 composer, int changed) {
        return discardLabelContent(contentScope, composer, changed);
    }

    public static x searchPlaceholder(x2.m_2 composer, int changed) {
        return searchPlaceholderContent(composer, changed);
    }

    public static x backIcon(x2.m_2 composer, int changed) {
        return backIconContent(composer, changed);
    }

    public static x colonText(o1 contentScope, x2.m_2 composer, int changed) {
        return colonTextContent(contentScope, composer, changed);
    }

    public static x unsavedChangesMessage(x2.m_2 composer, int changed) {
        return unsavedChangesMessageContent(composer, changed);
    }

    public static x dismissButton(x2.m_2 composer, int changed) {
        return dismissButtonContent(composer, changed);
    }

    public static x unsavedChangesTitle(x2.m_2 composer, int changed) {
        return unsavedChangesTitleContent(composer, changed);
    }

    public static x openBraceText(o1 contentScope, x2.m_2 composer, int changed) {
        return openBraceTextContent(contentScope, composer, changed);
    }

    public static x cancelButton(o1 contentScope, x2.m_2 composer, int changed) {
        return cancelButtonContent(contentScope, composer, changed);
    }

    public static x formatMenuItem(o1 contentScope, x2.m_2 composer, int changed) {
        return formatMenuItemContent(contentScope, composer, changed);
    }

    public static x closeBracketText(o1 contentScope, x2.m_2 composer, int changed) {
        return closeBracketTextContent(contentScope, composer, changed);
    }

    public static x clearButton(x2.m_2 composer, int changed) {
        return clearButtonContent(composer, changed);
    }

    public static x previousButton(x2.m_2 composer, int changed) {
        return previousButtonContent(composer, changed);
    }

    public static x commaText(o1 contentScope, x2.m_2 composer, int changed) {
        return commaTextContent(contentScope, composer, changed);
    }

    public static x nextButton(x2.m_2 composer, int changed) {
        return nextButtonContent(composer, changed);
    }

    public static x closeBraceText(o1 contentScope, x2.m_2 composer, int changed) {
        return closeBraceTextContent(contentScope, composer, changed);
    }

    public static x quoteText(o1 contentScope, x2.m_2 composer, int changed) {
        return quoteTextContent(contentScope, composer, changed);
    }

    public static x searchLabel(x2.m_2 composer, int changed) {
        return searchLabelContent(composer, changed);
    }

    public static x emptyIcon(x2.m_2 composer, int changed) {
        return emptyIconContent(composer, changed);
    }

    public static x openBracketText(o1 contentScope, x2.m_2 composer, int changed) {
        return openBracketTextContent(contentScope, composer, changed);
    }

    // Runs the body unless Compose may skip it, in which case it skips to the group end.
    private static final x openBracketTextContent(o1 contentScope, x2.m_2 composer, int changed) {
        // The cast throws ClassCastException when the composer passed in is not an x2.q_2, so
        // every body in these files requires that concrete type.
        x2.q_2 composerImpl = (x2.q_2) composer;
        // The second argument to O is false only when bit 4 of changed is set and bit 0 is clear.
        // For example, changed = 16 gives 16 & 17 = 16, hence false, while 17 and 0 both give
        // true. Bits 1 to 3 are not consulted, and the first argument passes bit 0 alone.
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            // All seven punctuation bodies in this class use this exact shape: the weight
            // z4.j_2.d0, the h field of the s8_2 from composerImpl.j(t8_2.a), and the a field of
            // the t0 from composerImpl.j(u0_2.a). They differ only in the string literal, so a
            // change to one should be repeated in the other six to keep them alike.
            z4.j_2 fontWeight = z4.j_2.d0;
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).h;
            // Apart from the literal, only the third, fifth and fourteenth positions carry values.
            // The trailing ints 1572870, 0 and 131002 are the same in all seven punctuation calls.
            c8_2.b("[", null, ((t0) composerImpl.j(u0_2.a)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 1572870, 0, 131002);
        } else {
            io.nekohasekai.sfa.R();
        }
        // Both branches end here with x.a, so the return value never tells the caller which branch
        // ran.
        return x.a;
    }

    private static final x cancelButtonContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            // This passes the app's R.string.cancel. The cancel body in
            // ComposableSingletons$EditProfileScreenKt passes the platform resource
            // android.R.string.cancel instead, so the two can show different text if those
            // resources differ.
            c8_2.b(n1_2.G(composerImpl, R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x closeBraceTextContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            z4.j_2 fontWeight = z4.j_2.d0;
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).h;
            c8_2.b("}", null, ((t0) composerImpl.j(u0_2.a)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 1572870, 0, 131002);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x searchPlaceholderContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        // Bodies without a scope test (changed & 3) != 2. For example, changed = 2 gives 2 & 3 =
        // 2, hence false, while 3 and 0 both give true. The scoped bodies use the 17 mask, which
        // looks at bit 4 instead of bit 1.
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // Only the result of n1_2.G and the composer are supplied; every other position is
            // null, zero or false. The trailing 262142 is shared with the cancel, search and
            // unsaved_changes_message bodies in this class.
            c8_2.b(n1_2.G(composerImpl, R.string.search_placeholder), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x closeBracketTextContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            z4.j_2 fontWeight = z4.j_2.d0;
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).h;
            c8_2.b("]", null, ((t0) composerImpl.j(u0_2.a)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 1572870, 0, 131002);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x clearButtonContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The third argument is s1_2.k(l3.o_2.a, 18), while dismissButtonContent passes 20
            // with the same n2.n.a() first argument. This body also passes 0L in the fourth
            // position and 8 as the last int, whereas dismiss passes the z field of the t0 and 0.
            i2_2.b(n2.n.a(), n1_2.G(composerImpl, R.string.clear), s1_2.k(l3.o_2.a, 18), 0L, composerImpl, 384, 8);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x quoteTextContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            z4.j_2 fontWeight = z4.j_2.d0;
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).h;
            c8_2.b("\"", null, ((t0) composerImpl.j(u0_2.a)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 1572870, 0, 131002);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x dismissButtonContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            i2_2.b(n2.n.a(), n1_2.G(composerImpl, R.string.dismiss), s1_2.k(l3.o_2.a, 20),
                    ((t0) composerImpl.j(u0_2.a)).z, composerImpl, 384, 0);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x formatMenuItemContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            // Three calls run in a fixed order: i2_2.b with n2.r_2.a(), a null second argument and
            // size 18; then r1.d_2.e with s1_2.o(l3.o_2.a, 4); then c8_2.b with the menu_format
            // string. Reordering them changes the order in which they reach the composer.
            i2_2.b(n2.r_2.a(), null, s1_2.k(l3.o_2.a, 18), ((t0) composerImpl.j(u0_2.a)).a, composerImpl, 432, 0);
            r1.d_2.e(s1_2.o(l3.o_2.a, 4), composerImpl);
            String label = n1_2.G(composerImpl, R.string.menu_format);
            // This takes the m field of the s8_2, not the h field the punctuation bodies use. The
            // matching c8_2.b call also passes null where those bodies pass z4.j_2.d0.
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).m;
            c8_2.b(label, null, ((t0) composerImpl.j(u0_2.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 0, 0, 131066);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x backIconContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The arguments match backIconContent in ComposableSingletons$EditProfileScreenKt and
            // backIconButtonContent in ComposableSingletons$IconSelectionScreenKt: h0.c_2.n(), the
            // content_description_back string, null and 0L, then 0 and 12.
            i2_2.b(h0.c_2.n(), n1_2.G(composerImpl, R.string.content_description_back), null, 0L, composerImpl, 0,
                    12);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x discardLabelContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            // Unlike the other string-only bodies, this passes the w field of the t0 from
            // composerImpl.j(u0_2.a) in third position, and its last int is 262138 rather than
            // 262142. The discard body in ComposableSingletons$EditProfileScreenKt makes the
            // identical call.
            c8_2.b(n1_2.G(composerImpl, R.string.discard), null, ((t0) composerImpl.j(u0_2.a)).w, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x commaTextContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            z4.j_2 fontWeight = z4.j_2.d0;
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).h;
            c8_2.b(",", null, ((t0) composerImpl.j(u0_2.a)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 1572870, 0, 131002);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x emptyIconContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The first argument spells out n2.u0_2 in full because the bare name u0_2 in this
            // file is the imported r2.u0_2, which the same line uses for the s field of the t0.
            // Dropping the prefix would make z() resolve against r2.u0_2.
            i2_2.b(n2.u0_2.z(), null, null, ((t0) composerImpl.j(u0_2.a)).s, composerImpl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x nextButtonContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // This mirrors previousButtonContent: it passes n2.f_2.e() where that body passes
            // n2.c_2.d(). Each also passes its own string, null, the a field of the t0, and then 0
            // and 4.
            i2_2.b(n2.f_2.e(), n1_2.G(composerImpl, R.string.next), null, ((t0) composerImpl.j(u0_2.a)).a,
                    composerImpl, 0, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x openBraceTextContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            z4.j_2 fontWeight = z4.j_2.d0;
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).h;
            c8_2.b("{", null, ((t0) composerImpl.j(u0_2.a)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 1572870, 0, 131002);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x searchLabelContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // Apart from the string resource, the arguments match searchPlaceholderContent,
            // including the trailing 262142.
            c8_2.b(n1_2.G(composerImpl, R.string.search), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x unsavedChangesMessageContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.unsaved_changes_message), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x colonTextContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            z4.j_2 fontWeight = z4.j_2.d0;
            p0_2 textStyle = ((s8_2) composerImpl.j(t8_2.a)).h;
            c8_2.b(":", null, ((t0) composerImpl.j(u0_2.a)).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, 1572870, 0, 131002);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x previousButtonContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            i2_2.b(n2.c_2.d(), n1_2.G(composerImpl, R.string.previous), null, ((t0) composerImpl.j(u0_2.a)).a,
                    composerImpl, 0, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x unsavedChangesTitleContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The style comes from TypeKt.confirmationDialogTitle applied to the s8_2 from
            // composerImpl.j(t8_2.a), and the last int is 131070. Java evaluates arguments left to
            // right, so the string lookup runs before the style lookup, the same order as the
            // local-variable form in ComposableSingletons$EditProfileScreenKt.
            c8_2.b(n1_2.G(composerImpl, R.string.unsaved_changes), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, TypeKt.confirmationDialogTitle((s8_2) composerImpl.j(t8_2.a)), composerImpl, 0, 0, 131070);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Each getter from here to the end returns a field that the static block assigns exactly once,
     * so repeated calls return the same object and have no side effects.
     */
    public final wd.q_2 getCommaTextLambda$SFA_6_1_2_otherRelease() {
        return commaTextLambda;
    }

    public final wd.p_2 getEmptyIconLambda$SFA_6_1_2_otherRelease() {
        return emptyIconLambda;
    }

    public final wd.p_2 getPreviousButtonLambda$SFA_6_1_2_otherRelease() {
        return previousButtonLambda;
    }

    public final wd.q_2 getDiscardLabelLambda$SFA_6_1_2_otherRelease() {
        return discardLabelLambda;
    }

    public final wd.p_2 getSearchLambda$SFA_6_1_2_otherRelease() {
        return searchLambda;
    }

    public final wd.p_2 getUnsavedChangesMessageLambda$SFA_6_1_2_otherRelease() {
        return unsavedChangesMessageLambda;
    }

    public final wd.q_2 getColonTextLambda$SFA_6_1_2_otherRelease() {
        return colonTextLambda;
    }

    public final wd.p_2 getNextButtonLambda$SFA_6_1_2_otherRelease() {
        return nextButtonLambda;
    }

    public final wd.p_2 getUnsavedChangesTitleLambda$SFA_6_1_2_otherRelease() {
        return unsavedChangesTitleLambda;
    }

    public final wd.q_2 getOpenBraceTextLambda$SFA_6_1_2_otherRelease() {
        return openBraceTextLambda;
    }

    public final wd.q_2 getCancelButtonLambda$SFA_6_1_2_otherRelease() {
        return cancelButtonLambda;
    }

    public final wd.q_2 getFormatMenuItemLambda$SFA_6_1_2_otherRelease() {
        return formatMenuItemLambda;
    }

    public final wd.q_2 getCloseBracketTextLambda$SFA_6_1_2_otherRelease() {
        return closeBracketTextLambda;
    }

    public final wd.p_2 getClearButtonLambda$SFA_6_1_2_otherRelease() {
        return clearButtonLambda;
    }

    public final wd.p_2 getSearchPlaceholderLambda$SFA_6_1_2_otherRelease() {
        return searchPlaceholderLambda;
    }

    public final wd.p_2 getDismissButtonLambda$SFA_6_1_2_otherRelease() {
        return dismissButtonLambda;
    }

    public final wd.p_2 getBackIconLambda$SFA_6_1_2_otherRelease() {
        return backIconLambda;
    }

    public final wd.q_2 getQuoteTextLambda$SFA_6_1_2_otherRelease() {
        return quoteTextLambda;
    }

    public final wd.q_2 getCloseBraceTextLambda$SFA_6_1_2_otherRelease() {
        return closeBraceTextLambda;
    }

    /**
     * This returns the object built from PlanComposableDispatcher(15). The static block assigns it
     * between the close-brace and close-bracket fields, not last as the field declarations would
     * suggest.
     */
    public final wd.q_2 getOpenBracketTextLambda$SFA_6_1_2_otherRelease() {
        return openBracketTextLambda;
    }
}
