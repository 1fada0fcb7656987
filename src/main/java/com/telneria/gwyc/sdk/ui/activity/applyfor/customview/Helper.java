/*
 * Wraps one root view and fills its children, found by id, with text, hints, images or a red
 * leading asterisk, and also holds any tag object. Every setter looks the child up under the root.
 * It does nothing if the child is absent or is the wrong widget type. It catches and prints any
 * exception, so one bad id never stops the rest of a layout from being filled.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.customview;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;

/**
 * 作用: 调整与管理布局工具,一次设置一个属性,添加tag
 **/
public class Helper {
    private View view;
    private Object tag;

    public Helper(View view) {
        this.view = view;
    }

    public View getView() {
        return this.view;
    }

    public View getView(int id) {
        return view.findViewById(id);
    }

    /**
     * Replaces the text outright, so call setIsShowRed after this, since that method builds on
     * whatever text is already shown.
     */
    public void addText(int id, String str) {
        View view1 = view.findViewById(id);
        if (view1 != null && view1 instanceof TextView) {
            try {
                ((TextView) view1).setText(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With b true, the text becomes "*" plus the old text and only the first character is colored
     * (span 0 to 1). For "Name", the result is a red "*" followed by "Name". Each call with true
     * adds another asterisk, and false leaves the text untouched.
     */
    public void setIsShowRed(int id, boolean b) {
        View view1 = view.findViewById(id);
        if (view1 != null && view1 instanceof TextView) {
            TextView textView = ((TextView) view1);
            if (b) {
                try {
                    Spannable spannableString = new SpannableString("*" + textView.getText().toString());
                    spannableString.setSpan(new ForegroundColorSpan(ColorTransformUtils.getColor(R.color.gwycsdk_color_ff5b60)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Besides setting the hint, an EditText gets its whole filter array replaced by a single
     * InputEmailLegalFilter, so any filter set on it earlier is dropped.
     */
    public void addHint(int id, String str) {
        View view1 = view.findViewById(id);
        if (view1 != null && view1 instanceof TextView) {
            try {
                ((TextView) view1).setHint(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (view1 instanceof EditText) {
                try {
                    ((EditText) view1).setFilters(new InputFilter[]{new InputEmailLegalFilter()});
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public void addImg(int id, int imgRID) {
        View view1 = view.findViewById(id);
        if (view1 != null && view1 instanceof ImageView) {
            try {
                ((ImageView) view1).setImageResource(imgRID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return this.tag;
    }
}
