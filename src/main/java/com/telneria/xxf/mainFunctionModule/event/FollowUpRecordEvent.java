/*
 * Holds one follow-up-record notice: the paired isLove/loveType and isCollect/collectType flags,
 * refresh and delete flags, an add-comment flag, an id and a business type. Each field has a plain
 * getter and setter with no checks, and no flag is set from another.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

/**
 * 跟进记录的eventBus
 */
public class FollowUpRecordEvent implements Serializable {
    private boolean isDelete = false;
    private boolean isRefresh = false;
    private boolean isLove = false;
    /**
     * Stored apart from isLove. Each pair is two independent booleans, so setting one leaves the
     * other unchanged; for example, setLove(true) keeps loveType false.
     */
    private boolean loveType = false;
    private boolean isCollect = false;
    private boolean collectType = false;
    /**
     * There is no deleteId field. The delete constructor stores its target in id, so id names the
     * record for both refresh and delete notices.
     */
    private String id = "";
    private String businessType = "";
    private boolean isAddCommentNum = false;

    public FollowUpRecordEvent() {

    }

    public FollowUpRecordEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public FollowUpRecordEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Also sets businessType, which no other constructor fills. For example, new
     * FollowUpRecordEvent(true, "5", "x") gives isDelete true, id "5" and businessType "x".
     */
    public FollowUpRecordEvent(boolean isDelete, String id, String businessType) {
        this.isDelete = isDelete;
        this.id = id;
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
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

    public boolean isAddCommentNum() {
        return isAddCommentNum;
    }

    public void setAddCommentNum(boolean addCommentNum) {
        isAddCommentNum = addCommentNum;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public boolean isLoveType() {
        return loveType;
    }

    public void setLoveType(boolean loveType) {
        this.loveType = loveType;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isCollectType() {
        return collectType;
    }

    public void setCollectType(boolean collectType) {
        this.collectType = collectType;
    }
}
