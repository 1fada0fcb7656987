// Stand-in for IDCardCamera (com.github.wildma:IDCardCamera, not served; a camera): the ID-card photo screen. There is no
// camera screen here: openCamera takes no photo, so no result comes back.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x14;
    public static final String IMAGE_PATH = "image_path";

    private IDCardCamera() {
    }

    public static IDCardCamera create(Context context) {
        return new IDCardCamera();
    }

    public void openCamera(int type) {
    }

    public static String getImagePath(Intent data) {
        return data == null ? "" : data.getStringExtra(IMAGE_PATH);
    }
}
