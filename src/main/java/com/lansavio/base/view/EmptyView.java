/*
 * Shows an image above a line of text, centred on a white background; setData fills both from an
 * EmptyItemBean built through chained setters.
 */
package com.lansavio.base.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A page's "nothing here" view: an image and a line of text. */
public class EmptyView extends LinearLayout {

    private final ImageView image;
    private final TextView tips;

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFFFFF);
        image = new ImageView(context);
        tips = new TextView(context);
        addView(image);
        addView(tips);
    }

    public void setData(EmptyItemBean bean) {
        // A resource id of 0 means not set, so the image or text is left showing whatever it
        // showed before.
        if (bean.imageRes != 0) {
            image.setImageResource(bean.imageRes);
        }
        if (bean.tipsRes != 0) {
            tips.setText(bean.tipsRes);
        }
    }

    /** What the empty view shows. */
    public static class EmptyItemBean {
        /**
         * Both ids stay 0 until their setter is called, and setData reads 0 as not set.
         */
        private int imageRes;
        private int tipsRes;

        public EmptyItemBean imageDrawableRes(int res) {
            imageRes = res;
            return this;
        }

        public EmptyItemBean tipsTextRes(int res) {
            tipsRes = res;
            return this;
        }
    }
}
