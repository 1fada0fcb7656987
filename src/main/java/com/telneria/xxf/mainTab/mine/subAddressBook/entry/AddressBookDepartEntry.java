package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 * <p>des: 通讯录部门实体类</p>
 *
 */
public class AddressBookDepartEntry extends BaseEntity<AddressBookDepartData> {
}
