/*
 * Sends every touch to a GestureDetector first. A confirmed single tap goes to the listener with x
 * and y as fractions of the view's size. Events the detector does not consume go on to the normal
 * image view handling.
 */
package com.telneria.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that reports single taps, with their place, to an OnPhotoTapListener. */
public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener photoTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture and later
                // confirm a single tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) return false;
                // A zero width or height gives 0 instead of a division by zero; e.g. a tap at x
                // 150 in a 300 px wide view gives 0.5.
                float x = getWidth() == 0 ? 0 : e.getX() / getWidth();
                float y = getHeight() == 0 ? 0 : e.getY() / getHeight();
                photoTapListener.onPhotoTap(PhotoView.this, x, y);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
