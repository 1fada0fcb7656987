/*
 * Serializable event value that carries either a refresh request, which may be tied to an id, or a
 * delete notice that names the removed id. Each constructor sets one pair of fields and leaves the
 * rest at their defaults.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

public class RelatedCommonEvent implements Serializable {
    private boolean isDelete = false;//是否是删除的事件
    private boolean isRefresh = false;//是否刷新当前页面
    private String id = "";
    private String deleteId = "";//删除成功后，需要当前列表中删除的

    public RelatedCommonEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public RelatedCommonEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Stores deleteId whatever isDelete value is passed, so the two fields are set independently.
     */
    public RelatedCommonEvent(boolean isDelete, String deleteId) {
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
