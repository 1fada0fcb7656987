/*
 * Serializable event value with refresh and delete fields set through constructors. It also
 * carries like, dialog-like and comment flags that only setters change, all false by default. The
 * flags are independent, and nothing in the class keeps them mutually exclusive.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

public class ReportMyAndOthersItemEvent implements Serializable {
    private boolean isDelete = false;//是否是删除的事件
    private boolean isRefresh = false;//是否刷新当前页面
    private String id = "";
    private String deleteId = "";//删除成功后，需要当前列表中删除的
    /**
     * isLike and isLikeType are separate fields, so setting one leaves the other unchanged.
     */
    private boolean isLike =false;//是点赞是取消点赞
    private boolean isLikeType =false;//是点赞是取消点赞--弹框专用
    private boolean isComment =false;//是否是评论fasle不处理 true处理

    /**
     * Needed for events built entirely through setters, since no constructor sets the like or
     * comment flags.
     */
    public ReportMyAndOthersItemEvent(){

    }

    public ReportMyAndOthersItemEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public ReportMyAndOthersItemEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Stores deleteId whatever isDelete value is passed.
     */
    public ReportMyAndOthersItemEvent(boolean isDelete, String deleteId) {
        this.isDelete = isDelete;
        this.deleteId = deleteId;
    }

    public boolean isLikeType() {
        return isLikeType;
    }

    public void setLikeType(boolean likeType) {
        isLikeType = likeType;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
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
}
