/*
 * Ties the views of item_share_history to a ShareHistoryPageDataModel. The constructor collects
 * the four mapped views and calls invalidateAll. setItem, called directly or through setVariable,
 * stores the model, sets a dirty bit and requests a rebind. executeBindings later clears the bits
 * and copies the article title into tvTitle. mDirtyFlags is the shared state, read and written
 * under synchronized (this) outside its initializer.
 */
package com.telneria.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.common.BR;
import com.telneria.common.R;

/** Binding of item_share_history, as the data binding compiler generates it: the item's fields go to the views. */
public class ItemShareHistoryBindingImpl extends ItemShareHistoryBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_share_time, 2);
        sViewsWithIds.put(R.id.tv_today_views, 3);
        sViewsWithIds.put(R.id.tv_yesterday_views, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShareHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 4 receive the views whose ids the table maps there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemShareHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything as stale and is separate from bit 0x1, which setItem sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((com.telneria.common.model.ShareHistoryPageDataModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.common.model.ShareHistoryPageDataModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before mItem is read, so a setItem during the pass sets a bit again and asks
            // for another pass.
            mDirtyFlags = 0;
        }
        com.telneria.common.model.ShareHistoryPageDataModel item = mItem;
        // With a null item nothing is written and the views keep their earlier text.
        if (item != null) {
            this.tvTitle.setText(item.getArticleInfo().getTitle());
        }
    }
}
