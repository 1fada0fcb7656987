package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch; tells its listener each time the user or the code changes it. */
public class SlideButton extends SwitchCompat {

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isChecked);
    }

    private SlideButtonOnCheckedListener mListener;

    public SlideButton(Context context) {
        super(context);
        init();
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnCheckedChangeListener((button, checked) -> {
            if (mListener != null) mListener.onCheckedChangeListener(checked);
        });
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        mListener = listener;
    }

    /** The larger switch (form rows of type 13). */
    public void setBigCircle() {
        setScaleX(1.2f);
        setScaleY(1.2f);
    }
}
