/*
 * A popup where the user draws a signature on a DrawView, which is then handed back to the caller.
 * The constructor inflates the layout, looks up each view, and wires the close, confirm and extend
 * clicks. Confirm and extend pass the dialog and the DrawView to listeners set afterwards through
 * the chained setters, so those clicks do nothing until a listener is set. The type argument
 * decides whether the hint and confirm button are shown, and a non-empty image path loads an image
 * into the preview.
 */
package com.telneria.approval.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.utils.GlideHelper;
import com.byox.drawview.views.DrawView;

import razerdp.basepopup.BasePopupWindow;

public class CommonSignDialog extends BasePopupWindow implements DrawView.OnDrawViewListener {

    private TextView             titleText;
    private ImageView            signImg;
    private Button               mButton;
    private DrawView             mDrawView;
    private TextView             mTvHint;
    private ImageView            mIvClose;
    /**
     * Both listeners may stay null, and each click handler checks for that before calling.
     */
    private OnButtonClickListener mButtonClickListener;
    private OnExtendClickListener mOnExtendClickListener;
    private ImageView mIvExtend;

    public View onCreateContentView() {
        return createPopupById(R.layout.common_sign_dialog);
    }

    public CommonSignDialog(Context context, int mType, String imgPath) {
        // setContentView must run before the findViewById calls below, because they search the
        // layout it inflates.
        super (context); setContentView(onCreateContentView());
        titleText = (TextView) findViewById(R.id.title_text);
        signImg = (ImageView) findViewById(R.id.sign_img);
        mButton = (Button) findViewById(R.id.sign_ensure_button);
        mDrawView = (DrawView) findViewById(R.id.sign_draw_view);
        mTvHint = (TextView) findViewById(R.id.hint_text);
        mIvClose = (ImageView) findViewById(R.id.close_button);
        mIvExtend = (ImageView) findViewById(R.id.extend_button);
        // Registering this dialog as the draw listener lets onStartDrawing hide the hint once the
        // first stroke begins.
        mDrawView.setOnDrawViewListener(this);
        mIvClose.setOnClickListener(view -> dismiss());
        mButton.setOnClickListener(view -> {
            if (mButtonClickListener != null && mDrawView !=null) {
                mButtonClickListener.onButtonClick(this, mDrawView);
            }
        });
        mIvExtend.setOnClickListener(view -> {
            if (mOnExtendClickListener != null && mDrawView !=null) {
                mOnExtendClickListener.onExtendClick(this, mDrawView);
            }
        });
        // Type 1 uses the first title, hides the hint and confirm button, and makes the image
        // clickable; any other value, for example 2, shows the hint and button and leaves the
        // image unclickable.
        titleText.setText(mType == 1 ? "签名" : "签名确认");
        mTvHint.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
        mButton.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
        signImg.setClickable(mType == 1);
        // A null or empty path skips loading, so the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(imgPath)) {
            GlideHelper.INSTANCE.loadImage(context, imgPath, signImg, 0, 0);
        }
    }

    @Override
    public void onStartDrawing() {
        // In type 1 the hint is already gone, so this only has a visible effect in the other mode.
        mTvHint.setVisibility(View.GONE);
    }

    /**
     * Returns this so the setters can be chained straight after construction.
     */
    public CommonSignDialog setOnButtonClick(OnButtonClickListener buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
        return this;
    }

    public CommonSignDialog setOnExtendClick(OnExtendClickListener onExtendClickListener) {
        this.mOnExtendClickListener = onExtendClickListener;
        return this;
    }

    public interface OnButtonClickListener {
        void onButtonClick(CommonSignDialog signDialog, DrawView drawView);
    }
    public interface OnExtendClickListener {
        void onExtendClick(CommonSignDialog signDialog, DrawView drawView);
    }

    /**
     * The remaining DrawView callbacks are required by the interface but do nothing here.
     */
    @Override
    public void onClearDrawing() {

    }

    @Override
    public void onEndDrawing() {

    }

    @Override
    public void onRequestText() {

    }

    @Override
    public void onAllMovesPainted() {

    }
}
