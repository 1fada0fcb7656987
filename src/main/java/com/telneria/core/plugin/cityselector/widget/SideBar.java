/*
 * Draws the static list b as a vertical column of letters and turns a touch's height into one of
 * them. onDraw splits the view's height into b.size() equal cells, one per letter. onTouchEvent
 * maps the finger's y to the same cell, reports that letter to the listener and shows it in
 * textDialog until the finger lifts. Because b is static, every SideBar reads the same list, and
 * it must be filled before the view draws or is touched.
 */
package com.telneria.core.plugin.cityselector.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside the city list. {@link #b} holds the letters shown, top to bottom; a
 * touch reports the letter under the finger and shows it in the text view given.
 */
public class SideBar extends View {
    public static List<String> b = new ArrayList<>();

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#34363B"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, converted to pixels with the font scale so the letters follow the user's text
        // size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.isEmpty()) return;
        // With a height of 520 px and 26 letters, each cell is 20 px. Adding a third of the text
        // size to the cell's middle lowers the baseline so the glyph looks vertically centred.
        float cell = (float) getHeight() / b.size();
        for (int i = 0; i < b.size(); i++) {
            canvas.drawText(String.valueOf(b.get(i)), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or no height, the touch is still consumed but nothing is reported, which
        // also avoids dividing by zero.
        if (b.isEmpty() || getHeight() == 0) return true;
        // This uses the same cells as onDraw. For example, y = 130 on a 520 px bar with 26 letters
        // gives 6.5, truncated to 6, the seventh letter.
        int index = (int) (event.getY() / getHeight() * b.size());
        // Lifting or cancelling only hides the pop-up letter. The last letter reported stays as it
        // was.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (textDialog != null) textDialog.setVisibility(View.GONE);
            return true;
        }
        if (index >= 0 && index < b.size()) {
            String letter = b.get(index);
            if (listener != null) listener.onTouchingLetterChanged(letter);
            if (textDialog != null) {
                textDialog.setText(letter);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }
}
