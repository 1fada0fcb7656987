/*
 * Carries one customer-list notice as plain mutable state: six boolean flags, an id, a deleteId, a
 * related-business bean and a customer list bean. Two constructors fill either refresh or delete,
 * and each setter changes one field with no checks.
 */
package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem;
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;

import java.io.Serializable;

/**
 * 客户的eventBus
 */
public class CustomerEvent  implements Serializable {
    private boolean isDelete = false;
    private boolean isRefresh = false;
    private String id = "";
    /**
     * Separate from id. The delete constructor fills deleteId and leaves id empty.
     */
    private String deleteId = "";
    private boolean isChange = false;
    private boolean isChangeType = false;
    private boolean isChangeSingle = false;
    private boolean isChangeItemBean = false;
    /**
     * Public, so it can be read or written directly as well as through getmBusinessBean and
     * setmBusinessBean; all of these reach one field, which is null until set.
     */
    public FollowRelatedBusinessItem.Bean mBusinessBean;
    /**
     * Null until setItemBean is called. Storing a bean does not set isChangeItemBean, which is a
     * separate flag.
     */
    private CustomerListDataItem.Bean itemBean;

    public CustomerEvent() {
    }

    public CustomerEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Unlike ContractEvent there is no (String, boolean) form, so an id for a refresh is set with
     * setId. For example, new CustomerEvent(true, "9") gives isDelete true and deleteId "9".
     */
    public CustomerEvent(boolean isDelete, String deleteId) {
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

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public boolean isChangeType() {
        return isChangeType;
    }

    public void setChangeType(boolean changeType) {
        isChangeType = changeType;
    }

    public FollowRelatedBusinessItem.Bean getmBusinessBean() {
        return mBusinessBean;
    }

    public void setmBusinessBean(FollowRelatedBusinessItem.Bean mBusinessBean) {
        this.mBusinessBean = mBusinessBean;
    }

    public boolean isChangeSingle() {
        return isChangeSingle;
    }

    public void setChangeSingle(boolean changeSingle) {
        isChangeSingle = changeSingle;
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
