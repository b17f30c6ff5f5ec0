/*
 * Bundles many small deferred camera, preview, service-binding and work-queue actions into one
 * Runnable: kind, fixed at construction, picks which branch of run() casts first and second and
 * acts on them. Callers must pair each kind with arguments of the types that branch casts to, or
 * run() throws ClassCastException. Some branches hand work on: kind 15 may queue a new kind-16
 * instance on an executor, and kinds 10 and 28 run a task and then advance a SerialTaskQueue. The
 * three fields are final, so an instance can be built on one thread and posted to any executor.
 */
package app.camera;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageWriter;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import io.nekohasekai.sfa.update.UpdateInfo;
import io.nekohasekai.sfa.vendor.Vendor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, on its two arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Typed only by the cast in the branch that kind selects; nothing checks the type beforehand.
     */
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 9, so run() takes the branch that removes the operation from the list and
     * applies its state to a view.
     */
    public TaskRunnable(ArrayList arrayList, androidx.fragment.app.b1_2 operation, androidx.fragment.app.i_2 effects) {
        this.kind = 9;
        this.first = arrayList;
        this.second = operation;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CaptureControl captureControl = (CaptureControl) first;
                impl.CaptureCallback captureCallback = (impl.CaptureCallback) second;
                // Removes the callback from both the callback set and the executor map, so neither
                // keeps an entry for it.
                FlowProducer flowProducer = captureControl.sessionCallback;
                ((HashSet) flowProducer.callbacks).remove(captureCallback);
                ((ArrayMap) flowProducer.callbackExecutors).remove(captureCallback);
                break;
            case 1:
                CaptureControl captureControl2 = (CaptureControl) first;
                futures.Completer completer = (futures.Completer) second;
                // Applies the session config first, then builds a fresh completer and future pair
                // that waits for a capture result carrying the returned update id.
                long sessionUpdateId = captureControl2.applySessionConfig();
                futures.Completer updateCompleter = new futures.Completer();
                updateCompleter.cancellationFuture = new futures.PendingResult();
                futures.CompleterFuture updateFuture = new futures.CompleterFuture(updateCompleter);
                updateCompleter.future = updateFuture;
                updateCompleter.tag = SessionUpdateTag.class;
                try {
                    // The listener is expected to complete updateCompleter once it sees
                    // sessionUpdateId. If registering it throws, the future fails at once instead
                    // of staying pending.
                    captureControl2.addCaptureResultListener(new SessionUpdateListener(sessionUpdateId, updateCompleter));
                    updateCompleter.tag = "waitForSessionUpdateId:" + sessionUpdateId;
                } catch (Exception e) {
                    updateFuture.fail(e);
                }
                // Forwards updateFuture's outcome, whether a value or a failure, into the caller's
                // completer.
                futurechain.FutureChains.propagate(updateFuture, completer);
                break;
            case 2:
                CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) first;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) second;
                // Listeners that return true are collected here and removed only after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException. For example, if one of three listeners returns
                // true, two remain registered.
                HashSet hashSet = new HashSet();
                Iterator it = ((HashSet) dispatcher.listeners).iterator();
                while (it.hasNext()) {
                    CaptureResultListener listener = (CaptureResultListener) it.next();
                    if (listener.onCaptureResult(totalCaptureResult)) {
                        hashSet.add(listener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    ((HashSet) dispatcher.listeners).removeAll(hashSet);
                }
                break;
            case 3:
                impl.InfoListener infoListener = (impl.InfoListener) first;
                impl.InfoUpdate infoUpdate = (impl.InfoUpdate) second;
                infoListener.onInfo(infoUpdate);
                break;
            case 4:
                Surface surface = (Surface) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                surface.release();
                surfaceTexture.release();
                break;
            case 5:
                TwilightCache twilightCache = (TwilightCache) first;
                String str = (String) second;
                twilightCache.debugLog(null, "Use case " + str + " INACTIVE");
                LinkedHashMap linkedHashMap = (LinkedHashMap) twilightCache.attachState.attachInfoMap;
                // An entry is dropped only when it is both inactive and no longer attached; a
                // still-attached entry stays with active false. An unknown use case name changes
                // nothing here but still triggers the refresh below.
                if (linkedHashMap.containsKey(str)) {
                    impl.AttachInfo attachInfo = (impl.AttachInfo) linkedHashMap.get(str);
                    attachInfo.active = false;
                    if (!attachInfo.attached) {
                        linkedHashMap.remove(str);
                    }
                }
                // Runs on every path, so the session config is rebuilt after any change to the
                // active set.
                twilightCache.refreshSessionConfig();
                break;
            case 6:
                ViewModelOwner viewModelOwner = (ViewModelOwner) first;
                futures.Completer listCompleter = (futures.Completer) second;
                try {
                    // Builds one CameraEntry per id, each wrapping a one-element id list. An empty
                    // id array still publishes and completes with an empty list.
                    String[] cameraIds = ((compat.CameraManagerWrapper) viewModelOwner.cameraManager).getCameraIdList();
                    cameraIds.getClass();
                    ArrayList arrayList = new ArrayList(cameraIds.length);
                    for (String string : cameraIds) {
                        string.getClass();
                        arrayList.add(new capture.CameraEntry(arrays.ArrayHelpers.toArrayList(new String[]{string}), null));
                    }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + iterables.IterableFormat.joinToString(arrayList, null, null, null, null, 63));
                    viewModelOwner.publish(arrayList, null);
                    listCompleter.set(arrayList);
                } catch (compat.CameraAccessError accessError) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", accessError);
                    capture.PresenceError presenceError = new capture.PresenceError(accessError);
                    viewModelOwner.publish(null, presenceError);
                    listCompleter.setException(presenceError);
                    break;
                }
                break;
            case 7:
                capture.ImageSource imageSource = (capture.ImageSource) first;
                ImageWriterHolder writerHolder = (ImageWriterHolder) second;
                // Releases the source first, then marks the writer inactive before closing it; a
                // null writer is simply skipped.
                imageSource.release();
                ((AtomicBoolean) writerHolder.active).set(false);
                ImageWriter imageWriter = (ImageWriter) writerHolder.writer;
                if (imageWriter != null) {
                    imageWriter.close();
                }
                break;
            case 8:
                work.WorkContext workContext = (work.WorkContext) first;
                // Work is cancelled by the UUID's string form; a null UUID throws
                // NullPointerException here before any cancellation.
                String string2 = ((UUID) second).toString();
                string2.getClass();
                tasks.WorkCancellation.cancel(workContext, string2);
                break;
            case 9:
                ArrayList arrayList2 = (ArrayList) first;
                androidx.fragment.app.b1_2 operation = (androidx.fragment.app.b1_2) second;
                // Acts only while the operation is still in the list, so running the same task a
                // second time does nothing.
                if (arrayList2.contains(operation)) {
                    arrayList2.remove(operation);
                    View view = operation.c.C0;
                    transitions.ViewModelFactoryUtils.applyState(view, operation.a);
                    break;
                }
                break;
            case 10:
                Runnable runnable = (Runnable) first;
                tasks.SerialTaskQueue taskQueue = (tasks.SerialTaskQueue) second;
                // scheduleNext sits in finally so the queue advances even when the task throws;
                // the exception still propagates to the caller of run().
                try {
                    runnable.run();
                } finally {
                    taskQueue.scheduleNext();
                }
                break;
            case 11:
                filters.CameraSet cameraSet = (filters.CameraSet) first;
                ViewModelOwner viewModelOwner2 = (ViewModelOwner) second;
                Set hashSet2 = new HashSet();
                if (cameraSet != null) {
                    hashSet2.addAll(cameraSet.entries);
                }
                ((config.PresenceConfig) viewModelOwner2.presenceConfig).getClass();
                break;
            case 12:
                CameraUtils cameraUtils = (CameraUtils) first;
                capture.SurfaceRequestInfo surfaceRequest = (capture.SurfaceRequestInfo) second;
                ((preview.PreviewHost) cameraUtils.owner).surfaceHandler.onSurfaceRequested(surfaceRequest);
                break;
            case 13:
                preview.SurfaceRenderer renderer = (preview.SurfaceRenderer) first;
                capture.SurfaceRequestInfo releasedRequest = (capture.SurfaceRequestInfo) second;
                // Clears the request and size only when the released request is the very object
                // currently held, so a late release of an older request leaves newer state intact.
                capture.SurfaceRequestInfo currentRequest = renderer.currentRequest;
                if (currentRequest != null && currentRequest == releasedRequest) {
                    renderer.currentRequest = null;
                    renderer.surfaceSize = null;
                }
                SurfaceReleaseCallback releaseCallback = renderer.releaseCallback;
                // The callback fires at most once per registration, because it is nulled right
                // after the call.
                if (releaseCallback != null) {
                    releaseCallback.onReleased();
                    renderer.releaseCallback = null;
                }
                break;
            case 14:
                androidx.fragment.app.z_2 fragmentActivity = (androidx.fragment.app.z_2) first;
                components.BackDispatcher backDispatcher = (components.BackDispatcher) second;
                fragmentActivity.getLifecycle().addObserver(new components.BackObserver(0, backDispatcher, fragmentActivity));
                break;
            case 15:
                Executor executor = (Executor) first;
                su.ShellCallback callback = (su.ShellCallback) second;
                try {
                    // With a null executor the callback runs on this thread; otherwise it is
                    // queued as a kind-16 task. If no shell can be obtained, the callback is never
                    // invoked.
                    final suimpl.ShellSession shell = suimpl.ShellLauncher.getShell();
                    if (executor == null) {
                        callback.onShell(shell);
                        break;
                    } else {
                        executor.execute(new TaskRunnable(16, callback, shell));
                        break;
                    }
                } catch (su.NoShellException ignored) {
                    break;
                }
            case 16:
                su.ShellCallback shellCallback = (su.ShellCallback) first;
                suimpl.ShellSession shellSession = (suimpl.ShellSession) second;
                shellCallback.onShell(shellSession);
                break;
            case 17:
                ServiceConnection connection = (ServiceConnection) first;
                suimpl.BindingKey bindingKey = (suimpl.BindingKey) second;
                // Reports a null binding for the component held as the first element of the
                // binding key.
                connection.onNullBinding((ComponentName) bindingKey.first);
                break;
            case 18:
                ServiceConnection disconnectedConnection = (ServiceConnection) second;
                Pair pair = (suimpl.ConnectionPair) first;
                suimpl.RemoteService remoteService = (suimpl.RemoteService) pair.first;
                // Notifies the connection that the component stored in the remote service's key
                // has disconnected.
                disconnectedConnection.onServiceDisconnected((ComponentName) remoteService.key.first);
                break;
            case 19:
                CameraImageReader camera = (CameraImageReader) first;
                impl.ValueConsumer readerConsumer = (impl.ValueConsumer) second;
                readerConsumer.accept(camera);
                break;
            case 20:
                capture.CameraContext cameraContext = (capture.CameraContext) first;
                futures.Completer shutdownCompleter = (futures.Completer) second;
                CameraFactory cameraFactory = cameraContext.cameraFactory;
                registry.CameraStateRegistry stateRegistry = cameraFactory.stateRegistry;
                // The registry is cleared under its lock so other threads holding that lock never
                // see it half-cleared; availableCount drops back to zero.
                synchronized (stateRegistry.lock) {
                    stateRegistry.cameras.clear();
                    stateRegistry.openCameras.clear();
                    stateRegistry.pendingOpens.clear();
                    stateRegistry.listeners.clear();
                    stateRegistry.availableCount = 0;
                }
                cameraFactory.availabilityTracker.shutdown();
                // Executor teardown and the thread quit happen only when a handler thread exists,
                // but the completer is set with null in either case.
                if (cameraContext.handlerThread != null) {
                    Executor executor2 = cameraContext.executor;
                    if (executor2 instanceof capture.CameraExecutor) {
                        capture.CameraExecutor cameraExecutor = (capture.CameraExecutor) executor2;
                        cameraExecutor.deinit();
                    }
                    cameraContext.handlerThread.quit();
                }
                shutdownCompleter.set(null);
                break;
            case 21:
                capture.ImageSource camera2 = (capture.ImageSource) first;
                capture.ImageSource secondSource = (capture.ImageSource) second;
                camera2.release();
                // The second source is optional and is released only when present.
                if (secondSource != null) {
                    secondSource.release();
                }
                break;
            case 22:
                capture.ImagePipeline imagePipeline = (capture.ImagePipeline) first;
                impl.ValueConsumer pipelineConsumer = (impl.ValueConsumer) second;
                pipelineConsumer.accept(imagePipeline);
                break;
            case 23:
                capture.SurfaceRequestHandler requestHandler = (capture.SurfaceRequestHandler) first;
                capture.SurfaceRequestInfo newRequest = (capture.SurfaceRequestInfo) second;
                requestHandler.onSurfaceRequested(newRequest);
                break;
            case 24:
                service.ServiceRecord serviceRecord = (service.ServiceRecord) first;
                IBinder binder = (IBinder) second;
                // Every registered connection receives the same component and binder.
                Iterator it2 = ((HashSet) serviceRecord.connections).iterator();
                while (it2.hasNext()) {
                    ((ServiceConnection) it2.next()).onServiceConnected(serviceRecord.component, binder);
                }
                break;
            case 25:
                Activity activity = (Activity) first;
                UpdateInfo mInfo = (UpdateInfo) second;
                Vendor.showUpdate(activity, mInfo);
                break;
            case 26:
                batch.BatchDelivery consumer = (batch.BatchDelivery) first;
                List list = (List) second;
                // A null list throws NullPointerException here, and delivery is skipped once the
                // consumer's executor has been shut down.
                list.getClass();
                if (!consumer.executor.isShutdown()) {
                    consumer.callback.invoke(list);
                }
                break;
            case 27:
                events.EventSink eventSink = (events.EventSink) first;
                eventdata.EventPayload payload = (eventdata.EventPayload) second;
                eventSink.handle(payload);
                break;
            case 28:
                tasks.SerialTaskQueue threadHandle = (tasks.SerialTaskQueue) first;
                Runnable task = (Runnable) second;
                try {
                    task.run();
                } finally {
                    // As with kind 10, the queue advances even if the task throws.
                    threadHandle.scheduleNext();
                }
                break;
            default:
                // Reached by any kind not matched above, including values outside 0 to 28.
                impl.CameraHandle cameraHandle = (impl.CameraHandle) first;
                androidx.lifecycle.i0_2 observer = (androidx.lifecycle.i0_2) second;
                cameraHandle.getCameraInfo().getCameraState().h(observer);
                break;
        }
    }
}
