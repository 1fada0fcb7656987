package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;

/**
 * Mutable Serializable holder of delete and refresh flags with two ids. There is no no-argument
 * constructor, so every instance comes from one of three constructors, and each fills one pairing
 * while the rest keep false or an empty string.
 */
public class CluePoolEvent implements Serializable {
    private boolean isDelete = false;//删除标志
    private boolean isRefresh = false;//刷新标志
    private String id = "";//传递的Id
    private String deleteId = "";//删除的Id

    public CluePoolEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public CluePoolEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Fills only the delete pair; id keeps its empty default.
     */
    public CluePoolEvent(boolean isDelete, String deleteId) {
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
