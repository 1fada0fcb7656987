/*
 * Has no fields; its class alone conveys the event.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import java.io.Serializable;

public class AddressBookCollectEvent implements Serializable {
}
