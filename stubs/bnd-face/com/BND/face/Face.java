// Stand-in for the BND face engine (com.BND.face, not served; a recognition engine): no face is found
// here: getfeature gives no feature and FaceCmp reports no match (-1).
package com.BND.face;

import android.graphics.Bitmap;

public class Face {
    private boolean ready;

    public int FaceModelInit(String modelPath) {
        ready = true;
        return 0;
    }

    public int FaceModelUnInit() {
        ready = false;
        return 0;
    }

    public float[] getfeature(Bitmap bitmap) {
        return null;
    }

    public int FaceCmp(Bitmap bitmap, int width, int height, float[] feature, double threshold) {
        return -1;
    }
}
