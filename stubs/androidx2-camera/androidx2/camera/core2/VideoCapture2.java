// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. The video use case: every startRecording reports onError.
package androidx2.camera.core2;

import java.io.File;
import java.util.concurrent.Executor;

public class VideoCapture2 extends UseCase2 {
    public static final int ERROR_UNKNOWN = 0;

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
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

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(ERROR_UNKNOWN, NO_CAMERA, null));
    }

    public void stopRecording() {
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int ratio) { return this; }

        public Builder setTargetRotation(int rotation) { return this; }

        public Builder setVideoFrameRate(int rate) { return this; }

        public Builder setBitRate(int bitRate) { return this; }

        public VideoCapture2 build() { return new VideoCapture2(); }
    }
}
