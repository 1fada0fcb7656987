/*
 * Forwards a tap to XFeteCommonMethod.jumpByTypeAndUrl with the stored BaseJumpBean and the video
 * check on, so a bean with a video URL opens the player first. Taps rejected by
 * FastClickUtils.isCanClick do nothing, and so does every tap when no XFeteCommonMethod was given.
 */
package com.telneria.xfete;

import android.content.Context;
import android.view.View;

import com.obrenex.slui.util.FastClickUtils;
import com.telneria.xfete.response.BaseJumpBean;

public class XFeteCommonClickListener implements View.OnClickListener {

    public Context mContext;
    public BaseJumpBean baseJumpBean;
    public XFeteCommonMethod xFeteCommonMethod;

    public XFeteCommonClickListener(Context context, BaseJumpBean baseJumpBean, XFeteCommonMethod xFeteCommonMethod) {
        mContext = context;
        this.baseJumpBean = baseJumpBean;
        this.xFeteCommonMethod = xFeteCommonMethod;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtils.isCanClick(mContext, v)) {
            if (null != xFeteCommonMethod) {
                xFeteCommonMethod.jumpByTypeAndUrl(mContext, baseJumpBean, true);
            }
        }
    }
}
