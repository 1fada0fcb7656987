/*
 * Direct login result callbacks: success with an int code, or an error message.
 */
package com.telneria.core.utils.listener;

/**
 * description：不经过启动直接登录监听
 */
public interface RecruitLoginListener {
    void onSuccess(int code);
    void onError(String errorMsg);
}
