package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem;
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;

import java.io.Serializable;

/**
 * Mutable Serializable holder of delete, refresh and change flags, two ids and two optional beans.
 * The four constructors each fill one combination: id with refresh, refresh alone, nothing, or the
 * delete flag with the deleted id. Fields that a constructor does not set keep false, an empty
 * string or null. Nothing links a flag such as isChangeItemBean to whether its bean is present.
 */
public class ClueEvent implements Serializable {
    private boolean isDelete = false;//删除标志
    private boolean isRefresh = false;//刷新标志
    private String id = "";//传递的Id
    private String deleteId = "";//删除的Id
    private boolean isChange = false;//是否属于变更
    /**
     * Public, so it is reachable directly and through getmBusinessBean and setmBusinessBean, which
     * share this one field; null until assigned.
     */
    public FollowRelatedBusinessItem.Bean mBusinessBean;//跟进的关联的商机
    private boolean isChangeType = false;//传递的body的状态
    private boolean isChangeSingle = false;//通知提交弹窗是跟进保存页面进入的

    public ClueEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public ClueEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public ClueEvent() {
    }

    /**
     * Fills only the delete pair; id keeps its empty default.
     */
    public ClueEvent(boolean isDelete, String deleteId) {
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
    /**
     * Null until setItemBean is called; serializing a ClueEvent with this set works only if that
     * bean's class is serializable, and setting it leaves isChangeItemBean unchanged.
     */
    private AppCluesListPageItem.Bean itemBean;

    public AppCluesListPageItem.Bean getItemBean() {
        return itemBean;
    }

    public void setItemBean(AppCluesListPageItem.Bean itemBean) {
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
