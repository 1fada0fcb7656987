/*
 * Fills a dialog of title, message, cancel and confirm views. They come either from a bound
 * layout, looked up by resource id name, or from a layout built in code when bindLayoutId is 0.
 * The setters only store values; initPopupContent applies them to whichever views were found and
 * skips any that are missing. Cancel dismisses after calling its listener; confirm dismisses only
 * when popupInfo.autoDismiss is true. getCancelTextView and getConfirmTextView call createContent
 * before returning their field.
 */
package com.telneria.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xpopup.core.CenterPopupView;
import com.telneria.xpopup.interfaces.OnCancelListener;
import com.telneria.xpopup.interfaces.OnConfirmListener;

/**
 * A title, a message and cancel/confirm buttons. A bound layout (bindLayoutId) is used instead of
 * the built-in one; it names its views tv_title, tv_content, tv_cancel and tv_confirm.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;

    /**
     * A bindLayoutId of 0 selects the layout from buildDefault; any value is also returned by
     * getImplLayoutId.
     */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancel(boolean hide) {
        this.isHideCancel = hide;
        return this;
    }

    /**
     * tv_cancel is assigned in initPopupContent (or directly, being public) and is null until
     * then.
     */
    public TextView getCancelTextView() {
        createContent();
        return tv_cancel;
    }

    public TextView getConfirmTextView() {
        createContent();
        return tv_confirm;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        // With a bound layout, a name missing from the app's resources, or not found in the
        // inflated content, leaves that field null, and the steps for it below are skipped.
        if (bindLayoutId != 0) {
            tv_title = find("tv_title");
            tv_content = find("tv_content");
            tv_cancel = find("tv_cancel");
            tv_confirm = find("tv_confirm");
        } else {
            buildDefault();
        }
        if (tv_title != null) {
            tv_title.setText(title);
            // A null or empty title hides the title view, so a message-only dialog shows no blank
            // title row.
            tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tv_content != null) tv_content.setText(content);
        if (tv_cancel != null) {
            // An empty cancelText keeps the view's own text: the bound layout's, or the platform
            // cancel string in the built-in layout.
            if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);
            tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tv_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) cancelListener.onCancel();
                    dismiss();
                }
            });
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tv_confirm.setText(confirmText);
            tv_confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) confirmListener.onConfirm();
                    // With autoDismiss false the popup stays open after confirm unless something
                    // else dismisses it.
                    if (popupInfo.autoDismiss) dismiss();
                }
            });
        }
    }

    private TextView find(String idName) {
        // getIdentifier returns 0 when the app's package has no id of that name, which becomes
        // null here.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (TextView) contentContainer.findViewById(id);
    }

    private void buildDefault() {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        tv_title = text(18, Color.BLACK);
        tv_content = text(15, Color.DKGRAY);
        box.addView(tv_title);
        box.addView(tv_content);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tv_cancel = text(15, Color.GRAY);
        tv_cancel.setText(android.R.string.cancel);
        tv_confirm = text(15, 0xFF3770EB);
        tv_confirm.setText(android.R.string.ok);
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        box.addView(buttons);
        // The box is 4/5 of the display width; e.g. 1080 px gives 864 px.
        contentContainer.addView(box, new LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 4 / 5, LayoutParams.WRAP_CONTENT));
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        // TextView.setTextSize(float) takes the value in sp.
        view.setTextSize(sp);
        view.setTextColor(color);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
