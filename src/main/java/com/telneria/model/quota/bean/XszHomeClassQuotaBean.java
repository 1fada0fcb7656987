package com.telneria.model.quota.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One card of the class quota page: its item type (1 total quota, 4 quota by subject, 2 order
 * hint, 3 order cards), its title and the data it shows, which may be null until it is loaded.
 */
public class XszHomeClassQuotaBean implements MultiItemEntity {
    private final int itemType;
    private final String title;
    private Object data;

    public XszHomeClassQuotaBean(int itemType, String title, Object data) {
        this.itemType = itemType;
        this.title = title;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
