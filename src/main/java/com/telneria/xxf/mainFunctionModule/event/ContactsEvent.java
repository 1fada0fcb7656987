package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetContactDetailItem;
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;

import java.io.Serializable;

/**
 * 描述：联系人的按钮事件
 */
public class ContactsEvent implements Serializable {
    /**
     * Mutable Serializable holder of delete, refresh, change and pop flags, two ids and two
     * optional beans. Each of the four constructors fills one combination: id with refresh,
     * refresh alone, nothing, or the delete flag with the deleted id. Unset fields keep false, an
     * empty string or null. Flags such as isChangeItemBean and isChangeSingle are stored
     * independently of the beans, so a reader must check each flag and bean on its own.
     */
    private boolean isDelete = false;//删除标志
    private boolean isRefresh = false;//刷新标志
    private String id = "";//传递的contactId
    private String deleteId = "";//删除的Id
    private boolean isChange = false;//是否属于变更
    private boolean isPop = false;//是否是销毁当前页面标志

    /**
     * Writes id, not deleteId, which stays empty.
     */
    public ContactsEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public ContactsEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public ContactsEvent() {
    }

    /**
     * Fills only the delete pair; id keeps its empty default.
     */
    public ContactsEvent(boolean isDelete, String deleteId) {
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

    private boolean isChangeType = false;//传递的状态

    public boolean isChangeType() {
        return isChangeType;
    }

    public void setChangeType(boolean changeType) {
        isChangeType = changeType;
    }

    /**
     * Public, so it can be read or written directly as well as through getmBusinessBean and
     * setmBusinessBean, which share this field; null until assigned.
     */
    public FollowRelatedBusinessItem.Bean mBusinessBean;//跟进的关联的商机

    public FollowRelatedBusinessItem.Bean getmBusinessBean() {
        return mBusinessBean;
    }

    public void setmBusinessBean(FollowRelatedBusinessItem.Bean mBusinessBean) {
        this.mBusinessBean = mBusinessBean;
    }

    /**
     * Defaults to false and changes only through setChangeSingle.
     */
    private boolean isChangeSingle = false;
    public boolean isChangeSingle() {
        return isChangeSingle;
    }

    public void setChangeSingle(boolean changeSingle) {
        isChangeSingle = changeSingle;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    /**
     * Null until setItemBean is called, which leaves isChangeItemBean unchanged; serializing a
     * ContactsEvent with this set works only if that bean's class is serializable.
     */
    private AppApiContactGetContactDetailItem.Bean itemBean;

    public AppApiContactGetContactDetailItem.Bean getItemBean() {
        return itemBean;
    }

    public void setItemBean(AppApiContactGetContactDetailItem.Bean itemBean) {
        this.itemBean = itemBean;
    }

    private boolean isChangeItemBean = false;//传递的body

    public boolean isChangeItemBean() {
        return isChangeItemBean;
    }

    public void setChangeItemBean(boolean changeItemBean) {
        isChangeItemBean = changeItemBean;
    }
}
