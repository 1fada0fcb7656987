// Stand-in for the alpha-era CameraX API (androidx.camera core/view before 1.0, not served at a version that fits; a camera device): there is no camera here, so nothing is recorded. Lens directions.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }
}
