/*
 * Builds a two-button dialog from xtravel_dialog_common with chained setters. Each method writes a
 * text or click listener onto one view of the layout and returns this, so calls can be strung
 * together before the dialog is shown.
 */
package com.telneria.xtravel.widget;

import android.content.Context;
import android.view.View;

import com.obrenex.slui.dialog.BaseDialog;
import com.telneria.xtravel.R;

public class XTravelCommonDialog extends BaseDialog {


    public XTravelCommonDialog(Context context) {
        super(context, R.layout.xtravel_dialog_common);
    }

    public XTravelCommonDialog title(CharSequence title) {
        setText(R.id.tvTitle, title);
        return this;
    }

    public XTravelCommonDialog content(CharSequence text) {
        setText(R.id.tvContent, text);
        return this;

    }

    /**
     * Sets the label only; attach a handler with leftButtonClick or the two-argument form.
     */
    public XTravelCommonDialog leftButton(CharSequence text) {
        setText(R.id.tvLeftButton, text);
        return this;
    }

    public XTravelCommonDialog leftButton(CharSequence text, View.OnClickListener listener) {
        setText(R.id.tvLeftButton, text);
        onClick(R.id.tvLeftButton, listener);
        return this;
    }


    /**
     * Right-hand counterpart of leftButton, writing tvRightButton; rightButtonClick adds the
     * handler.
     */
    public XTravelCommonDialog RightButton(CharSequence text) {
        setText(R.id.tvRightButton, text);
        return this;

    }

    public XTravelCommonDialog RightButton(CharSequence text, View.OnClickListener listener) {
        setText(R.id.tvRightButton, text);
        onClick(R.id.tvRightButton, listener);
        return this;
    }

    public XTravelCommonDialog leftButtonClick(View.OnClickListener listener) {
        onClick(R.id.tvLeftButton, listener);
        return this;
    }

    public XTravelCommonDialog rightButtonClick(View.OnClickListener listener) {
        onClick(R.id.tvRightButton, listener);
        return this;
    }
}
