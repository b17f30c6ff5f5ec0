/*
 * Bundles four untyped arguments with an int selector so that one Invokable class can stand in for
 * fifteen different callbacks. invoke casts the stored fields to the types the chosen branch
 * expects and then runs that branch. Selector 0 moves a piece of work to the foreground through
 * the ForegroundUpdater's registry and then posts a notification intent. Selectors 1 to 11 hand
 * the four fields to screen-level handlers, 12 retargets a float animation, 13 stores three motion
 * settings on a sheet controller, and any other selector closes or collapses a sheet. Nothing is
 * checked at construction, so a selector paired with the wrong argument types fails with a
 * ClassCastException only when invoke runs.
 */
package lorsalia;

import android.content.Context;
import android.content.Intent;

import androidx.room.d0_2;
import androidx.room.z0_2;
import androidx.work.impl.foreground.SystemForegroundService;

import activity.Launcher;

import animation.AnimationRunner;
import animation.AnimationState;
import animation.Converters;
import animation.MotionSettings;
import animation.MotionSpec;
import animation.TargetAnimation;

import compat.ServiceStarter;

import dispatch.ForegroundIntents;

import functions.Invokable;
import functions.UnaryInvokable;

import io.nekohasekai.sfa.compose.MainActivity;
import io.nekohasekai.sfa.compose.screen.dashboard.DashboardSettingsBottomSheetKt;
import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugEntryKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesViewModel;
import io.nekohasekai.sfa.compose.screen.log.LogScreenKt;
import io.nekohasekai.sfa.compose.screen.log.LogViewerViewModel;
import io.nekohasekai.sfa.compose.screen.order.OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.order.OrderViewModel;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.profileoverride.PerAppProxyScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.OOMReportListScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscalePeerScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscalePingViewModel;
import io.nekohasekai.sfa.constant.Status;
import io.nekohasekai.sfa.utils.UserServerLine;

import java.util.List;
import java.util.UUID;

import jobs.Launchers;
import jobs.TaskScope;

import lang.NoValue;

import logging.AndroidLog;

import processing.WorkEntry;
import processing.WorkRegistry;

import sheet.SheetController;
import sheet.SheetPosition;
import sheet.SheetTask;

import state.Holder;
import state.ItemState;
import state.ScreenModel;

import ui.SheetHandle;

import workcore.NotificationInfo;
import workcore.WorkLog;

import workids.WorkKeys;

import workspec.WorkKey;
import workspec.WorkRecord;

public final class ActionDispatcher implements Invokable {
    /**
     * Chooses the branch in invoke: values 0 to 13 each have their own case, and every other
     * value, negatives included, takes the default sheet branch.
     */
    public final int selector;
    /**
     * The type and meaning of first to fourth depend on the selector. For selector 0 they are the
     * ForegroundUpdater, the work UUID, the NotificationInfo and the Context, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The selector comes last in the parameter list even though it is stored first. Callers must
     * pass the four arguments in the order the matching case reads them.
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // The selector picks which of the merged callbacks runs on the stored arguments.
        switch (this.selector) {
            case 0: {
                final ForegroundUpdater updater = (ForegroundUpdater) this.first;
                final UUID workId = (UUID) this.second;
                final NotificationInfo request = (NotificationInfo) this.third;
                final Context context = (Context) this.fourth;
                // The id is turned into a string once because the DAO lookup and both registry
                // maps are keyed by that string.
                final String workIdStr = workId.toString();
                final WorkRecord workSpec = updater.workSpecDao.find(workIdStr);
                // A missing record, or one already in a finished state, means the worker has
                // returned its result. In that case the call is only logged and nothing is started
                // or notified.
                if (workSpec == null || workSpec.state.isFinished()) {
                    AndroidLog.error("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                } else {
                    final WorkRegistry tracker = updater.tracker;
                    // Under the tracker lock the entry leaves pendingWork and enters
                    // lorsaLia in one step, so no other holder of the lock sees it in
                    // neither map.
                    synchronized (tracker.lock) {
                        WorkLog.instance().log(WorkRegistry.LOG_TAG, "Moving WorkSpec (" + workIdStr + ") to the foreground");
                        // Removing the id from pendingWork decides whether this call starts the
                        // foreground service. An id that is not pending, such as one moved by an
                        // earlier call, skips the wake lock and start intent but still gets the
                        // notify intent below.
                        final WorkEntry workSpecIn = (WorkEntry) tracker.pendingWork.remove(workIdStr);
                        if (workSpecIn != null) {
                            // The wake lock is created and acquired only when the registry has
                            // none, so repeated foreground moves share one lock.
                            if (tracker.wakeLock == null) {
                                (tracker.wakeLock = FlowProducer.create(tracker.context)).acquire();
                            }
                            tracker.lorsaLia.put(workIdStr, workSpecIn);
                            final WorkKey workSpecKey = WorkKeys.keyOf(workSpecIn.record);
                            // The start intent is keyed from the record held by the registry
                            // entry, while the notify intent below uses the record just read from
                            // the DAO.
                            final Intent startIntent = ForegroundIntents.createStartIntent(tracker.context, workSpecKey, request);
                            ServiceStarter.startForeground(tracker.context, startIntent);
                        }
                    }
                    // This part runs outside the lock and whether or not the entry was pending, so
                    // every call for unfinished work sends a notification update to the service.
                    final WorkKey workSpecKey2 = WorkKeys.keyOf(workSpec);
                    final String intentAction = ForegroundIntents.INTENT_ACTION;
                    // The action and extra keys are plain strings here, so they must stay spelled
                    // exactly as the receiving service expects.
                    final Intent notifyIntent = new Intent(context, SystemForegroundService.class);
                    notifyIntent.setAction("ACTION_NOTIFY");
                    notifyIntent.putExtra("KEY_NOTIFICATION_ID", request.notificationId);
                    notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", request.serviceType);
                    notifyIntent.putExtra("KEY_NOTIFICATION", request.notification);
                    notifyIntent.putExtra("KEY_WORKSPEC_ID", workSpecKey2.workSpecId);
                    notifyIntent.putExtra("KEY_GENERATION", workSpecKey2.generation);
                    context.startService(notifyIntent);
                }
                // Unlike the other branches that change state, this one returns null rather than
                // NoValue.INSTANCE.
                return null;
            }
            case 1: {
                final UnaryInvokable onResult = (UnaryInvokable) this.first;
                final String errorId = (String) this.second;
                final String message = (String) this.third;
                // The first three fields become the callback's arguments and the fourth is the
                // activity whose handler receives them. The handler's return value goes straight
                // back to the caller.
                return MainActivity.handleCallback(onResult, errorId, message, (MainActivity) this.fourth);
            }
            // Cases 2 to 11 do no work of their own: each casts the four fields in order to the
            // handler's parameter types and returns whatever that handler returns.
            case 2:
                return DashboardSettingsBottomSheetKt.confirmItems((List) this.first, (UnaryInvokable) this.second, (Invokable) this.third, (ScreenModel) this.fourth);
            case 3:
                return DashboardSettingsBottomSheetKt.dismissSheet((Invokable) this.first, (SheetHandle) this.second, (ScreenModel) this.third, (ScreenModel) this.fourth);
            case 4:
                return ApiEndpointDebugEntryKt.onPasswordSubmit((Invokable) this.first, (ScreenModel) this.second, (ScreenModel) this.third, (ItemState) this.fourth);
            case 5:
                return LinesSceneKt.selectLineAndClose((LinesViewModel) this.first, (UserServerLine) this.second, (ScreenModel) this.third, (UnaryInvokable) this.fourth);
            case 6:
                return LogScreenKt.launchWithName((Launcher) this.first, (String) this.second, (LogViewerViewModel) this.third, (ScreenModel) this.fourth);
            case 7:
                return OrderSceneKt.onPaymentComplete((OrderViewModel) this.first, (Invokable) this.second, (ScreenModel) this.third, (ScreenModel) this.fourth);
            case 8:
                return PlanSceneKt.requestExitWithState((Holder) this.first, (Invokable) this.second, (Holder) this.third, (ScreenModel) this.fourth);
            case 9:
                return PerAppProxyScreenKt.launchUpdate((TaskScope) this.first, (ScreenModel) this.second, (ScreenModel) this.third, (ScreenModel) this.fourth);
            case 10:
                return OOMReportListScreenKt.handleStatus((Status) this.first, (TaskScope) this.second, (ScreenModel) this.third, (ScreenModel) this.fourth);
            case 11:
                return TailscalePeerScreenKt.startPing((TailscalePingViewModel) this.first, (String) this.second, (String) this.third, (Holder) this.fourth);
            case 12: {
                final Float newBias = (Float) this.first;
                final AnimationState state = (AnimationState) this.second;
                final Float newBiasY = (Float) this.third;
                final MotionSpec scope = (MotionSpec) this.fourth;
                // The animation is rebuilt only when either bias has changed. With the state at
                // 0.5 and 1.0, calling with 0.5 and 1.0 leaves it untouched, while 0.5 and 0.0
                // starts a new animation from 0.5 to 0.0. Float.equals treats a NaN bias as equal
                // to a stored NaN and treats -0.0 as different from 0.0.
                if (!newBias.equals(state.initialValue) || !newBiasY.equals(state.targetValue)) {
                    state.initialValue = newBias;
                    state.targetValue = newBiasY;
                    // Setting running, clearing completed and setting pending together makes the
                    // state present a fresh, unfinished animation. Changing only the values would
                    // leave the old animation object in place.
                    state.animation = new TargetAnimation(scope, Converters.FLOAT, newBias, newBiasY, null);
                    state.status.running.setValue(true);
                    state.completed = false;
                    state.pending = true;
                }
                return NoValue.INSTANCE;
            }
            case 13: {
                final SheetController state2 = (SheetController) this.first;
                final MotionSettings index = (MotionSettings) this.second;
                final MotionSettings min = (MotionSettings) this.third;
                final MotionSettings max = (MotionSettings) this.fourth;
                // The three settings are replaced together with no check, so the expand, partial
                // and hide motions come from the same call.
                state2.expandMotion = index;
                state2.partialMotion = min;
                state2.hideMotion = max;
                return NoValue.INSTANCE;
            }
            default: {
                final SheetController state3 = (SheetController) this.first;
                final TaskScope scope2 = (TaskScope) this.second;
                final AnimationRunner isResizeAnimationRunning = (AnimationRunner) this.third;
                final Invokable onClose = (Invokable) this.fourth;
                // The sheet's current position, read from its drag state, chooses between closing
                // and stepping down.
                final SheetPosition current = (SheetPosition) state3.dragState.currentValue.getValue();
                final SheetPosition visibility = SheetPosition.Expanded;
                // Unless the sheet is fully expanded and has a partially expanded anchor to fall
                // back to, it is driven with SheetTask mode 1 and onClose is chained to that job's
                // completion. A partially expanded sheet, or an expanded one without that anchor,
                // takes this path.
                if (current != visibility || !state3.dragState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    Launchers.start(scope2, null, null, new SheetTask(state3, null, 1), 3).whenComplete(new d0_2(8, onClose));
                    return NoValue.INSTANCE;
                }
                // Otherwise two jobs start on the same scope: one is handed the resize-animation
                // runner and the other is a SheetTask in mode 0. onClose is not called from this
                // branch.
                Launchers.start(scope2, null, null, new z0_2(isResizeAnimationRunning, null, 17), 3);
                Launchers.start(scope2, null, null, new SheetTask(state3, null, 0), 3);
                return NoValue.INSTANCE;
            }
        }
    }
}
