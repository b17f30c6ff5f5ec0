/*
 * Holds a View, two callbacks, the current ActionMode and a menu helper, and runs each request
 * given to a() under a mutex.
 */
package app.compose.bridge;

import android.view.ActionMode;
import android.view.View;

import l1.p1_2;
import l1.t1_2;

public final class SelectionController implements g2.f_2 {
    public final t1_2 lock;
    public ActionMode actionMode;
    public a0.j_2 actionState;
    public final View view;
    public final wd.l_2 onSelectionChanged;
    public final wd.a_2 onShowSelection;
    public final j3.a0_2 menuHelper;
    public Runnable pendingInvalidate;
    public final ViewActionHandler invalidateAction;
    public final ViewActionHandler invalidateRect;

    public SelectionController(View view, wd.l_2 function1, wd.a_2 function0) {
        this.view = view;
        this.onSelectionChanged = function1;
        this.onShowSelection = function0;
        this.lock = new t1_2();
        // The menu helper gets case 0, which runs work on the view handler's looper; cases 1 and 2
        // invalidate the action mode or its content rect.
        this.menuHelper = new j3.a0_2(new ViewActionHandler(this, 0));
        this.invalidateAction = new ViewActionHandler(this, 1);
        this.invalidateRect = new ViewActionHandler(this, 2);
    }

    @Override
    public final Object a(g2.e_2 request, nd.i_2 continuation) {
        ControllerSuspendLambda block = new ControllerSuspendLambda(this, request, null, 0);
        t1_2 mutex = this.lock;
        mutex.getClass();
        // COROUTINE_SUSPENDED is passed through so that the caller suspends; any other result
        // becomes hd.x.a.
        Object result = ie.b0_2.m(new i9.d_2(p1_2.Default, mutex, block, null), continuation);
        return result == md.a_2.COROUTINE_SUSPENDED ? result : hd.x.a;
    }
}
