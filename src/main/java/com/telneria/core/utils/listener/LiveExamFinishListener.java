/*
 * Single no-argument callback signalling that a finish event happened.
 */
package com.telneria.core.utils.listener;

/**
 * 直播组织组建完成
 */
public interface LiveExamFinishListener {
    void onFinish();
}
