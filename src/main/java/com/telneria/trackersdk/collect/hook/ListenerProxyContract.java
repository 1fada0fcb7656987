package com.telneria.trackersdk.collect.hook;

import android.view.View;

/**
 * Each boolean callback returns true to consume the event, so the wrapped app listener is then not
 * called.
 */
public interface ListenerProxyContract {


    //focus 事件
    interface OnFocusChangeListener {
         boolean onFocusChange(View view, boolean hasFocus);
    }

    //点击事件
    interface OnClickListener {
        boolean onClick(View view);
    }
    //长点击事件
    interface OnLongClickListener {
         boolean onLongClick(View view);
    }

    //Item view 滚动事件
    interface OnItemViewScrollListener {
        /**
         * @param cView         滚动到的 ItemView
         * @param start          滚动的第一个 ItemView
         * @param end           滚动的最后一个 ItemView
         */
        void onScroll(View cView, int start, int end);
    }

}
