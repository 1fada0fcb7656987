package com.telneria.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal progress bar that writes its percentage in its middle. */
public class TextProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#FF34363B"));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The text drawn on the bar, e.g. 45 of 100 gives "45%". */
    String getProgressText() {
        int max = getMax();
        return (max <= 0 ? 0 : getProgress() * 100 / max) + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getProgressText();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, (getWidth() - bounds.width()) / 2f, (getHeight() + bounds.height()) / 2f, textPaint);
    }
}
