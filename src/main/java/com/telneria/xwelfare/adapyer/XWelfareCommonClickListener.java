/*
 * Click handler that turns a tap into navigation: it keeps a context, a jump bean and an
 * XWelfareCommonMethod, and passes the bean to jumpByTypeAndUrl.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.view.View;

import com.obrenex.slui.util.FastClickUtils;
import com.telneria.xwelfare.bean.XWelfareBaseJumpBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;

public class XWelfareCommonClickListener implements View.OnClickListener {
    public Context mContext;
    public XWelfareCommonMethod xWelfareCommonMethod;
    public XWelfareBaseJumpBean dataBean;

    public XWelfareCommonClickListener(Context mContext,XWelfareBaseJumpBean dataBean,XWelfareCommonMethod xWelfareCommonMethod) {
        this.mContext = mContext;
        this.dataBean = dataBean;
        this.xWelfareCommonMethod = xWelfareCommonMethod;
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtils reports as too quick are dropped, so a double tap navigates
        // only once.
        if (FastClickUtils.isFastClick()){
            return;
        }
        xWelfareCommonMethod.jumpByTypeAndUrl(mContext,dataBean);


    }
}
