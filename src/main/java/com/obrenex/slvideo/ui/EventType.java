/*
 * Event name constants; FeedbackActivity dispatches USER_INFO and reads user identity from the
 * reply.
 */
package com.obrenex.slvideo.ui;

public interface EventType {
    String USER_INFO = "user_info";
    String SHOP_DETAIL = "shop_detail";
    String SHARE = "share";
}
