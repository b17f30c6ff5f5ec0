/*
 * A menu click listener that sends a RemoteAction's PendingIntent and reports the click as
 * handled.
 */
package app.compose.bridge;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction remoteAction;

    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PendingIntent pendingIntent = remoteAction.getActionIntent();
        // A failed send is only logged, on every API level, and does not leave the click
        // handler.
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 on, the send carries an options Bundle built from
            // ActivityOptions.makeBasic() through b0.l_2.f; older levels send without options.
            try {
                pendingIntent.send(b0.l_2.f(ActivityOptions.makeBasic()).toBundle());
            } catch (PendingIntent.CanceledException throwable) {
                Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + throwable);
            }
        } else {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException exception) {
                Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + exception);
            }
        }
        // true is returned even when the send failed, so the click counts as consumed.
        return true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails and the throwable leaves unchanged; the
        // RuntimeException return type only lets a call be written as throw sneakyThrow(e).
        throw (T) thrown;
    }
}
