// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed (unless a test sets a frame), captured or recorded. The view a preview would show in.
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

    private static android.graphics.Bitmap testFrame;

    /** For tests: the frame the camera shows (none until set). */
    public static void setTestFrame(android.graphics.Bitmap frame) {
        testFrame = frame;
    }

    /** A copy of the frame on show: none, as nothing is previewed, unless a test has set one. */
    public android.graphics.Bitmap getBitmap() {
        return testFrame == null ? null : testFrame.copy(testFrame.getConfig(), false);
    }
}
