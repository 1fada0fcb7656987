/*
 * Plain serializable data with public fields that callers read and write directly, so nothing here
 * checks, copies or fills in a value. Department and person rows can sit in one multi-type list
 * because each nested type reports its own item type. For departments that type is settable; for
 * people it is fixed.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import com.telneria.xxf.mainTab.bookpick.entry.DepartListData;

import java.util.List;

/** One level of the address book: its departments and its people. */
public class AddressBookDepartData implements java.io.Serializable {
    /**
     * Either list stays null when never assigned, so callers must check before iterating.
     */
    public List<DepartListBean> departList;
    public List<UserListBean> userList;

    /** A department row (type 1), or the members' group row a picker adds (type 2). */
    public static class DepartListBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        public String id;
        public int nodeType;
        public String departName;
        public int userSum;
        public String identifyingName;
        public boolean isChoosed;
        public List<BookCollectItem> userList;
        public DepartListData parentDepart;
        /**
         * Starts at 1, so a department that is never given another type shows as a department row.
         */
        private int itemType = 1;

        public void setIdentifyingName(String identifyingName) {
            this.identifyingName = identifyingName;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /** A person row (type 3). */
    public static class UserListBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        public String id;
        public String telephone;
        public String phone;
        public String avatar;
        public String userName;
        public String departmentName;

        @Override
        public int getItemType() {
            return 3;
        }
    }
}
