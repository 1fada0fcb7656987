/*
 * Mutable Serializable holder of delete and refresh flags with an id and a deleted id. It has no
 * no-argument constructor, so each instance starts from one of three constructors; fields a
 * constructor skips stay false or an empty string.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

/**
 * @描述：通用的查询后刷新列表的效果
 */
public class CommonSearchListEvent implements Serializable {
    private boolean isDelete = false;//删除标志
    private boolean isRefresh = false;//刷新标志
    private String id = "";//传递的Id
    private String deleteId = "";//删除的Id

    /**
     * Sets id and the refresh flag; isDelete stays false and deleteId stays empty.
     */
    public CommonSearchListEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public CommonSearchListEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Sets only the delete flag and deleteId; id keeps its empty default.
     */
    public CommonSearchListEvent(boolean isDelete, String deleteId) {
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
}
