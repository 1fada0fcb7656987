package com.telneria.xfh.ui.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.File;

/**
 * The front camera's preview for the face check, and the picture it takes. A camera device
 * can't run here: getPic takes nothing, so save stays null and the page gets no picture.
 */
public class CameraPreview extends SurfaceView {
    /** The picture taken, or null. */
    public File save;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a picture into save (nothing here: there is no camera). */
    public void getPic() {
    }

    public void releaseCamera() {
    }
}
