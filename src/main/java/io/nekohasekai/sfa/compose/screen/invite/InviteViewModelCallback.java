/*
 * Wraps an InviteViewModel in a no-argument callback. Kind 0 calls InviteSceneKt.loadInvite, any
 * other kind calls InviteSceneKt.refreshInvite, and the callback returns whatever that call
 * returns.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import wd.a_2;

public final class InviteViewModelCallback implements a_2 {
    public final int kind;
    public final InviteViewModel model;

    public InviteViewModelCallback(InviteViewModel inviteViewModel, int kind) {
        this.kind = kind;
        this.model = inviteViewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return InviteSceneKt.loadInvite(model);
            default:
                return InviteSceneKt.refreshInvite(model);
        }
    }
}
