/*
 * Holds one follow-up-record-details notice: four boolean flags that default to false, and an id
 * and a deleteId that default to empty, each with a plain getter and setter and no checks.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

public class FollowUpRecordDetailsEvent implements Serializable {
    private boolean isDelete = false;
    private boolean isRefresh = false;
    /**
     * Set only through setLove; no constructor takes it.
     */
    private boolean isLove=false;
    private String id = "";
    private String deleteId = "";
    /**
     * A flag only; the event holds no count value.
     */
    private boolean isAddCommentNum = false;

    public FollowUpRecordDetailsEvent() {
    }

    /**
     * This and the (boolean, String) constructor differ only in argument order. new
     * FollowUpRecordDetailsEvent("3", true) sets id and isRefresh, while new
     * FollowUpRecordDetailsEvent(true, "3") sets isDelete and deleteId.
     */
    public FollowUpRecordDetailsEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public FollowUpRecordDetailsEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public FollowUpRecordDetailsEvent(boolean isDelete, String deleteId) {
        this.isDelete = isDelete;
        this.deleteId = deleteId;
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

    public String getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(String deleteId) {
        this.deleteId = deleteId;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public boolean isAddCommentNum() {
        return isAddCommentNum;
    }

    public void setAddCommentNum(boolean addCommentNum) {
        isAddCommentNum = addCommentNum;
    }
}
