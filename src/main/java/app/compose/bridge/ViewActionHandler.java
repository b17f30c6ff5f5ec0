/*
 * A one-argument callback bound to a SelectionController, where caseIndex chooses the action. It
 * can run work on the view handler's looper, invalidate the current ActionMode or its content
 * rect, or set up the menu helper and return a disposer for it.
 */
package app.compose.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import x2.i0_2;

public final class ViewActionHandler implements wd.l_2 {
    public final int caseIndex;
    public final SelectionController owner;

    public ViewActionHandler(SelectionController selectionController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = selectionController;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        SelectionController selectionController = this.owner;
        switch (caseIndex) {
            case 0:
                wd.a_2 function0 = (wd.a_2) obj;
                View view = selectionController.view;
                Handler handler = view.getHandler();
                Looper looper = handler != null ? handler.getLooper() : null;
                // If the view has no handler and the current thread has no Looper, both sides are
                // null and the function runs inline. If the view has no handler but the thread has
                // a Looper, handler2 is null too and the function is dropped.
                if (looper == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new HandlerRunnable(0, function0));
                    }
                }
                return hd.x.a;
            case 1:
                ActionMode actionMode = selectionController.actionMode;
                // Cases 1 and 2 do nothing while actionMode is null.
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return hd.x.a;
            case 2:
                ActionMode actionMode2 = selectionController.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return hd.x.a;
            default:
                i0_2 effectScope = (i0_2) obj;
                selectionController.menuHelper.e();
                // The returned DisposableAction of kind 0 undoes this setup and finishes any
                // action mode.
                return new DisposableAction(0, selectionController);
        }
    }
}
