// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. The photo use case: every takePicture reports onError.
package androidx2.camera.core2;

import android.util.Rational;

import java.io.File;
import java.util.concurrent.Executor;

public class ImageCapture2 extends UseCase2 {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException2 exception);
    }

    public static final class OutputFileResults {
    }

    public static final class OutputFileOptions {
        public final File file;

        OutputFileOptions(File file) { this.file = file; }

        public static final class Builder {
            private final File file;

            public Builder(File file) { this.file = file; }

            public OutputFileOptions build() { return new OutputFileOptions(file); }
        }
    }

    private Rational cropAspectRatio;

    public void setCropAspectRatio(Rational ratio) { cropAspectRatio = ratio; }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException2(NO_CAMERA)));
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int ratio) { return this; }

        public Builder setTargetRotation(int rotation) { return this; }

        public Builder setCaptureMode(int mode) { return this; }

        public ImageCapture2 build() { return new ImageCapture2(); }
    }
}
