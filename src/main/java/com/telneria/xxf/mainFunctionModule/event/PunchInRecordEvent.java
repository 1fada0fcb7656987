/*
 * Holds one punch-in-record notice: refresh and delete flags, the paired isLove/loveType and
 * isCollect/collectType flags, an add-comment flag and an id. Each field has a plain getter and
 * setter with no checks, and no flag is set from another.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

/**
 * 打卡记录更新的eventBus
 */
public class PunchInRecordEvent implements Serializable {
    private boolean isDelete = false;
    private boolean isRefresh = false;
    private boolean isLove = false;
    /**
     * Independent of isLove, just as collectType is independent of isCollect; setLove(true) leaves
     * loveType false.
     */
    private boolean loveType = false;
    private boolean isCollect = false;
    private boolean collectType = false;
    /**
     * The only id field. Both the refresh and the delete constructors write here, since there is
     * no deleteId.
     */
    private String id = "";
    private boolean isAddCommentNum = false;

    public PunchInRecordEvent() {

    }

    public PunchInRecordEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public PunchInRecordEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Argument order picks the form. new PunchInRecordEvent(true, "6") sets isDelete and id "6",
     * while new PunchInRecordEvent("6", true) sets id and isRefresh.
     */
    public PunchInRecordEvent(boolean isDelete, String id) {
        this.isDelete = isDelete;
        this.id = id;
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
