/*
 * Mutable state for an offline-message fetch: single and group update times, their result lists,
 * and a counter of finished requests out of needRequestCount (initially 2).
 */
package com.telneria.xinyoulib.chat.bean;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.List;

public class OfflineMessageRequestBean {

    public long singleUpdateTime;
    public long groupUpdateTime;

    public int requestCount = 0;
    public int needRequestCount = 2;

    public List<XYChatMessage> singleData;
    public List<XYChatMessage> groupData;

    /**
     * Puts every field back to its initializer value, so the same instance can be reused for the
     * next fetch.
     */
    public void reset() {
        singleUpdateTime = 0L;
        groupUpdateTime = 0L;
        requestCount = 0;
        needRequestCount = 2;
        singleData = null;
        groupData = null;
    }

}
