/*
 * Carries only a view type, which lets the outer calendar list choose a row kind through
 * MultiItemEntity.
 */
package com.telneria.attendance.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

class CalendarItem implements  MultiItemEntity {

    /**
     * These are the row kinds that CalendarLayoutAdapter registers and switches on.
     */
    public static final int APPROVAL_TYPE = 1;

    public static final int SIGN_TYPE = 2;

    public CalendarItem(int itemType) {
        this.itemType = itemType;
    }

    private int itemType;


    @Override
    public int getItemType() {
        return itemType;
    }
}
