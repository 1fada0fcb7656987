package com.telneria.lib.common.module_base.callback;

/** A click on a list item: the view's id, the item, and where it stands. */
public interface OnItemClickCallBack<T> {
    void onItemClick(int view, T t, int... indexes);
}
