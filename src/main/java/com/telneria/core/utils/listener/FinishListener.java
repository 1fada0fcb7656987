/*
 * Single callback asking the implementer to close its own page.
 */
package com.telneria.core.utils.listener;

/**
 * desc:支持类返回时关闭当前页面的监听
 */
public interface FinishListener {
    void onSelfFinish();
}
