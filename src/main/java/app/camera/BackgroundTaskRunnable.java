/*
 * Runs one of several fixed background actions, chosen by the integer given at construction. The
 * actions are resetting the registry, notifying the Shizuku package manager for each registered
 * listener, refreshing that manager, stopping the box service, and re-syncing the layout-bounds
 * debug state of attached debug root views. Kind 0 and any unrecognised kind do nothing.
 */
package app.camera;

import android.os.Build;

import collection.ViewSet;
import registry.Listener;
import registry.Registry;
import io.nekohasekai.sfa.bg.BoxService;
import io.nekohasekai.sfa.vendor.ShizukuListener;
import io.nekohasekai.sfa.vendor.ShizukuPackageManager;
import debugview.DebugFlags;
import debugview.DebugRootView;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackgroundTaskRunnable implements java.lang.Runnable {
   /**
    * Selects which branch of run executes; it is fixed at construction.
    */
   public final int kind;

   public BackgroundTaskRunnable(int i) {
      kind = i;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            break;
         case 1:
            Registry.reset();
            break;
         case 2:
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during notification cause no ConcurrentModificationException and are not seen in
            // this pass.
            Iterator<Listener> it = ((CopyOnWriteArrayList<Listener>) Registry.listeners).iterator();
            while (it.hasNext()) {
               ((ShizukuListener) it.next()).getClass();
               // Called once per registered listener. With three listeners the state-change
               // notification fires three times.
               ShizukuPackageManager.onStateChanged();
            }
            return;
         case 3:
            ShizukuPackageManager.refresh();
            break;
         case 4:
            BoxService.stop();
            break;
         case 5:
            ViewSet viewSet = DebugRootView.attachedRoots;
            // Holds the set's lock so the items array and size are read as a consistent pair.
            synchronized (viewSet) {
               int sdkInt = Build.VERSION.SDK_INT;
               Object[] roots = viewSet.items;
               int count = viewSet.size;
               // On API 30 and above, every root is invalidated unconditionally. On lower
               // versions, only roots whose layout-bounds flag actually changed are invalidated.
               if (sdkInt >= 30) {
                  int index = 0;
                  while (index < count) {
                     DebugRootView.invalidateRoot(((DebugRootView) roots[index]).getRoot());
                     index++;
                  }
               } else {
                  for (int index = 0; index < count; index++) {
                     DebugRootView debugRootView = (DebugRootView) roots[index];
                     // Captured before the flag is overwritten so that a change can be detected
                     // afterwards.
                     boolean showLayoutBounds = debugRootView.getShowLayoutBounds();
                     Class cls = DebugRootView.debugRootClass;
                     boolean isLayoutDebugEnabled = DebugFlags.isLayoutDebugEnabled();
                     debugRootView.setShowLayoutBounds(isLayoutDebugEnabled);
                     // A root whose flag goes from false to true is invalidated, while one that
                     // stays false is left untouched.
                     if (showLayoutBounds != debugRootView.getShowLayoutBounds()) {
                        DebugRootView.invalidateRoot(debugRootView.getRoot());
                     }
                  }
               }
            }
            break;
         default:
            return;
      }
   }

   public BackgroundTaskRunnable(int i, Object argument) {
      kind = i;
   }
}
