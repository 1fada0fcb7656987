/*
 * Launch outcome callbacks: success, error message, ticket request, token errors.
 */
package com.telneria.core.utils.listener;

/**
 * 播放器启动监听
 */
public interface LaunchListener {
    void onSuccess();
    void onError(String errorMsg);
    void onRequestTicket();
    void onTokenError();
    void onTokenError(String msg);
}
