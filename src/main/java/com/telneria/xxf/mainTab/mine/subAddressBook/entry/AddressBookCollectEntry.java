/*
 * Response type whose payload is a list of BookCollectItem.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

public class AddressBookCollectEntry extends BaseEntity<List<BookCollectItem>> {
}
