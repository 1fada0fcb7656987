// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. The base of the use cases.
package androidx2.camera.core2;

public abstract class UseCase2 {
    static final String NO_CAMERA = "No camera is available";
}
