/*
 * Accepts an insertion into an edit field only if every char is in the range U+4E00–U+9FA5.
 * Otherwise it rejects the whole insertion and shows a toast.
 */
package com.telneria.core.utils;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

public class ZsInputFilter implements InputFilter {
    private int maxValue;
    private Activity mActivity;

    public ZsInputFilter(int maxValue,Activity activity) {
        this.maxValue = maxValue;
        this.mActivity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!isChinese(source.charAt(i))) {
                Toast.makeText(mActivity, "只能输入中文", Toast.LENGTH_SHORT).show();
                // An empty string discards the entire inserted text, even if only one char fails
                // the check.
                return "";
            }
            Log.e("hrm_test", "source = " + source);
            if(source.length() >  maxValue){
                Toast.makeText(mActivity, "最多只能输入"+maxValue+"个汉字", Toast.LENGTH_SHORT).show();
            }
        }
        // Null keeps the inserted text as typed.
        return null;
    }

    // 根据Unicode编码判断中文汉字
    public static boolean isChinese(char c) {
        // Tests a single UTF-16 char, so chars outside the basic plane, which arrive as surrogate
        // halves, never match.
        return String.valueOf(c).matches("[\\u4e00-\\u9fa5]");
    }
}
