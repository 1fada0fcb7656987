/*
 * Holds one follow-up-reply notice: four boolean flags that default to false, an id and a deleteId
 * that default to empty, and an int intoType. Each field has a plain getter and setter with no
 * checks. The constructors fill refresh, refresh with intoType, or delete.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

public class FollowUpRecordDetailsReplyEvent implements Serializable {
    private boolean isDelete = false;
    private boolean isRefresh = false;
    private boolean isComment = false;
    private boolean isLove=false;
    private String id = "";
    private String deleteId = "";
    /**
     * Defaults to 1, not 0, so a plain new event and every constructor except the (boolean, int)
     * one report intoType 1. setIntoType accepts any int.
     */
    private int intoType = 1;
    public FollowUpRecordDetailsReplyEvent() {
    }

    public FollowUpRecordDetailsReplyEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public FollowUpRecordDetailsReplyEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Chosen over the (boolean, String) delete form by the type of the second argument. new
     * FollowUpRecordDetailsReplyEvent(true, 2) sets isRefresh and intoType 2, while (true, "2")
     * sets isDelete and deleteId "2".
     */
    public FollowUpRecordDetailsReplyEvent(boolean isRefresh, int intoType) {
        this.isRefresh = isRefresh;
        this.intoType = intoType;
    }

    public FollowUpRecordDetailsReplyEvent(boolean isDelete, String deleteId) {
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

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }
}
