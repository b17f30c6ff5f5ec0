/*
 * Routes a two-argument invoke to a branch chosen by kind, which is fixed at construction. Kind 0
 * turns a navigation controller's back stack, saved back-stack ids, saved entry states per id and
 * deep-link flag into an Android Bundle. Kind 1 folds the state maps of registered children into
 * one map. Kinds 2 to 5 pass a value through or combine two with plus, and kind 23 forwards to
 * LinesSceneKt.ignoreResult. The other listed kinds, and any unlisted value, forward a composer
 * and an Integer to one composable content function each. Nothing but kind is kept between calls.
 */
package app.ui.nav;

import android.os.Bundle;

import f7.m0_2;

import g1.n0_2;

import io.nekohasekai.sfa.compose.component.ComposableSingletons$UpdateDialogKt;
import io.nekohasekai.sfa.compose.component.qr.ComposableSingletons$QRScanSheetKt;
import io.nekohasekai.sfa.compose.screen.account.ComposableSingletons$AccountSettingsSceneKt;
import io.nekohasekai.sfa.compose.screen.configuration.ComposableSingletons$NewProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.debug.ComposableSingletons$ApiEndpointDebugEntryKt;
import io.nekohasekai.sfa.compose.screen.invite.ComposableSingletons$InviteSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.ComposableSingletons$LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.log.ComposableSingletons$LogScreenKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import n2.s1_2;

public final class LambdaDispatcher implements wd.p_2 {
    /**
     * Values 0 to 28 select their own case, and any other value selects the log screen's more-icon
     * content.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                    i3.c_2 save = (i3.c_2) arg0;
                    f7.l_2 obj = (f7.a0_2) arg1;
                    // The back queue, the back-stack id map and the saved entry states are all
                    // read from fields of obj.b, and this branch only reads them.
                    i7.k_2 navController = obj.b;
                    LinkedHashMap entrySavedStates = navController.m;
                    id.j_2 backQueue = navController.f;
                    LinkedHashMap backStackIds = navController.l;
                    ArrayList navigatorNames = new ArrayList();
                    Bundle navigatorState = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                    // no navigator contributes a saved state here, so the names stay empty
                    for (Map.Entry entry : (Set<Map.Entry>) id.y_2.S(navController.s.a).entrySet()) {
                        String navigatorName = (String) entry.getKey();
                        m0_2 navigator = (m0_2) entry.getValue();
                    }
                    // Stays null unless a section below has data, so a controller with an empty
                    // back queue, no stored ids, no saved states and no handled deep link yields
                    // null.
                    Bundle savedState = null;
                    if (!navigatorNames.isEmpty()) {
                        savedState = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                        s1_2.J(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
                        savedState.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                    }
                    // Each later section creates the result Bundle if no earlier section did, then
                    // adds its own keys to it.
                    if (!backQueue.isEmpty()) {
                        Bundle bb = savedState;
                        if (bb == null) {
                            bb = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                        }
                        savedState = bb;
                        ArrayList backStack = new ArrayList();
                        for (f7.h_2 navBackStackEntry : (Iterable<f7.h_2>) backQueue) {
                            // Each entry becomes a Bundle with its id, its destination's numeric
                            // id, its arguments and the Bundle passed to entryImpl.h.c; a null
                            // argument Bundle is replaced by an empty one so the args key is
                            // always present.
                            int destinationId = navBackStackEntry.Y.Y.b;
                            String entryId = navBackStackEntry.d0;
                            i7.c_2 entryImpl = navBackStackEntry.f0;
                            Bundle bundle = entryImpl.a();
                            Bundle entryState = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                            entryImpl.h.c(entryState);
                            Bundle state = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                            state.putString("nav-entry-state:id", entryId);
                            state.putInt("nav-entry-state:destination-id", destinationId);
                            Bundle args = bundle;
                            if (bundle == null) {
                                args = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                            }
                            state.putBundle("nav-entry-state:args", args);
                            state.putBundle("nav-entry-state:saved-state", entryState);
                            backStack.add(state);
                        }
                        // The list keeps the iteration order of backQueue.
                        savedState.putParcelableArrayList("android-support-nav:controller:backStack", backStack);
                    }
                    if (!backStackIds.isEmpty()) {
                        Bundle bb = savedState;
                        if (bb == null) {
                            bb = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                        }
                        savedState = bb;
                        // Ids and their strings are written as two parallel sequences in the map's
                        // insertion order; a null string becomes "", so {5 -> "a", 7 -> null}
                        // gives ids [5, 7] and values ["a", ""].
                        int[] ids = new int[backStackIds.size()];
                        ArrayList idValues = new ArrayList();
                        int index = 0;
                        for (Map.Entry entry : (Set<Map.Entry>) backStackIds.entrySet()) {
                            int first = ((Number) entry.getKey()).intValue();
                            String second = (String) entry.getValue();
                            int nextIndex = index + 1;
                            ids[index] = first;
                            idValues.add(second != null ? second : "");
                            index = nextIndex;
                        }
                        savedState.putIntArray("android-support-nav:controller:backStackDestIds", ids);
                        s1_2.J(savedState, "android-support-nav:controller:backStackIds", idValues);
                    }
                    if (!entrySavedStates.isEmpty()) {
                        Bundle bb = savedState;
                        if (bb == null) {
                            bb = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                        }
                        savedState = bb;
                        // Each state id gets its own list under the backStackStates key plus ":"
                        // and the id, and all the ids are also listed under the plain
                        // backStackStates key.
                        ArrayList stateIds = new ArrayList();
                        for (Map.Entry entry : (Set<Map.Entry>) entrySavedStates.entrySet()) {
                            String stateId = (String) entry.getKey();
                            Iterable entryStates = (id.j_2) entry.getValue();
                            stateIds.add(stateId);
                            ArrayList states = new ArrayList();
                            Iterator iterator = entryStates.iterator();
                            while (iterator.hasNext()) {
                                f7.i_2 savedEntry = (f7.i_2) iterator.next();
                                i7.d_2 navBackStackEntryState = savedEntry.a;
                                Bundle state = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                                String entryId = navBackStackEntryState.a;
                                state.putString("nav-entry-state:id", entryId);
                                state.putInt("nav-entry-state:destination-id", navBackStackEntryState.b);
                                Bundle args = navBackStackEntryState.c;
                                // Only the arguments get an empty Bundle in place of null; the
                                // saved state d is stored as it is.
                                if (args == null) {
                                    args = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                                }
                                state.putBundle("nav-entry-state:args", args);
                                Bundle entrySavedState = navBackStackEntryState.d;
                                state.putBundle("nav-entry-state:saved-state", entrySavedState);
                                states.add(state);
                            }
                            savedState.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stateId, states);
                        }
                        s1_2.J(savedState, "android-support-nav:controller:backStackStates", stateIds);
                    }
                    // The deep-link flag is written only when true, so a false flag adds no key.
                    if (obj.e) {
                        Bundle bb = savedState;
                        if (bb == null) {
                            bb = o0.d_2.i(Arrays.copyOf(new hd.i_2[0], 0));
                        }
                        savedState = bb;
                        savedState.putBoolean("android-support-nav:controller:deepLinkHandled", obj.e);
                    }
                    return savedState;
                }
            case 1: {
                    i3.c_2 save = (i3.c_2) arg0;
                    i3.e_2 holder = (i3.e_2) arg1;
                    // holder.X is updated in place and is also the value returned, so keys of
                    // children not visited here keep their earlier entries.
                    Map childSavedState = holder.X;
                    n0_2 childList = holder.Y;
                    Object[] keys = childList.b;
                    Object[] values = childList.c;
                    long[] metadata = childList.a;
                    // Metadata is scanned one long at a time, each holding eight control bytes;
                    // lastGroup is the index of the final long scanned, and an array shorter than
                    // two longs scans nothing.
                    int lastGroup = metadata.length - 2;
                    // walk the occupied slots of the scatter map, eight control bytes per group
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // The per-slot loop runs only when this masked value differs from the
                            // constant; otherwise the whole group is passed over.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself: with group 2 and lastGroup 2, ~0 is -1, which shifts to
                                // 1, so 8 - 1 is 7; with group 1, ~(-1) is 0, which shifts to 0.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // The low byte is the current slot's control byte, and a value
                                    // under 128 means the slot is visited; its index is group * 8
                                    // + slot, so group 1 slot 3 reads keys[11] and values[11].
                                    if ((0xffL & slots) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        Map childState = ((i3.g_2) values[index]).c();
                                        // A child whose state map is empty has its key removed, so
                                        // the result keeps only non-empty states.
                                        if (childState.isEmpty()) {
                                            childSavedState.remove(key);
                                        } else {
                                            childSavedState.put(key, childState);
                                        }
                                    }
                                    // Shifting by eight brings the next slot's control byte into
                                    // the low byte.
                                    slots >>= 8;
                                }
                                // A slot count below 8 occurs only on lastGroup, so the walk ends
                                // after that group.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // An empty map is returned as null.
                    return childSavedState.isEmpty() ? null : childSavedState;
                }
            case 2: {
                    i3.c_2 save = (i3.c_2) arg0;
                    // Hands back the second argument unchanged.
                    return arg1;
                }
            case 3: {
                    Boolean isInitialized = (Boolean) arg0;
                    isInitialized.booleanValue();
                    ld.e_2 element = (ld.e_2) arg1;
                    // Returns the incoming Boolean unchanged, whatever the element is.
                    return isInitialized;
                }
            case 4:
                // Kinds 4 and 5 both return arg0.plus(arg1) with the same casts.
                return ((ld.g_2) arg0).plus((ld.e_2) arg1);
            case 5:
                return ((ld.g_2) arg0).plus((ld.e_2) arg1);
            case 6: {
                    // From here on, each kind forwards the composer and the Integer to one content
                    // function and returns its result; kind 23 alone takes an Integer and a
                    // String.
                    return ComposableSingletons$UpdateDialogKt.updateTitleContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 7: {
                    return ComposableSingletons$QRScanSheetKt.scanTitleContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 8: {
                    return ComposableSingletons$QRScanSheetKt.closeIconContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 9: {
                    return ComposableSingletons$AccountSettingsSceneKt.renderLoginTopBack((x2.m_2) arg0, (Integer) arg1);
                }
            case 10: {
                    return ComposableSingletons$NewProfileScreenKt.nameLabelContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 11: {
                    return ComposableSingletons$NewProfileScreenKt.urlLabelContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 12: {
                    return ComposableSingletons$NewProfileScreenKt.typeLabelContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 13: {
                    return ComposableSingletons$NewProfileScreenKt.importLabelContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 14: {
                    return ComposableSingletons$NewProfileScreenKt.createButtonContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 15: {
                    return ComposableSingletons$NewProfileScreenKt.backIconContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 16: {
                    return ComposableSingletons$ApiEndpointDebugEntryKt.passwordTitle((x2.m_2) arg0, (Integer) arg1);
                }
            case 17: {
                    return ComposableSingletons$ApiEndpointDebugEntryKt.passwordHint((x2.m_2) arg0, (Integer) arg1);
                }
            case 18: {
                    return ComposableSingletons$InviteSceneKt.inviteCopyContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 19: {
                    return ComposableSingletons$LinesSceneKt.ipv6WarningTitleContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 20: {
                    return ComposableSingletons$LinesSceneKt.ipv6WarningMessageContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 21: {
                    return ComposableSingletons$LinesSceneKt.titleContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 22: {
                    return ComposableSingletons$LinesSceneKt.closeButtonContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 23: {
                    return LinesSceneKt.ignoreResult((Integer) arg0, (String) arg1);
                }
            case 24: {
                    return ComposableSingletons$LogScreenKt.logTitleContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 25: {
                    return ComposableSingletons$LogScreenKt.clearIconContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 26: {
                    return ComposableSingletons$LogScreenKt.pauseIconContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 27: {
                    return ComposableSingletons$LogScreenKt.resumeIconContent((x2.m_2) arg0, (Integer) arg1);
                }
            case 28: {
                    return ComposableSingletons$LogScreenKt.scrollIconContent((x2.m_2) arg0, (Integer) arg1);
                }
            default: {
                    // Reached by kind 29 and by any value outside 0 to 28, including negatives.
                    return ComposableSingletons$LogScreenKt.moreIconContent((x2.m_2) arg0, (Integer) arg1);
                }
        }
    }
}
