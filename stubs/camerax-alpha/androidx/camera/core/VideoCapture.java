// Stand-in for the alpha-era CameraX API (androidx.camera core/view before 1.0, not served at a version that fits; a camera device): there is no camera here, so nothing is recorded. The outcome of a recording.
package androidx.camera.core;

import java.io.File;

public final class VideoCapture {
    public static final int ERROR_UNKNOWN = 0;

    public interface OnVideoSavedCallback {
        void onVideoSaved(File file);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    private VideoCapture() {
    }
}
