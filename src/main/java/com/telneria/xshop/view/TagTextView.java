package com.telneria.xshop.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A goods name led by its tag (the channel, say), the tag in white on the mall's colour. */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, String tag) {
        SpannableStringBuilder text = new SpannableStringBuilder(tag == null ? "" : tag);
        int end = text.length();
        text.setSpan(new BackgroundColorSpan(Color.parseColor("#7682FD")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(" ").append(content == null ? "" : content);
        setText(text);
    }
}
