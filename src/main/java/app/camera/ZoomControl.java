/*
 * Tracks a camera's zoom state: it picks a zoom strategy from the camera characteristics, keeps a
 * ratio state bounded by that strategy's maximum and minimum, and publishes snapshots of it
 * through LiveData. The constructor builds the strategy, the ratio state and the LiveData, and
 * only then registers a result listener on the camera. postZoomState is how snapshots reach
 * observers from any thread.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Looper;
import android.util.Range;

import androidx.lifecycle.MutableLiveData;

public final class ZoomControl {
    public final MutableLiveData zoomLiveData;
    public final ZoomRatioState zoomRatio;
    public final CaptureControl camera;
    public final util.SerialExecutor zoomState;
    public final ZoomStrategy control;
    public boolean enabled = false;

    public ZoomControl(CaptureControl camera,
                       compat.CameraCharacteristicsWrapper cameraCharacteristics,
                       util.SerialExecutor zoomState) {
        ZoomResultListener zoomResultListener = new ZoomResultListener(this);
        this.camera = camera;
        this.zoomState = zoomState;
        this.control = createControl(cameraCharacteristics);
        // Bounds come from the chosen strategy. The ratio then starts at 1.0, and the first
        // LiveData value is a snapshot of that starting state.
        this.zoomRatio = new ZoomRatioState(control.getMaxZoomRatio(), control.getMinZoomRatio());
        zoomRatio.setZoomRatio(1.0f);
        this.zoomLiveData = new MutableLiveData(zoom.ZoomSnapshot.from(zoomRatio));
        camera.addCaptureResultListener(zoomResultListener);
    }

    public static ZoomStrategy createControl(compat.CameraCharacteristicsWrapper cameraCharacteristics) {
        // The ratio strategy is used only on API 30 and above, and only when
        // CONTROL_ZOOM_RATIO_RANGE is present. A null range, or an AssertionError from the lookup,
        // falls back to the crop-region strategy.
        if (Build.VERSION.SDK_INT >= 30) {
            Range<Float> zoomRange = null;
            try {
                zoomRange = (Range<Float>) cameraCharacteristics.get(
                        CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError assertionError) {
                util.Logger.warn("ZoomControl", "AssertionError, fail to get camera characteristic.",
                        assertionError);
            }
            if (zoomRange != null) {
                return new ZoomRatioStrategy(cameraCharacteristics);
            }
        }
        // The crop-region strategy starts with no crop rectangle and no pending completer.
        CropRegionStrategy cropRegionStrategy = new CropRegionStrategy();
        cropRegionStrategy.cropRect = null;
        cropRegionStrategy.pendingCompleter = null;
        cropRegionStrategy.characteristics = cameraCharacteristics;
        return cropRegionStrategy;
    }

    public final void postZoomState(zoom.ZoomSnapshot zoomState) {
        // LiveData allows setValue only on the main thread, so other threads use postValue, which
        // delivers the value later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            zoomLiveData.setValue(zoomState);
        } else {
            zoomLiveData.postValue(zoomState);
        }
    }
}
