package com.telneria.xfh.interfaces;

/** A click inside an adapter's row: what was clicked (a view or the row's data) and the row. */
public interface OnAdapterClickListener {
    void onAdapterClick(Object object, int position);
}
