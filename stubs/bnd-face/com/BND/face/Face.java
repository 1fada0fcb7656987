// Stand-in for the BND face engine (com.BND.face, not served; a recognition engine): no face is found
// here unless a test has set one: getfeature gives no feature and FaceCmp reports no match (-1).
package com.BND.face;

import android.graphics.Bitmap;

public class Face {
    private static float[] testFeature = new float[0];
    private static int testMatch = -1;
    private boolean ready;

    /** For tests: the feature found in any picture, and what comparing a picture with it reports. */
    public static void setTestResult(float[] feature, int match) {
        testFeature = feature;
        testMatch = match;
    }

    public int FaceModelInit(String modelPath) {
        ready = true;
        return 0;
    }

    public int FaceModelUnInit() {
        ready = false;
        return 0;
    }

    public float[] getfeature(Bitmap bitmap) {
        return testFeature;
    }

    public int FaceCmp(Bitmap bitmap, int width, int height, float[] feature, double threshold) {
        return testMatch;
    }
}
