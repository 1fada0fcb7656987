/*
 * Hosts the inflated four-wheel layout and draws two divider lines across it that frame the middle
 * row, placed using the month wheel's item height and wheel size. The constructor inflates the
 * layout, creates the paint and finds the month wheel, which dispatchDraw needs on every draw.
 */
package com.telneria.xfete.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telneria.xfete.R;

public class WheelLinearLayout extends LinearLayout {

    public Paint mCommonDividerPaint;
    public WheelView day;
    public WheelView hour;
    public WheelView min;
    public WheelView month;

    public WheelLinearLayout(Context context) {
        this(context, null);
    }

    public WheelLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, then added as this layout's only child.
        View linearLayout = LayoutInflater.from(context).inflate(R.layout.xfete_common_wheellinearlayout, null);
        addView(linearLayout);
        initPramas(context);
        month = (WheelView) linearLayout.findViewById(R.id.month_wheelview);
    }

    private void initPramas(Context context) {
        // 画笔
        mCommonDividerPaint = new Paint();
        // A light grey, 1-pixel stroke for the dividers.
        mCommonDividerPaint.setColor(Color.parseColor("#FFDDDDDD"));
        mCommonDividerPaint.setStrokeWidth(1);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first, so the lines sit on top of the wheels. The upper line is at item
        // height times half the wheel size and the lower line one item height below it, so
        // together they frame the selected row across the measured width.
        super.dispatchDraw(canvas);
        // 绘制对应的横线
        canvas.drawLine(0, month.getmItemH() * (month.getmWheelSize() / 2), getMeasuredWidth(), month.getmItemH() * (month.getmWheelSize() / 2), mCommonDividerPaint);
        canvas.drawLine(0, month.getmItemH() * (month.getmWheelSize() / 2 + 1), getMeasuredWidth(), month.getmItemH() * (month.getmWheelSize() / 2 + 1), mCommonDividerPaint);
    }
}
