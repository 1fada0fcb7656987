/*
 * Holds the tracker callbacks that ViewProxyHelper wraps around view listeners, one per event
 * type, filled in through the nested Builder. The Builder creates a single manager up front, and
 * each proxy method writes straight into its public field, so build and create return that same
 * instance rather than a copy. A callback left unset stays null, and the matching listener proxy
 * then just forwards to the view's own listener.
 */
package com.telneria.trackersdk.collect.hook;

/**
 * 这个类是对外暴露的class，我们只需要使用当中的内部静态类去设置proxy
 */
public class ListenerProxyManager {
    /**
     * ViewProxyHelper reads these fields directly at hook time; there are no getters.
     */
    public ListenerProxyContract.OnClickListener mOnClickListener;
    public ListenerProxyContract.OnFocusChangeListener mOnFocusChangeListener;
    public ListenerProxyContract.OnItemViewScrollListener mOnItemViewScrollListener;
    public ListenerProxyContract.OnLongClickListener mOnLongClickListener;

    private ListenerProxyManager() {
    }

    public static ListenerProxyManager create(Builder builder) {
        return builder == null ? null : builder.build();
    }

    public static class Builder {
        private final ListenerProxyManager mProxyManager;

        public Builder() {
            mProxyManager = new ListenerProxyManager();
        }

        public Builder proxyOnFocusChangeListener(ListenerProxyContract.OnFocusChangeListener onFocusChangeListener) {
            mProxyManager.mOnFocusChangeListener = onFocusChangeListener;
            return this;
        }

        public Builder proxyOnClickListener(ListenerProxyContract.OnClickListener onClickListener) {
            mProxyManager.mOnClickListener = onClickListener;
            return this;
        }


        public Builder proxyOnLongClickListener(ListenerProxyContract.OnLongClickListener onLongClickListener) {
            mProxyManager.mOnLongClickListener = onLongClickListener;
            return this;
        }

        public Builder proxyOnItemViewScrollListener(ListenerProxyContract.OnItemViewScrollListener onScrollListener) {
            mProxyManager.mOnItemViewScrollListener = onScrollListener;
            return this;
        }

        public ListenerProxyManager build() {
            return mProxyManager;
        }
    }
}
