/*
 * Shows one recommended person's row from a MineRecommend item. setItem and invalidateAll mark
 * dirty bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears those bits under
 * the object's lock. When either bit is set, it rewrites all five views from the current item in
 * one pass: the name directly and the other texts through StringHelperKt helpers.
 */
package com.telneria.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.core.BR;
import com.telneria.core.model.enterprise.recommend.MineRecommend;
import com.telneria.core.utils.StringHelperKt;

/**
 * Binding of item_my_recommend_history_child, as the data binding compiler generates it: the
 * person, the progress (recommendSuccess), the bonus, its payment (bonusStatus) and the operation,
 * which is offered (and enabled) while the bonus is unpaid or under complaint.
 */
public class ItemMyRecommendHistoryChildBindingImpl extends ItemMyRecommendHistoryChildBinding {
    /**
     * All bits start set and are replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyRecommendHistoryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five text views at 1 to 5, with no views found by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemMyRecommendHistoryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.tvSeekerName.setTag(null);
        this.tvRecommendStatus.setTag(null);
        this.tvBonus.setTag(null);
        this.tvPayStatus.setTag(null);
        this.tvOperation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setItem((MineRecommend) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MineRecommend item) {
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
        MineRecommend item = mItem;
        // Returns early when neither the item bit nor the invalidateAll bit is set, so every view
        // keeps what it shows.
        if ((dirtyFlags & 0x3L) == 0) return;
        Integer success = item != null ? item.getRecommendSuccess() : null;
        Integer bonusStatus = item != null ? item.getBonusStatus() : null;
        // safeUnbox turns a null recommendSuccess into 0, so checkRecommendStatus and
        // checkPayStatus always get an int; with a null item both statuses reach them as 0.
        int successValue = ViewDataBinding.safeUnbox(success);
        TextViewBindingAdapter.setText(this.tvSeekerName, item != null ? item.getSeekerName() : null);
        TextViewBindingAdapter.setText(this.tvRecommendStatus, StringHelperKt.checkRecommendStatus(successValue));
        // The bonus text is null when the item or its bonus is null; handlerDecimal is called only
        // with a non-null bonus.
        TextViewBindingAdapter.setText(this.tvBonus, item != null && item.getBonus() != null ? StringHelperKt.handlerDecimal(item.getBonus()) : null);
        TextViewBindingAdapter.setText(this.tvPayStatus, StringHelperKt.checkPayStatus(successValue, ViewDataBinding.safeUnbox(bonusStatus)));
        // These three calls get the boxed values, so unlike the two status texts above they may
        // receive null.
        TextViewBindingAdapter.setText(this.tvOperation, StringHelperKt.checkShow(success, bonusStatus));
        this.tvOperation.setTextColor(StringHelperKt.checkShowColor(success, bonusStatus));
        this.tvOperation.setEnabled(StringHelperKt.isEnable(bonusStatus));
    }
}
