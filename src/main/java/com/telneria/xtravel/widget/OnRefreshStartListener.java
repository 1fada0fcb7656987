/*
 * Single-method callback that XclSmartRefreshLayout calls just before it starts refreshing.
 */
package com.telneria.xtravel.widget;

public interface OnRefreshStartListener {

    /**
     * 刷新开始回调
     */
    void onRefreshStart();
}
