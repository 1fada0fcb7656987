/*
 * Limits typing to amounts with at most two decimals. Before each edit is applied, the filter
 * builds the text as it would become and keeps the edit only if that whole text matches the
 * pattern. getMoney then hands back the trimmed text, with no number conversion.
 */
package com.telneria.xinyou.uikit.ui.im.transfer.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An amount field: digits with at most two decimals; {@link #getMoney()} is the amount as typed. */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text after the edit: what lies before the replaced range, the new
                // characters, then what lies after it. Typing "5" into "12.34" gives "12.345".
                String next = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                // Returning null lets the edit through unchanged, and "" drops it. "12.34" and ""
                // pass. "12.345" fails, so the typed "5" is dropped. A lone "." or ".5" also
                // passes, because the digits before the point may be empty.
                return next.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }

    public String getMoney() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
