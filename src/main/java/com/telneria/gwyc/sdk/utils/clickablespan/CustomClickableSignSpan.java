/*
 * A clickable text span drawn in a fixed SDK color. When tapped, it opens one of two ToWeb routes
 * with the stored content, chosen by whether a number was given, and then notifies an optional
 * listener.
 */
package com.telneria.gwyc.sdk.utils.clickablespan;

import android.app.Activity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;

public class CustomClickableSignSpan extends ClickableSpan {
    private CustomClickableSpanClickListener listener;
    private Activity mActivity;
    private String mContent, mNumber;

    public CustomClickableSignSpan(Activity activity,String content, String number) {
        mActivity = activity;
        mContent = content;
        mNumber = number;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so only the color is set and the default link underline is not
        // applied.
        ds.setColor(mActivity.getResources().getColor(R.color.gwycsdk_color_5a7dc8));
    }

    @Override
    public void onClick(View widget) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
        // toRouteApplyInfo route.
        if (TextUtils.isEmpty(mNumber)){
            ToWeb.getIntece().toRouteApplyInfo(mActivity,mContent);
        }else {
            ToWeb.getIntece().toRouteApplyInfoMy(mActivity,mContent);
        }
        // The listener is optional and runs after the navigation call.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    public void setOnCustomClickListener(CustomClickableSpanClickListener l) {
        this.listener = l;
    }

    public interface CustomClickableSpanClickListener {
        void onClick(View text);
    }
}
