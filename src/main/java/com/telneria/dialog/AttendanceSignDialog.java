/*
 * Popup window holding a DrawView signature canvas with a title, a hint, and confirm, close and
 * extend buttons. The constructor inflates the layout, looks up the views, then wires the clicks;
 * confirm and extend hand the dialog and the DrawView to listeners set later through chainable
 * setters. The hint disappears once drawing starts, and type and signPath choose the mode and an
 * optional preloaded signature image.
 */
package com.telneria.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.GlideUtil;
import com.byox.drawview.views.DrawView;

import razerdp.basepopup.BasePopupWindow;

public class AttendanceSignDialog extends BasePopupWindow implements DrawView.OnDrawViewListener {

    private ImageView mIvClose;

    private Button mButton;

    private DrawView mDrawView;

    private TextView titleText,mTvHint;

    private ImageView signImg;

    /**
     * Read at click time, so it can be set after construction; while it is null, confirm clicks do
     * nothing.
     */
    private OnButtonClickListener mButtonClickListener;

    /**
     * Same rule as the confirm listener: while it is null, extend clicks do nothing.
     */
    private OnExtendClickListener mOnExtendClickListener;

    public View onCreateContentView() {
        return createPopupById(R.layout.attendance_sign_dialog);
    }

    private ImageView mIvExtend;

    /**
     * Must run after setContentView, because every lookup searches the popup's content view.
     */
    private void findViewById() {
        titleText = findViewById(R.id.title_text);
        signImg = findViewById(R.id.sign_img);
        mButton = findViewById(R.id.ensure_button);
        mDrawView = (DrawView) findViewById(R.id.sign_draw_view);
        mTvHint = findViewById(R.id.hint_text);
        mIvClose = findViewById(R.id.close_button);
        mIvExtend = findViewById(R.id.extend_button);
    }

    @Override
    public void onRequestText() {

    }

    @Override
    public void onStartDrawing() {
        // The hint is hidden at the first stroke and is never shown again by this class.
        mTvHint.setVisibility(View.GONE);
    }

    @Override
    public void onEndDrawing() {

    }

    @Override
    public void onClearDrawing() {

    }

    @Override
    public void onAllMovesPainted() {

    }

    /**
     * type 为 1 时隐藏确认按钮和提示，签名图片可点击；
     * signPath 不为空时加载已有签名图片
     * */
    public AttendanceSignDialog(Context context,int type,String signPath) {
        // The content view has to be set before findViewById, or every view reference stays unset.
        super(context); setContentView(onCreateContentView());
        findViewById();
        // Registering this class as the draw listener is what lets onStartDrawing hide the hint.
        mDrawView.setOnDrawViewListener(this);
        mIvClose.setOnClickListener(view -> dismiss());
        mButton.setOnClickListener(view -> {
            if (mButtonClickListener != null && mDrawView != null) {
                mButtonClickListener.onButtonClick(this, mDrawView);
            }
        });
        mIvExtend.setOnClickListener(view -> {
            if (mOnExtendClickListener != null && mDrawView != null) {
                mOnExtendClickListener.onExtendClick(this, mDrawView);
            }
        });
        // Any type other than 1, for example 0, keeps the confirm button and hint visible and
        // leaves the image not clickable.
        mButton.setVisibility(type == 1 ? View.GONE :View.VISIBLE);
        titleText.setText(type == 1 ? "签名":"签名确认");
        mTvHint.setVisibility(type == 1 ? View.GONE:View.VISIBLE);
        signImg.setClickable(type == 1);

        // A null or empty signPath leaves signImg without an image.
        if(!TextUtils.isEmpty(signPath)){
            GlideUtil.loadImage(context,signPath,signImg,0,0);
        }

    }




    //其他方法直接通过pop对象调用即可
    public AttendanceSignDialog setOnButtonClick(OnButtonClickListener listener) {
        // Returns this so the setters can be chained right after the constructor.
        mButtonClickListener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        void onButtonClick(AttendanceSignDialog dialog, DrawView drawView);
    }


    //其他方法直接通过pop对象调用即可
    public AttendanceSignDialog setOnExtendClick(OnExtendClickListener listener) {
        mOnExtendClickListener = listener;
        return this;
    }

    public interface OnExtendClickListener {
        void onExtendClick(AttendanceSignDialog dialog, DrawView drawView);
    }



}
