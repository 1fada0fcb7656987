/*
 * Shows a confirmation dialog centered on screen with a title, a message and up to two text
 * buttons. The constructor inflates the layout, wires both buttons to this dialog's own click
 * handler and sizes the window. Callers then configure it through chained setters, and each tap is
 * routed to the listener stored for that button. Changing either button's visibility also
 * recomputes whether the divider between the buttons is shown.
 */
package com.telneria.xfete.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrenex.slutils.PixUtils;
import com.telneria.xfete.R;

public class LocationConfirmDialog extends Dialog implements View.OnClickListener {
    public OnButtonClickListener mLeftButtonListener, mRightButtonListener;
    public TextView mTvTitle, mTvContent, mTvBtnLeft, mTvBtnRight;
    public View mDividerBtn;

    /**
     * Uses the two-argument constructor with cancelable set to true, so back-press cancelling is
     * on by default.
     */
    public LocationConfirmDialog(Context context) {
        this(context, true);
    }

    public LocationConfirmDialog(Context context, boolean cancelable) {
        super(context, R.style.xfete_CommonDialogStyle);
        this.setCancelable(cancelable);
        initViews(context);
    }

    /**
     * Runs once from the constructor, so every view field is filled before any setter can be
     * called.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_location_confirm, null);
        mTvTitle = view.findViewById(R.id.dialog_location_confirm_tv_title);
        mTvContent = view.findViewById(R.id.dialog_location_confirm_tv_content);
        mTvBtnLeft = view.findViewById(R.id.dialog_location_confirm_tv_btn_left);
        mTvBtnRight = view.findViewById(R.id.dialog_location_confirm_tv_btn_right);
        mDividerBtn = view.findViewById(R.id.dialog_location_confirm_divider_btn);
        mTvBtnLeft.setOnClickListener(this);
        mTvBtnRight.setOnClickListener(this);
        this.setContentView(view);
        // The window attributes are changed after setContentView so that they apply to the window
        // that now holds the inflated layout.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is 72% of the screen width, and the cast drops the fraction: a 1080 px screen
        // gives 777 px (from 777.6).
        params.width = (int) (PixUtils.screenWidth() * 0.72);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }

    /**
     * Only the two button views are registered here, and the matching listener is called without a
     * null check, so each visible button needs its listener set before it can be tapped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_location_confirm_tv_btn_left) {
            mLeftButtonListener.onClick(this);
        } else if (v.getId() == R.id.dialog_location_confirm_tv_btn_right) {
            mRightButtonListener.onClick(this);
        }
    }

    /**
     * Each setter returns this so calls can be chained before show().
     */
    public LocationConfirmDialog setTitleText(CharSequence text) {
        mTvTitle.setText(text);
        return this;
    }

    public LocationConfirmDialog setTitleVisibility(int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }

    public LocationConfirmDialog setContentText(CharSequence text) {
        mTvContent.setText(text);
        return this;
    }

    public LocationConfirmDialog setContentTextGravity(int gravity) {
        mTvContent.setGravity(gravity);
        return this;
    }

    public LocationConfirmDialog setLeftButtonText(CharSequence text) {
        mTvBtnLeft.setText(text);
        return this;
    }

    public LocationConfirmDialog setLeftButtonClickListener(OnButtonClickListener listener) {
        mLeftButtonListener = listener;
        return this;
    }

    /**
     * The divider is recomputed because its visibility depends on both buttons.
     */
    public LocationConfirmDialog setLeftButtonVisibility(int visibility) {
        mTvBtnLeft.setVisibility(visibility);
        switchDividerVisibility();
        return this;
    }

    public LocationConfirmDialog setRightButtonText(CharSequence text) {
        mTvBtnRight.setText(text);
        return this;
    }

    public LocationConfirmDialog setRightButtonClickListener(OnButtonClickListener listener) {
        mRightButtonListener = listener;
        return this;
    }

    public LocationConfirmDialog setRightButtonVisibility(int visibility) {
        mTvBtnRight.setVisibility(visibility);
        switchDividerVisibility();
        return this;
    }

    /**
     * Only GONE hides the divider, so an INVISIBLE button still keeps it visible. For example,
     * left INVISIBLE and right VISIBLE gives VISIBLE.
     */
    private void switchDividerVisibility() {
        int dividerVisibility;
        if (mTvBtnLeft.getVisibility() != View.GONE
                && mTvBtnRight.getVisibility() != View.GONE) {
            dividerVisibility = View.VISIBLE;
        } else {
            dividerVisibility = View.GONE;
        }
        mDividerBtn.setVisibility(dividerVisibility);
    }

    /**
     * The listener receives the dialog so that it can dismiss or reconfigure it.
     */
    public interface OnButtonClickListener {
        void onClick(LocationConfirmDialog dialog);
    }
}
