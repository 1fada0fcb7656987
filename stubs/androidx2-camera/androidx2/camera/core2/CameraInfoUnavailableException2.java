// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. Camera details could not be read.
package androidx2.camera.core2;

public class CameraInfoUnavailableException2 extends Exception {
    public CameraInfoUnavailableException2(String message) {
        super(message);
    }
}
