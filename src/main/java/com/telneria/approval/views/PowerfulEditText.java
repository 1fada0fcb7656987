/*
 * Wraps the platform text watcher so callers implement the nested listener instead; each call to
 * addTextListener adds one more watcher, so listeners stack and every one of them gets each edit.
 */
package com.telneria.approval.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box that reports its edits to a TextListener.
 */
public class PowerfulEditText extends AppCompatEditText {

    /** The three moments of an edit, as TextWatcher has them. */
    public interface TextListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public PowerfulEditText(Context context) {
        super(context);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The anonymous watcher captures the listener; there is no matching remove, and a null
     * listener throws only at the first edit.
     */
    public void addTextListener(TextListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Arguments are forwarded in the order the watcher receives them, so start, count
                // and after keep their platform meaning.
                listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }
}
