package com.telneria.gwyc.sdk.base.recycleview;

import android.content.Context;

/** The list a BaseRecyclerPresenter drives. */
public interface IBaseRecyclerView {
    void updateUI();

    Context getViewContext();
}
