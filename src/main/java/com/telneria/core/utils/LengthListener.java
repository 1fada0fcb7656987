/*
 * Limits how many chars an edit field can hold by trimming each insertion to the space left and
 * showing a toast when no space remains.
 */
package com.telneria.core.utils;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

public class LengthListener implements InputFilter {
    private final int mMax;
    private Activity mActivity;

    public LengthListener(int max, Activity activity) {
        mMax = max;
        mActivity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is the max minus the text kept after the replaced range. For example, with max
        // 10, a current length of 8 and nothing replaced, keep is 2.
        int keep = mMax - (dest.length() - (dend - dstart));
        Log.e("hrm_test", "keep =  " + keep);

        if (keep <= 0) {
            Toast.makeText(mActivity, "最多只能输入"+mMax+"个汉字", Toast.LENGTH_SHORT).show();
            return "";
        } else if (keep >= end - start) {
            // A null return tells the framework to accept the source unchanged.
            return null; // keep original
        } else {
            // This converts keep into an end index within source. If that end would fall just
            // after a high surrogate, it moves back by one so that a pair is not split.
            keep += start;
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMax() {
        return mMax;
    }

}
