/*
 * Callback interface that receives a single item index when an item is selected.
 */
package com.telneria.gwyc.comm.lib.pickerview.wheelview.listener;

public interface GwycOnItemSelectedListener {
    void onItemSelected(int index);
}
