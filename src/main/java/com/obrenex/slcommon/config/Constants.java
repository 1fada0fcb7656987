/*
 * Holds a shared key string for content form data handed in from JavaScript.
 */
package com.obrenex.slcommon.config;

public interface Constants {

    String KEY_SHARE_CONTENT = "key_share_content"; // 分享内容js传进来的表单


}
