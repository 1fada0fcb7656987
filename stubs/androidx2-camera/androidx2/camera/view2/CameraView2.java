// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. A view with its own camera: pictures report onError and the torch stays off.
package androidx2.camera.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx2.camera.core2.ImageCapture2;

import java.util.concurrent.Executor;

public class CameraView2 extends FrameLayout {
    public enum CaptureMode { IMAGE, VIDEO, MIXED }

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private Integer lensFacing;
    private final ImageCapture2 imageCapture = new ImageCapture2();

    public CameraView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraLensFacing(Integer lensFacing) { this.lensFacing = lensFacing; }

    public void setCaptureMode(CaptureMode mode) { captureMode = mode; }

    public void bindToLifecycle(LifecycleOwner owner) {
    }

    public boolean isTorchOn() { return false; }

    public void enableTorch(boolean torch) {
    }

    public void takePicture(ImageCapture2.OutputFileOptions options, Executor executor, ImageCapture2.OnImageSavedCallback callback) {
        imageCapture.takePicture(options, executor, callback);
    }
}
