/*
 * Packs the arguments of one composable call into fields and replays that call each time invoke
 * receives a composer and an Integer. The first constructor fixes kind at 3 and stores an
 * AccountSettingsUiState with its callbacks, which invoke hands to
 * AccountSettingsSceneKt.renderChangePasswordCard. The second constructor takes kind from its
 * caller and stores the arguments that kinds 0 to 2 pass on to cb.a_2.b. The fields are typed
 * Object, so each branch casts them back, and each branch only works with the field types that its
 * own constructor stored.
 */
package app.ui.nav;

import io.nekohasekai.sfa.compose.screen.account.AccountSettingsSceneKt;
import io.nekohasekai.sfa.compose.screen.account.AccountSettingsUiState;

public final class AccountSettingsInvoker implements wd.p_2 {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 call cb.a_2.b, and any other value calls
     * renderChangePasswordCard.
     */
    public final int kind;
    /**
     * Holds the AccountSettingsUiState from the first constructor or the f7.a0_2 from the second.
     */
    public final Object state;
    public final Object owner;
    public final Object argA;
    public final Object argB;
    public final wd.l_2 onUpdate;
    public final wd.l_2 onDelete;
    public final wd.l_2 onRefresh;
    /**
     * Declared as hd.d_2 but holds a wd.a_2 or a wd.l_2 depending on the constructor, and invoke
     * casts it back before use.
     */
    public final hd.d_2 onSave;
    public final int flags;

    public AccountSettingsInvoker(AccountSettingsUiState state, wd.l_2 onUpdate, wd.l_2 onDelete, wd.l_2 onRefresh, wd.a_2 owner, wd.a_2 argA, wd.a_2 argB, wd.a_2 onSave, int flags) {
        // Any value outside 0 to 2 would do here; 3 sends invoke to the default branch that
        // renders with the stored state.
        this.kind = 3;
        this.state = state;
        this.onUpdate = onUpdate;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.owner = owner;
        this.argA = argA;
        this.argB = argB;
        this.onSave = onSave;
        this.flags = flags;
    }

    /**
     * Here the caller supplies kind, and only 0, 1 or 2 reach the branch whose casts match these
     * argument types.
     */
    public AccountSettingsInvoker(f7.a0_2 navController, f7.w_2 routeState, l3.r_2 uiState, l3.e_2 pager, wd.l_2 onUpdate, wd.l_2 onDelete, wd.l_2 onRefresh, wd.l_2 onSave, int flags, int kind) {
        this.kind = kind;
        this.state = navController;
        this.owner = routeState;
        this.argA = uiState;
        this.argB = pager;
        this.onUpdate = onUpdate;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onSave = onSave;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object p) {
        switch (kind) {
            case 0: {
                    wd.l_2 saveHandler = (wd.l_2) this.onSave;
                    x2.m_2 $composer = (x2.m_2) obj;
                    ((Integer) p).intValue();
                    // Sets bit 0 of the stored flags before passing them through x2.r_2.I, so
                    // flags 6 goes in as 7 and flags 0 as 1.
                    int changed = x2.r_2.I(flags | 0x1);
                    cb.a_2.b((f7.a0_2) state, (f7.w_2) owner, (l3.r_2) argA, (l3.e_2) argB, onUpdate, onDelete, onRefresh, saveHandler, $composer, changed);
                    return hd.x.a;
                }
            case 1: {
                    wd.l_2 saveHandler = (wd.l_2) this.onSave;
                    x2.m_2 $composer = (x2.m_2) obj;
                    ((Integer) p).intValue();
                    int changed = x2.r_2.I(flags | 0x1);
                    cb.a_2.b((f7.a0_2) state, (f7.w_2) owner, (l3.r_2) argA, (l3.e_2) argB, onUpdate, onDelete, onRefresh, saveHandler, $composer, changed);
                    return hd.x.a;
                }
            case 2: {
                    wd.l_2 saveHandler = (wd.l_2) this.onSave;
                    x2.m_2 $composer = (x2.m_2) obj;
                    ((Integer) p).intValue();
                    int changed = x2.r_2.I(flags | 0x1);
                    cb.a_2.b((f7.a0_2) state, (f7.w_2) owner, (l3.r_2) argA, (l3.e_2) argB, onUpdate, onDelete, onRefresh, saveHandler, $composer, changed);
                    return hd.x.a;
                }
            default: {
                    AccountSettingsUiState uiState = (AccountSettingsUiState) state;
                    wd.a_2 ownerAction = (wd.a_2) owner;
                    wd.a_2 argAAction = (wd.a_2) argA;
                    wd.a_2 argBAction = (wd.a_2) argB;
                    wd.a_2 saveAction = (wd.a_2) this.onSave;
                    x2.m_2 $composer = (x2.m_2) obj;
                    // Unlike kinds 0 to 2, this branch passes the incoming Integer on as it is and
                    // sends flags as a separate argument.
                    int changed = (Integer) p;
                    return AccountSettingsSceneKt.renderChangePasswordCard(uiState, onUpdate, onDelete, onRefresh, ownerAction, argAAction, argBAction, saveAction, flags, $composer, changed);
                }
        }
    }
}
