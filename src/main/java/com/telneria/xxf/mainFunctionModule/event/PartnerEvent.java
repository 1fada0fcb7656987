/*
 * Carries one partner notice as plain mutable state: six boolean flags, an id, a deleteId, a
 * related-business bean and a partner detail bean. Three constructors fill refresh with or without
 * an id, or delete, and each setter changes one field with no checks and no link between fields.
 */
package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerGetPartnerDetailItem;

import java.io.Serializable;

/**
 * 伙伴的eventBus
 */
public class PartnerEvent implements Serializable {
    private boolean isDelete = false;
    private boolean isRefresh = false;
    private String id = "";
    /**
     * Separate from id. The delete constructor fills only deleteId, and the (String, boolean)
     * constructor fills only id.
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
     * Holds an AppPartnerGetPartnerDetailItem bean. It is null until setItemBean is called, and
     * storing it does not set isChangeItemBean.
     */
    private AppPartnerGetPartnerDetailItem.Bean itemBean;

    public PartnerEvent() {
    }

    public PartnerEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public PartnerEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Told apart from the (String, boolean) form by argument order. new PartnerEvent(true, "4")
     * sets isDelete and deleteId "4", while new PartnerEvent("4", true) sets id and isRefresh.
     */
    public PartnerEvent(boolean isDelete, String deleteId) {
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

    public AppPartnerGetPartnerDetailItem.Bean getItemBean() {
        return itemBean;
    }

    public void setItemBean(AppPartnerGetPartnerDetailItem.Bean itemBean) {
        this.itemBean = itemBean;
    }

    public boolean isChangeItemBean() {
        return isChangeItemBean;
    }

    public void setChangeItemBean(boolean changeItemBean) {
        isChangeItemBean = changeItemBean;
    }
}
