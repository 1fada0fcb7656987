/*
 * Holds one notice with delete and refresh flags, an id, a deleteId, and an optional
 * CustomerListDataItem bean with its own change flag. The constructors fill refresh with or
 * without an id, or delete, and each setter changes one field with no checks.
 */
package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem;

import java.io.Serializable;

/**
 * 公海的eventBus
 */
public class InternationaWatersEvent  implements Serializable {
    private boolean isDelete = false;
    private boolean isRefresh = false;
    private String id = "";
    private String deleteId = "";
    private boolean isChangeItemBean = false;
    /**
     * Null until setItemBean is called. isChangeItemBean is set separately and is not tied to it.
     */
    private CustomerListDataItem.Bean itemBean;

    public InternationaWatersEvent() {
    }

    public InternationaWatersEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public InternationaWatersEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Chosen over the (String, boolean) form by argument order. new InternationaWatersEvent(true,
     * "8") sets isDelete and deleteId and leaves id empty.
     */
    public InternationaWatersEvent(boolean isDelete, String deleteId) {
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

    public CustomerListDataItem.Bean getItemBean() {
        return itemBean;
    }

    public void setItemBean(CustomerListDataItem.Bean itemBean) {
        this.itemBean = itemBean;
    }

    public boolean isChangeItemBean() {
        return isChangeItemBean;
    }

    public void setChangeItemBean(boolean changeItemBean) {
        isChangeItemBean = changeItemBean;
    }
}
