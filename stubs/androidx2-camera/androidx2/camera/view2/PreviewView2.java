// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. The view a preview would show in.
package androidx2.camera.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx2.camera.core2.Preview2;

public class PreviewView2 extends FrameLayout {
    private final Preview2.SurfaceProvider surfaceProvider = new Preview2.SurfaceProvider() {
    };

    public PreviewView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview2.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The frame on show: none, as nothing is previewed. */
    public android.graphics.Bitmap getBitmap() {
        return null;
    }
}
