package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 * <p>des: 删除通讯录实体类</p>
 *
 */

public class AddressBookDeleteEntry extends BaseEntity<String> {
}
