/*
 * Single callback, invoked with the int index of the selected item.
 */
package com.telneria.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
