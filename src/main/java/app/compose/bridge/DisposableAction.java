/*
 * Provides one dispose hook for many kinds of target, with kind selecting both the cast and the
 * teardown step. ViewActionHandler's default branch creates kind 0 for a SelectionController. For
 * every other kind, the type of the target is known only from the cast in its case.
 */
package app.compose.bridge;

import android.view.ActionMode;

import k2.t1_2;

import l4.m1_2;

import r2.l3_2;
import r2.n8_2;

import v1.c0_2;
import v1.o0_2;
import v1.s0_2;

import x2.h0_2;

public final class DisposableAction implements h0_2 {
    public final int kind;
    public final Object target;

    public DisposableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SelectionController selectionController = (SelectionController) target;
                j3.a0_2 menuHelper = selectionController.menuHelper;
                // Any pending a0.p0_2 gets d() first, then menuHelper.a() runs. The action mode is
                // finished and the field set to null afterwards, so ViewActionHandler cases 1 and
                // 2 then do nothing.
                a0.p0_2 pending = menuHelper.h;
                if (pending != null) {
                    pending.d();
                }
                menuHelper.a();
                ActionMode actionMode = selectionController.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                selectionController.actionMode = null;
                return;
            case 1:
                // With no launcher, e8.m_2.y is called with the message instead of b().
                i.g_2 launcher = ((f.a_2) target).a;
                if (launcher != null) {
                    launcher.b();
                    return;
                } else {
                    e8.m_2.y("Launcher has not been initialized");
                    return;
                }
            case 2:
                // The session is read from the holder's c value at dispose time; it may be null,
                // and then nothing is closed.
                g2.b_2 session = (g2.b_2) ((g2.c_2) target).c.getValue();
                if (session != null) {
                    session.close();
                    return;
                }
                return;
            case 3:
                k2.z0_2 bindingSource = (k2.z0_2) target;
                bindingSource.i();
                // bindingSource.i() runs first, and only then is its i state set to Boolean.FALSE.
                bindingSource.i.setValue(Boolean.FALSE);
                return;
            case 4:
                ((m1_2) target).Y.invoke();
                return;
            case 5:
                l5.t_2 dialog = (l5.t_2) target;
                dialog.dismiss();
                dialog.f0.d();
                return;
            case 6:
                l5.v_2 popupLayout = (l5.v_2) target;
                popupLayout.d();
                // The tag under this resource key is cleared before the view is removed through
                // p0.removeViewImmediate.
                popupLayout.setTag(2131296844, null);
                popupLayout.p0.removeViewImmediate(popupLayout);
                return;
            case 7:
                l3_2 modalDialog = (l3_2) target;
                modalDialog.dismiss();
                modalDialog.g0.d();
                return;
            case 8:
                ie.k_2 job = ((n8_2) target).c;
                if (job != null) {
                    job.f(null);
                    return;
                }
                return;
            case 9:
                ((c0_2) target).d = null;
                return;
            case 10:
                s0_2 owner = (s0_2) target;
                ac.a_2 token = owner.c;
                // The token's a flag is cleared before the owner drops its reference, so anything
                // still holding the token sees false.
                if (token != null) {
                    token.a = false;
                }
                owner.c = null;
                return;
            case 11:
                ((o0_2) target).f = true;
                return;
            // Every kind above 11, and any negative kind, comes here and calls o() on a t1_2.
            default:
                ((t1_2) target).o();
        }
    }
}
