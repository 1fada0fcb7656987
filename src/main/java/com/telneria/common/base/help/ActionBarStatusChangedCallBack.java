package com.telneria.common.base.help;

/**
 * 描    述：滑动变色回调
 */

public interface ActionBarStatusChangedCallBack {

    /**
     * 显示ActionBar
     */
    void onActionBarBackgroundShown();

    /**
     * 隐藏ActionBar
     */
    void onActionBarBackgroundHidden();

    /**
     * ActionBar透明度
     * @param alpha 当前透明度
     */
    void currentAlpha(int alpha);
}
