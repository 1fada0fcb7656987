/*
 * Wraps one row of a related-records list. The row can hold any of five record kinds in separate
 * slots: invoicing entity, contact, customer, partner or business opportunity. viewType starts at
 * 1 and is returned as the item type. Callers fill a slot through its setter, and the other slots
 * stay null. Nothing here ties viewType to which slot is filled, so callers must keep the two
 * consistent. isEdit and isSelect hold the row's edit and selection state, both false at first.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import com.telneria.platform.adapter.base.entity.MultiItemEntity;
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem;
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem;
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem;
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem;

import java.io.Serializable;

public class RelatedCommonItem implements MultiItemEntity, Serializable {
    //数据类型
    private int viewType = 1;
    //是否编辑
    private boolean isEdit = false;
    //是否选中
    private boolean isSelect = false;
    /**
     * Row id, set on its own. Nothing here copies it from the wrapped record.
     */
    private String id;
    //工商实体
    private RelevantCommonListInvoicingEntityDataItem.Bean invoicingEntityItem;
    //联系人
    private AppApiContactGetListByPageItem.Bean appApiContactGetListByPageItem;
    //客户
    private CustomerListDataItem.Bean customerListDataItem;
    //伙伴
    private CommonDetailsPartnerItem.Bean.DataBean appContactGetObjListItem;
    //业务机会
    private AppBusinessListSearchItem.Bean.RecordsBean appBusinessListSearchItem;

    /**
     * Returns viewType, which stays 1 until setViewType changes it.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each of the five record getters returns null unless its setter has been called.
     */
    public RelevantCommonListInvoicingEntityDataItem.Bean getInvoicingEntityItem() {
        return invoicingEntityItem;
    }

    public void setInvoicingEntityItem(RelevantCommonListInvoicingEntityDataItem.Bean invoicingEntityItem) {
        this.invoicingEntityItem = invoicingEntityItem;
    }

    public AppApiContactGetListByPageItem.Bean getAppApiContactGetListByPageItem() {
        return appApiContactGetListByPageItem;
    }

    public void setAppApiContactGetListByPageItem(AppApiContactGetListByPageItem.Bean appApiContactGetListByPageItem) {
        this.appApiContactGetListByPageItem = appApiContactGetListByPageItem;
    }

    public CustomerListDataItem.Bean getCustomerListDataItem() {
        return customerListDataItem;
    }

    public void setCustomerListDataItem(CustomerListDataItem.Bean customerListDataItem) {
        this.customerListDataItem = customerListDataItem;
    }

    public CommonDetailsPartnerItem.Bean.DataBean getAppContactGetObjListItem() {
        return appContactGetObjListItem;
    }

    public void setAppContactGetObjListItem(CommonDetailsPartnerItem.Bean.DataBean appContactGetObjListItem) {
        this.appContactGetObjListItem = appContactGetObjListItem;
    }

    public AppBusinessListSearchItem.Bean.RecordsBean getAppBusinessListSearchItem() {
        return appBusinessListSearchItem;
    }

    public void setAppBusinessListSearchItem(AppBusinessListSearchItem.Bean.RecordsBean appBusinessListSearchItem) {
        this.appBusinessListSearchItem = appBusinessListSearchItem;
    }
}
