/*
 * Colors @mentions inside a message's SpannableString in place. setupTextWithAtMsg only adds spans
 * to the string it is given and does not display it, so the caller must then show that string, for
 * example through setupTextWithEmoji.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.telneria.xinyoulib.common.bean.Contact;

import java.util.List;

/** A message's text, with its links and its @mentions marked. */
public class EmojSupportTextView extends QMUILinkTextView {

    /** Where the text is shown. */
    public enum EMOJI_USE_AREA {
        CHAT_ACTIVITY, CONVERSATION
    }

    public EmojSupportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks "@name" of each mentioned user, and "@所有人" when all are mentioned. */
    public void setupTextWithAtMsg(SpannableString text, List<Contact> ats, boolean self, boolean atAll) {
        // Searched once as plain text, so every mention is located in the original wording.
        String plain = text.toString();
        if (atAll) {
            mark(text, plain, "@所有人");
        }
        if (ats != null) {
            for (Contact contact : ats) {
                mark(text, plain, "@" + contact.getName());
            }
        }
    }

    private void mark(SpannableString text, String plain, String mention) {
        // indexOf finds only the first occurrence: a name mentioned twice is colored once, and a
        // name absent from the text is skipped.
        int at = plain.indexOf(mention);
        if (at >= 0) {
            // Blue #3D7EFF over exactly "@" plus the name, e.g. 3 characters for "@Li".
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#3D7EFF")), at, at + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setupTextWithEmoji(SpannableString text, EMOJI_USE_AREA area) {
        setText(text);
    }
}
