/*
 * Generic data source for a wheel: item count, item by index, and reverse lookup by value.
 */
package com.telneria.attendance.view.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
