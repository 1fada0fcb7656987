/*
 * Pinch zoom scales the whole view, not its image matrix. Once enable is called, every touch goes
 * to a ScaleGestureDetector whose onScale multiplies the shared scale field and applies it.
 * animaTo uses the view animator to move and scale toward a target rectangle, then snaps back to
 * normal and runs the callback. It also resets scale, so the next pinch starts from 1.
 */
package com.telneria.gwyc.comm.lib.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be pinch-zoomed (1x to 4x) once enabled, and animated back to where it was
 * shown before (animaTo).
 */
public class PhotoView extends AppCompatImageView {

    private boolean enabled;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Kept within 1 to 4: at 3, a factor of 1.5 gives 4.5, which is stored as 4.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    /** Animates to the place info describes (or back to its normal size without one), then runs callback. */
    public void animaTo(Info info, Runnable callback) {
        float targetX = 1f;
        float targetY = 1f;
        float dx = 0;
        float dy = 0;
        // The rect is read in the parent's coordinates, as getLeft and getTop are; a view that is
        // not laid out yet keeps the normal target.
        if (info != null && getWidth() > 0 && getHeight() > 0) {
            RectF r = info.rect;
            // Example: a 1000-pixel-wide view at left 0 and a 250-wide rect centred at 125 give
            // targetX 0.25 and dx -375.
            targetX = r.width() / getWidth();
            targetY = r.height() / getHeight();
            dx = r.centerX() - (getLeft() + getWidth() / 2f);
            dy = r.centerY() - (getTop() + getHeight() / 2f);
        }
        scale = 1f;
        animate().scaleX(targetX).scaleY(targetY).translationX(dx).translationY(dy).setDuration(250)
                .withEndAction(() -> {
                    // Resets the view to normal size and place once the animation ends, before the
                    // callback runs.
                    setScaleX(1f);
                    setScaleY(1f);
                    setTranslationX(0);
                    setTranslationY(0);
                    if (callback != null) {
                        callback.run();
                    }
                }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the gesture with this view, and super's touch handling never sees
        // it while zoom is enabled.
        return true;
    }
}
