package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

/**
 * <p>des: 通讯录列表数据实体</p>
 *
 */
public class AddressBookEntry extends BaseEntity<List<AddressBookItem>> {
}
