/*
 * Carries one contract-list notice as plain mutable state: six boolean flags, an id, a deleteId
 * and two optional beans, a related-business bean and a contract record bean. The constructors
 * fill common combinations and leave the rest at their defaults, and each setter changes one field
 * with no checks and no link between flags.
 */
package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean;
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;

import java.io.Serializable;

/**
 * 合同的eventBus
 */
public class ContractEvent  implements Serializable {
    private boolean isDelete=false;
    private boolean isRefresh=false;
    private String id="";
    /**
     * Kept apart from id, so a delete notice carries its target here while a refresh notice
     * carries its id in id. One event may hold both.
     */
    private String deleteId="";
    private boolean isChange=false;
    private boolean isChangeType=false;
    private boolean isChangeSingle=false;
    private boolean isChangeItemBean=false;
    /**
     * Public as well as behind getmBusinessBean and setmBusinessBean; both routes reach the same
     * field, which stays null until set.
     */
    public FollowRelatedBusinessItem.Bean mBusinessBean;
    /**
     * Null until setItemBean is called. isChangeItemBean is a separate flag and is not set by
     * storing a bean.
     */
    private ContractListDataBean.Bean.RecordBean itemBean;

    public ContractEvent(){

    }

    public ContractEvent(String id,boolean isRefresh){
        this.id=id;
        this.isRefresh=isRefresh;
    }

    public ContractEvent(boolean isRefresh){
        this.isRefresh=isRefresh;
    }

    /**
     * Overloads are told apart by argument order. new ContractEvent(true, "7") picks this one and
     * sets isDelete true and deleteId "7", while new ContractEvent("7", true) sets id and
     * isRefresh instead.
     */
    public ContractEvent(boolean isDelete,String deleteId){
        this.isDelete=isDelete;
        this.deleteId=deleteId;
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

    public ContractListDataBean.Bean.RecordBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ContractListDataBean.Bean.RecordBean itemBean) {
        this.itemBean = itemBean;
    }

    public boolean isChangeItemBean() {
        return isChangeItemBean;
    }

    public void setChangeItemBean(boolean changeItemBean) {
        isChangeItemBean = changeItemBean;
    }
}
