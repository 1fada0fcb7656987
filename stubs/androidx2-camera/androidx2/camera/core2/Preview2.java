// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. The preview use case.
package androidx2.camera.core2;

public class Preview2 extends UseCase2 {
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) { surfaceProvider = provider; }

    public static final class Builder {
        public Builder setTargetAspectRatio(int ratio) { return this; }

        public Builder setTargetRotation(int rotation) { return this; }

        public Preview2 build() { return new Preview2(); }
    }
}
