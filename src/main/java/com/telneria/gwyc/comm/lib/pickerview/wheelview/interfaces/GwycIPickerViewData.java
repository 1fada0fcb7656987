/*
 * Lets an item supply the text that a picker wheel shows for it.
 */
package com.telneria.gwyc.comm.lib.pickerview.wheelview.interfaces;

public interface GwycIPickerViewData {
    String getPickerViewText();
}
