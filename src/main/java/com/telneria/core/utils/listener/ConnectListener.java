/*
 * Callbacks for a connection error and for a timeout carrying a lesson id.
 */
package com.telneria.core.utils.listener;

/**
 * 课堂连续错误回调
 */
public interface ConnectListener {
    void onConnectError();
    void onConnectTimeOut(String lessonId);
}
