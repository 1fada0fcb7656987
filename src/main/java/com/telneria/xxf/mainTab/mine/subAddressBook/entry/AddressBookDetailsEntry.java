package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 * <p>des: 通讯录详情数据实体</p>
 *
 */
public class AddressBookDetailsEntry extends BaseEntity<AddressBookDetailsData> {
}
