/*
 * A popup with two tappable texts, stacked vertically. Each tap is forwarded, with the tapped
 * view, to the listener set through setOnItemClickListener. The listener is looked up when the tap
 * happens, so it may be set or replaced after construction. Taps with no listener do nothing.
 */
package com.telneria.attendance.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The menu of a clock-in row: clock in again for this stage, or apply (for a missed or late
 * clock-in). Each choice goes to the listener with the tapped view.
 */
public class PunchingPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void punchingOnClick(View view);

        void applyOnClick(View view);
    }

    /**
     * Read at click time, not when the lambdas are made, so a null listener simply ignores taps.
     */
    private OnItemClickListener mListener;

    public PunchingPopupWindow(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item(activity, "更新打卡", v -> {
            if (mListener != null) mListener.punchingOnClick(v);
        }));
        content.addView(item(activity, "申请", v -> {
            if (mListener != null) mListener.applyOnClick(v);
        }));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with the background drawable let a tap outside
        // the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView item(Activity activity, String text, View.OnClickListener click) {
        TextView view = new TextView(activity);
        // 12dp in pixels: the vertical padding is 12dp and the horizontal 24dp. At density 3 these
        // are 36px and 72px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(text);
        view.setOnClickListener(click);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
