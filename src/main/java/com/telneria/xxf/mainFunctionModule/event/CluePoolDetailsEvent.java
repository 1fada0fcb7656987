package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

/**
 * Mutable Serializable holder of refresh flags, a pop flag and an id. It has three independent
 * refresh flags; isOtherRefresh is separate from isRefresh and isRelevantRefresh, so setting one
 * leaves the others false. The one-argument constructor sets only isRefresh. Unlike the other
 * details events, it has no type list and no jurisdiction flag.
 */
public class CluePoolDetailsEvent implements Serializable {
    private boolean isRefresh = false;//刷新标志
    private boolean isRelevantRefresh = false;//刷新跟多标志
    private boolean isOtherRefresh = false;//刷新领取的线索列表
    private boolean isPop = false;//是否是销毁当前页面标志
    private String id = "";//传递的Id

    /**
     * 构造是否要刷新类型
     *
     * @param isRefresh
     */
    public CluePoolDetailsEvent(boolean isRefresh) {
        // Only isRefresh is set; the other flags stay false and id stays empty.
        this.isRefresh = isRefresh;
    }

    public CluePoolDetailsEvent() {
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isRelevantRefresh() {
        return isRelevantRefresh;
    }

    public void setRelevantRefresh(boolean relevantRefresh) {
        isRelevantRefresh = relevantRefresh;
    }

    public boolean isOtherRefresh() {
        return isOtherRefresh;
    }

    public void setOtherRefresh(boolean otherRefresh) {
        isOtherRefresh = otherRefresh;
    }
}
