// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. Which lens to use.
package androidx2.camera.core2;

public final class CameraSelector2 {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector2 DEFAULT_FRONT_CAMERA = new CameraSelector2(LENS_FACING_FRONT);
    public static final CameraSelector2 DEFAULT_BACK_CAMERA = new CameraSelector2(LENS_FACING_BACK);
    public final int lensFacing;

    private CameraSelector2(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector2 build() {
            return new CameraSelector2(lensFacing);
        }
    }
}
