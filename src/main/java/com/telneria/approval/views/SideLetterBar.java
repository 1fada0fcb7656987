/*
 * Draws the 27 entries in equal bands down its height and maps a touch's vertical position to a
 * band; reaching a new band notifies the listener and fills the overlay, and lifting or cancelling
 * hides the overlay and forgets the band. The listener and the overlay are both optional.
 */
package com.telneria.approval.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the city list: touching a letter reports it and shows it in the overlay.
 * The first entry stands for the hot cities at the top of the list.
 */
public class SideLetterBar extends View {

    /**
     * Order matters: the band number of a touch is the index into this array.
     */
    public static final String[] b = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView overlay;
    /**
     * Band last reported, or -1 between touches, so the same letter is reported again on the next
     * press.
     */
    private int choose = -1;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float each = getHeight() / (float) b.length;
        for (int i = 0; i < b.length; i++) {
            // The baseline sits a third of the text size below each band's centre, which roughly
            // centres the glyphs; at 540 px height each band is 20 px and the first centre is at
            // 10.
            canvas.drawText(b[i], getWidth() / 2f, each * i + each / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540 and y 100 give 100 / 540 × 27 = 5, the entry "E"; a y just above the
        // top truncates to 0.
        int index = (int) (event.getY() / getHeight() * b.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return true;
        }
        if (index != choose && index >= 0 && index < b.length) {
            choose = index;
            if (listener != null) {
                listener.onLetterChanged(b[index]);
            }
            if (overlay != null) {
                overlay.setText(b[index]);
                overlay.setVisibility(VISIBLE);
            }
        }
        return true;
    }
}
