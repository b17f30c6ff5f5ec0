/*
 * Content frame that routes key events to the owning AppDelegate first. It closes the panel when a
 * press lands clearly outside its bounds, and resolves background resources through cb.a_2.t.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class DialogContentLayout extends androidx.appcompat.widget.ContentFrameLayout {

    public final AppDelegate owner;

    public DialogContentLayout(AppDelegate owner, r.d_2 context) {
        super(context, null);
        this.owner = owner;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        AppDelegate appDelegate = this.owner;
        boolean w = appDelegate.w(event);
        // The superclass sees the key only when the owner's w returns false.
        return w || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, so only the initial press is tested.
        if (ev.getAction() == 0) {
            // Bounds get a five-pixel margin. With width 300, x of 304 still counts as inside and
            // 306 as outside.
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // A touch outside the bounds closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                AppDelegate appDelegate = this.owner;
                appDelegate.u(appDelegate.D(0), true);
                // Returning true consumes the press after closing, so children never receive it.
                return true;
            }
        }
        boolean intercept = super.onInterceptTouchEvent(ev);
        return intercept;
    }

    @Override
    public void setBackgroundResource(int resId) {
        Context context = getContext();
        Drawable background = cb.a_2.t(context, resId);
        setBackgroundDrawable(background);
    }
}
