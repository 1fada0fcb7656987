/*
 * Declares the five text views and the MineRecommend item of this layout's binding, and leaves to
 * the subclass how the item reaches the views.
 */
package com.telneria.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telneria.core.model.enterprise.recommend.MineRecommend;

/** Binding of item_my_recommend_history_child: one recommended person with the progress, the bonus and its payment. */
public abstract class ItemMyRecommendHistoryChildBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvSeekerName;

    @NonNull
    public final TextView tvRecommendStatus;

    @NonNull
    public final TextView tvBonus;

    @NonNull
    public final TextView tvPayStatus;

    @NonNull
    public final TextView tvOperation;

    /**
     * Set by setItem in the subclass shown, which then schedules a rebind; getItem returns null
     * before the first call.
     */
    @Bindable
    protected MineRecommend mItem;

    /**
     * The subclass passes the text views it found in slots 1 to 5 of its bindings array, in the
     * order of these parameters.
     */
    protected ItemMyRecommendHistoryChildBinding(Object bindingComponent, View root, int localFieldCount, TextView tvSeekerName,
            TextView tvRecommendStatus, TextView tvBonus, TextView tvPayStatus, TextView tvOperation) {
        super(bindingComponent, root, localFieldCount);
        this.tvSeekerName = tvSeekerName;
        this.tvRecommendStatus = tvRecommendStatus;
        this.tvBonus = tvBonus;
        this.tvPayStatus = tvPayStatus;
        this.tvOperation = tvOperation;
    }

    @Nullable
    public MineRecommend getItem() {
        return mItem;
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable MineRecommend item);
}
