/*
 * Contract for a wheel's data source: item lookup by index, the item count, and the reverse lookup
 * from an item to its index.
 */
package com.telneria.gwyc.comm.lib.pickerview.wheelview.adapter;

public interface GwycWheelAdapter<T> {

    T getItem(int index);

    int getItemsCount();

    int indexOf(T o);

}
