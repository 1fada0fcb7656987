/*
 * Wraps one row's bean together with its view type and an approve status. The multi-item adapter
 * uses the type to pick a layout and reads the bean back as whatever type that row expects.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeaveOfficeHandleInnerMultiItemEntity implements MultiItemEntity {

    public static final int ITEM_EDIT_TEXT = 0;
    public static final int ITEM_HANDLED_ATTENDANCE_ACCOUNTING = 1;
    public static final int ITEM_BUTTON = 2;
    public static final int ITEM_CHECKBOX = 3;
    public static final int ITEM_HANDLED_PEOPLE_AND_DEPARTMENT = 4;
    public static final int ITEM_REMAKE = 5;
    public static final int ITEM_TEXT = 6;

    protected Object mData;//数据Bean

    /**
     * Stays 0, which is ITEM_EDIT_TEXT, until setItemType is called.
     */
    protected int mItemType;

    protected int approveStatus;

    /**
     * Unchecked cast: the type is inferred from the caller's variable, and a mismatch fails only
     * with ClassCastException at that assignment.
     */
    public<T> T getData() {
        return (T) mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    public void setItemType(int itemType)
    {
        mItemType = itemType;
    }

    @Override
    public int getItemType()
    {
        return mItemType;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
