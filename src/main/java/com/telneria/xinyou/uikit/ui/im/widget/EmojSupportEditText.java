package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telneria.xinyoulib.common.bean.Contact;

import java.util.List;

/** The chat's input: text with its @mentions. */
public class EmojSupportEditText extends AppCompatEditText {

    public EmojSupportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text; the mentioned users' names are part of it. */
    public void setupTextWithEmoji(SpannableString text, List<Contact> atUsers) {
        setText(text);
    }
}
