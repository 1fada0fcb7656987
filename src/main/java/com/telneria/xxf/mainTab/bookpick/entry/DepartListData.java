package com.telneria.xxf.mainTab.bookpick.entry;

import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem;

import java.util.List;

/** A department of the picker's tree: its sub-departments and its people (row type 1). */
public class DepartListData implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    public String departmentName;
    public int userNum;
    public boolean isChoosed;
    public List<DepartListData> departList;
    public DepartListData parentDepart;
    public List<BookCollectItem> userList;

    @Override
    public int getItemType() {
        return 1;
    }
}
