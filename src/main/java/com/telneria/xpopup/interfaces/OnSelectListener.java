/*
 * Gets a tapped row's zero-based index and its text from AttachListPopupView.
 */
package com.telneria.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
