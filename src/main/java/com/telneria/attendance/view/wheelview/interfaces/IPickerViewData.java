/*
 * Items implementing this supply the text shown for them through getPickerViewText.
 */
package com.telneria.attendance.view.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
