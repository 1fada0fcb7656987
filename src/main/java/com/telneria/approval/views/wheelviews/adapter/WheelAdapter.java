/*
 * Read-only item source for a wheel: item count, item by index, and the index of an item.
 */
package com.telneria.approval.views.wheelviews.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T t);
}
