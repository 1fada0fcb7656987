/*
 * Item for the function grid that reports its layout type through getItemType, which is
 * VIEW_TYPE_NORMAL unless set otherwise. newMoreFunctionItem builds the extra tile with
 * VIEW_TYPE_MORE, a mipmap icon and the ITEM_MORE label.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import com.telneria.platform.adapter.base.entity.MultiItemEntity;
import com.telneria.xxf.R;

import java.io.Serializable;

/**
 * 功能 里面的item
 */
public class FunctionItem implements MultiItemEntity, Serializable {

    public static final int VIEW_TYPE_NORMAL = 1;
    public static final int VIEW_TYPE_MORE = 2;

    public static final String ITEM_MORE = "更多";

    public int itemType = VIEW_TYPE_NORMAL;
    /*正常的内容*/
    public String name;
    public String id;
    public String icon = "";

    public boolean appShrotFlag;// true-已开启   false-未开启
    public int iconID;
    public int sort;
    public String menuNo;

    public FunctionItem() {
    }

    public FunctionItem(int itemType, int iconID, String name) {
        this.itemType = itemType;
        this.iconID = iconID;
        this.name = name;
    }

    /**
     * Goes through the three-argument constructor, so id, sort and menuNo keep their defaults and
     * appShrotFlag stays false.
     */
    public static FunctionItem newMoreFunctionItem() {
        return new FunctionItem(VIEW_TYPE_MORE, R.mipmap.crm_ic_home_head_func_more, ITEM_MORE);
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
