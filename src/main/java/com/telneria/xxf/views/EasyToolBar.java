/*
 * The constructor builds three children in code: the back text, the title centred in the frame,
 * and a right-hand LinearLayout holding the right image and then the right text, both hidden.
 * onFinishInflate then looks at the first child from the layout file. If it is a TextView or an
 * ImageView, it moves out of the frame and into the right-hand row in place of the matching
 * built-in view. The mRight fields follow the swap, so setRightTitle, setRightImage and the
 * getters act on whichever view now holds that place.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xxf.R;

/**
 * The title bar of the CRM's pages: a back button (id crm_btn_back, handled by the page), the
 * title in the middle, and a text (crm_tv_right) and an image (crm_iv_right) on the right that a
 * page may show. A view that the layout puts inside the bar (a page's save button, with the id the
 * page listens on) stands in the place of the right text; an image put inside the bar (a page's edit
 * button) stands in the place of the right image.
 */
public class EasyToolBar extends FrameLayout {

    private final TextView mBtnBackView;
    private final TextView mTitleView;
    /**
     * Not final, because onFinishInflate may replace it with the layout's view.
     */
    private TextView mRightTextView;
    private ImageView mRightImageView;

    public EasyToolBar(Context context) {
        this(context, null);
    }

    public EasyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        int padding = dp(12);
        mBtnBackView = new TextView(context);
        mBtnBackView.setId(R.id.crm_btn_back);
        mBtnBackView.setText("\u2039");
        mBtnBackView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mBtnBackView.setTextColor(Color.parseColor("#FF1D1E1F"));
        mBtnBackView.setGravity(Gravity.CENTER);
        mBtnBackView.setPadding(padding, 0, padding, 0);
        // It is 48dp tall and centred vertically at the start, the same height as the right-hand
        // row and the bar's minimum height.
        addView(mBtnBackView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.parseColor("#FF1D1E1F"));
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // A long title stops at 220dp and ends in an ellipsis.
        mTitleView.setMaxWidth(dp(220));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightImageView = new ImageView(context);
        mRightImageView.setId(R.id.crm_iv_right);
        // Stays hidden until setRightImage is called, and the text below stays hidden until
        // setRightTitle is called.
        mRightImageView.setVisibility(GONE);
        right.addView(mRightImageView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mRightTextView = new TextView(context);
        mRightTextView.setId(R.id.crm_tv_right);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setTextColor(Color.parseColor("#FF2080ED"));
        mRightTextView.setPadding(padding, 0, 0, 0);
        mRightTextView.setVisibility(GONE);
        right.addView(mRightTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        right.setPadding(0, 0, padding, 0);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
        setMinimumHeight(height);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children inflated from the layout are added after the three built here, so index 3 is
        // the first of them, and only that one is moved. The TextView test comes first, so a
        // Button, being a TextView, takes the text's place.
        if (getChildCount() > 3 && getChildAt(3) instanceof TextView) {
            TextView own = (TextView) getChildAt(3);
            removeView(own);
            LinearLayout right = (LinearLayout) mRightTextView.getParent();
            right.removeView(mRightTextView);
            // Takes over the built-in text's left padding, so the gap after the image stays the
            // same.
            own.setPadding(mRightTextView.getPaddingLeft(), 0, 0, 0);
            right.addView(own, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // From here on, setRightTitle and getRightTextView act on the page's view, which keeps
            // its own id.
            mRightTextView = own;
        } else if (getChildCount() > 3 && getChildAt(3) instanceof ImageView) {
            ImageView own = (ImageView) getChildAt(3);
            removeView(own);
            LinearLayout right = (LinearLayout) mRightImageView.getParent();
            int at = right.indexOfChild(mRightImageView);
            right.removeView(mRightImageView);
            // Reuses the same index and the 24dp layout params, so the page's image sits where the
            // built-in one was and at the same size.
            right.addView(own, at, mRightImageView.getLayoutParams());
            mRightImageView = own;
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 48dp at density 1.33 is 63.84, and adding 0.5 before the
        // cast gives 64 where truncation alone would give 63.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** Shows the text on the right. */
    public void setRightTitle(CharSequence title) {
        mRightTextView.setText(title);
        mRightTextView.setVisibility(VISIBLE);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    /** Shows image on the right. */
    public EasyToolBar setRightImage(int resId) {
        mRightImageView.setImageResource(resId);
        mRightImageView.setVisibility(VISIBLE);
        return this;
    }

    public TextView getBtnBackView() {
        return mBtnBackView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }
}
