/*
 * Picks a transition value for a navigation scope. Kind 0 yields a b1_2 for the entry given by
 * current.b(), and any other kind yields a z0_2 for the entry given by current.c(). Each branch
 * walks the destinations that a.a_2.n returns for that entry's destination and asks each h_2 among
 * them for a value from one of its stored functions. If none gives one, it falls back to one of
 * the two supplied resolvers. flags.c and deepLinkFlag decide between the f0/e0 functions with
 * fallbackResolver and the h0/g0 functions with defaultResolver.
 */
package app.ui.nav;

import app.ui.nav.h_2;
import app.ui.nav.i_2;

import ui.animation.b1_2;
import ui.animation.z0_2;

import java.util.Iterator;

import x2.r2_2;
import x2.y0_2;

public final class NavDestinationResolver implements wd.l_2 {
    public final int kind;
    /**
     * Only its c value is read; when it or deepLinkFlag holds true, the h0/g0 functions and
     * defaultResolver apply.
     */
    public final i_2 flags;
    /**
     * Used only when flags.c or deepLinkFlag is true and no destination supplies a value.
     */
    public final wd.l_2 defaultResolver;
    /**
     * Used only when both flags.c and deepLinkFlag are false and no destination supplies a value.
     */
    public final wd.l_2 fallbackResolver;
    public final y0_2 deepLinkFlag;

    public NavDestinationResolver(i_2 flags, wd.l_2 defaultResolver, wd.l_2 fallbackResolver, y0_2 deepLinkFlag, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.defaultResolver = defaultResolver;
        this.fallbackResolver = fallbackResolver;
        this.deepLinkFlag = deepLinkFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object transition = null;
        r2_2 state = this.deepLinkFlag;
        wd.l_2 fallbackResolver = this.fallbackResolver;
        wd.l_2 defaultResolver = this.defaultResolver;
        i_2 flags = this.flags;
        i1.o_2 scope = (i1.o_2) obj;
        // the nearest destination in the hierarchy that defines a transition wins, else the resolver's one
        switch (kind) {
            case 0: {
                    i1.v_2 current = (i1.v_2) scope;
                    h_2 destination = (h_2) ((f7.h_2) current.b()).Y;
                    // This path needs both values false; a true in either moves to the h0 search
                    // below.
                    if (!(Boolean) flags.c.getValue() && !(Boolean) state.getValue()) {
                        Iterator it = a.a_2.n(destination).iterator();
                        while (it.hasNext()) {
                            f7.u_2 parent = (f7.u_2) it.next();
                            wd.l_2 exitTransition;
                            b1_2 candidate;
                            // A destination that is not an h_2 or has a null f0 is skipped, as is
                            // one whose function returns null; the first non-null result ends the
                            // search.
                            if (parent instanceof h_2 && (exitTransition = ((h_2) parent).f0) != null) {
                                candidate = (b1_2) exitTransition.invoke(current);
                            } else {
                                candidate = null;
                            }
                            if (candidate != null) {
                                transition = candidate;
                                break;
                            }
                        }
                        if (transition == null) {
                            // Reached when no destination gave a value; the resolver's result is
                            // returned even if it is null.
                            transition = (b1_2) fallbackResolver.invoke(current);
                        }
                        return transition;
                    }
                    // With flags.c or deepLinkFlag true, the same walk reads h0 and falls back to
                    // defaultResolver.
                    Iterator it2 = a.a_2.n(destination).iterator();
                    while (it2.hasNext()) {
                        f7.u_2 parent = (f7.u_2) it2.next();
                        wd.l_2 popExitTransition;
                        b1_2 candidate;
                        if (parent instanceof h_2 && (popExitTransition = ((h_2) parent).h0) != null) {
                            candidate = (b1_2) popExitTransition.invoke(current);
                        } else {
                            candidate = null;
                        }
                        if (candidate != null) {
                            transition = candidate;
                            break;
                        }
                    }
                    if (transition == null) {
                        transition = (b1_2) defaultResolver.invoke(current);
                    }
                    return transition;
                }
            default: {
                    i1.v_2 current = (i1.v_2) scope;
                    // Unlike kind 0, the entry comes from current.c(), and the functions read are
                    // e0 and g0.
                    h_2 destination = (h_2) ((f7.h_2) current.c()).Y;
                    if (!(Boolean) flags.c.getValue() && !(Boolean) state.getValue()) {
                        Iterator it = a.a_2.n(destination).iterator();
                        while (it.hasNext()) {
                            f7.u_2 parent = (f7.u_2) it.next();
                            wd.l_2 enterTransition;
                            z0_2 candidate;
                            if (parent instanceof h_2 && (enterTransition = ((h_2) parent).e0) != null) {
                                candidate = (z0_2) enterTransition.invoke(current);
                            } else {
                                candidate = null;
                            }
                            if (candidate != null) {
                                transition = candidate;
                                break;
                            }
                        }
                        if (transition == null) {
                            // Reached when no e0 in the walk gave a z0_2; the resolver's result is
                            // returned even if it is null.
                            transition = (z0_2) fallbackResolver.invoke(current);
                        }
                        return transition;
                    }
                    // With either flag true, the walk reads g0 and falls back to defaultResolver
                    // instead.
                    Iterator it2 = a.a_2.n(destination).iterator();
                    while (it2.hasNext()) {
                        f7.u_2 parent = (f7.u_2) it2.next();
                        wd.l_2 popEnterTransition;
                        z0_2 candidate;
                        if (parent instanceof h_2 && (popEnterTransition = ((h_2) parent).g0) != null) {
                            candidate = (z0_2) popEnterTransition.invoke(current);
                        } else {
                            candidate = null;
                        }
                        if (candidate != null) {
                            transition = candidate;
                            break;
                        }
                    }
                    if (transition == null) {
                        transition = (z0_2) defaultResolver.invoke(current);
                    }
                    return transition;
                }
        }
    }
}
