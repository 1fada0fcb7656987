package com.telneria.gwyc.sdk.base.recycleview;

import android.util.SparseArray;

/**
 * Holds a list's rows and tells its view to redraw; each view type is shown by the holder class
 * registered for it.
 */
public abstract class BaseRecyclerPresenter<V extends IBaseRecyclerView> {

    protected V mView;
    private final SparseArray<Class<? extends BindRecyclerHolder>> templates = new SparseArray<>();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    protected void registViewTemplate(int viewType, Class<? extends BindRecyclerHolder> holder) {
        templates.put(viewType, holder);
    }

    public Class<? extends BindRecyclerHolder> getViewTemplate(int viewType) {
        return templates.get(viewType);
    }

    public abstract int getItemViewType(int position);

    public abstract int getItemCount();
}
