/*
 * Builds one wheel row in code: a FrameLayout holding a centred horizontal LinearLayout of fixed
 * height, which contains an image view hidden by default and a single-line text view. setText and
 * setImage fill the row, and the image takes space only after setImage makes it visible.
 */
package com.telneria.xfete.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xfete.wheelview.util.WheelUtils;

public class WheelItem extends FrameLayout {

    public TextView mText;
    public ImageView mImage;

    public WheelItem(Context context) {
        super(context);
        init();
    }

    public WheelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors build the children here, so a row made from XML and one made in code
     * look the same.
     */
    private void init() {
        LinearLayout wheel_text = new LinearLayout(getContext());
        // Width fills the parent while the height is fixed at 45 converted by WheelUtils.dip2px;
        // the padding of 20 is in raw pixels.
        FrameLayout.LayoutParams wheel_text_params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                WheelUtils.dip2px(getContext(), 45)); //这个加在主容器里面 height 要固定
        wheel_text.setOrientation(LinearLayout.HORIZONTAL);
        wheel_text.setPadding(20, 20, 20, 20); //这个设置内边距
        wheel_text.setGravity(Gravity.CENTER);
        addView(wheel_text, wheel_text_params);

        mImage = new ImageView(getContext());
        mImage.setTag(100);
        // Gone rather than invisible, so the text is centred on its own until setImage is called.
        mImage.setVisibility(View.GONE);
        FrameLayout.LayoutParams img_params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        img_params.rightMargin = 20;
        wheel_text.addView(mImage, img_params);

        mText = new TextView(getContext());
        mText.setTag(101);
        // A long label is cut with an ellipsis on one line, and font padding is dropped so the
        // text sits centred in the fixed-height row.
        mText.setEllipsize(TextUtils.TruncateAt.END);
        mText.setSingleLine();
        mText.setIncludeFontPadding(false);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.BLACK);
        FrameLayout.LayoutParams text_params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        wheel_text.addView(mText, text_params);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setImage(int res) {
        // Visibility is switched on before the resource is set.
        mImage.setVisibility(View.VISIBLE);
        mImage.setImageResource(res);
    }
}
