// Stand-in for the alpha-era CameraX API (androidx.camera core/view before 1.0, not served at a version that fits; a camera device): there is no camera here, so nothing is recorded. A camera view: startRecording reports onError.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {
    public enum CaptureMode { IMAGE, VIDEO, MIXED }

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private Integer lensFacing;
    private boolean recording;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraLensFacing(Integer lensFacing) { this.lensFacing = lensFacing; }

    public void setCaptureMode(CaptureMode mode) { captureMode = mode; }

    public void bindToLifecycle(LifecycleOwner owner) {
    }

    public boolean isRecording() { return recording; }

    public void startRecording(File file, Executor executor, VideoCapture.OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(VideoCapture.ERROR_UNKNOWN, "No camera is available", null));
    }

    public void stopRecording() {
        recording = false;
    }
}
