package com.obrenex.slui.model;

import java.util.List;

/**
 * The view model of a list page (BaseListFragment): loadData(isLoadMore) fetches the first page
 * or the next one and posts its rows to getResult.
 */
public abstract class BaseListViewModel<T> extends BaseViewModel<List<T>> {

    public abstract void loadData(boolean isLoadMore);

    @Override
    public void loadData() {
        loadData(false);
    }
}
