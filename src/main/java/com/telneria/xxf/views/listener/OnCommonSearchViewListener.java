/*
 * Callback that receives the search box's text each time it changes.
 */
package com.telneria.xxf.views.listener;

public interface OnCommonSearchViewListener {

    void onEditTextChanges(String text);

}
