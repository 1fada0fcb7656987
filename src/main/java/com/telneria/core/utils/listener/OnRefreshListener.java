/*
 * Callback asking for a refresh of the item at a given position.
 */
package com.telneria.core.utils.listener;

public interface OnRefreshListener {

    void onRefresh(int position);
}
