// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. A capture failed.
package androidx2.camera.core2;

public class ImageCaptureException2 extends Exception {
    public ImageCaptureException2(String message) {
        super(message);
    }
}
