package com.drasafen.android.widget.pwd.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The pay password box: one mark per digit typed, up to six.
 */
public class JuhePayPwdTextView extends AppCompatTextView {

    private static final int PWD_MAX_LENGTH = 6;

    public JuhePayPwdTextView(Context context) {
        super(context);
    }

    public JuhePayPwdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPwdMaxLength() {
        return PWD_MAX_LENGTH;
    }
}
