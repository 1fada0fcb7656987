/*
 * Shows a RecommendModel in three text views. setItem stores the model, sets dirty bit 0x1 and
 * asks for a rebind; executeBindings then writes the position name, the handlerAddressOrSalary
 * text and the bonus formatted by handlerDecimal. Bit 0x2 marks a full invalidation.
 */
package com.telneria.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.core.BR;
import com.telneria.core.model.enterprise.recommend.RecommendModel;
import com.telneria.core.utils.StringHelperKt;

/** Binding of item_my_recommend_filter_child, as the data binding compiler generates it: name, place and pay, bonus. */
public class ItemMyRecommendFilterChildBindingImpl extends ItemMyRecommendFilterChildBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyRecommendFilterChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the name, detail and bonus views at 1 to 3, passed on in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemMyRecommendFilterChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.tvPosName.setTag(null);
        this.tvPosDetail.setTag(null);
        this.tvBonus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, yet 0x2 alone still passes the 0x3 test
            // in executeBindings.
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
        // Only BR.item is accepted; a value that is not a RecommendModel throws ClassCastException
        // at the cast.
        if (BR.item == variableId) {
            setItem((RecommendModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RecommendModel item) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendModel item = mItem;
        // For example, setItem after a finished pass leaves the flags at 0x1, and 0x1 & 0x3 = 1,
        // so the views update. A null item writes nothing, and the old text stays.
        if ((dirtyFlags & 0x3L) == 0 || item == null) return;
        TextViewBindingAdapter.setText(this.tvPosName, item.getPositionName());
        TextViewBindingAdapter.setText(this.tvPosDetail, StringHelperKt.handlerAddressOrSalary(item));
        // A null bonus sets null text instead of calling handlerDecimal.
        TextViewBindingAdapter.setText(this.tvBonus, item.getBonus() != null ? StringHelperKt.handlerDecimal(item.getBonus()) : null);
    }
}
