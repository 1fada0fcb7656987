/*
 * Declares the three text views and the RecommendModel variable that a binding of this layout
 * exposes. The subclass passes the views to the constructor and implements setItem, while getItem
 * reads the stored model back.
 */
package com.telneria.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telneria.core.model.enterprise.recommend.RecommendModel;

/** Binding of item_my_recommend_filter_child: one position open for referral, with its place, pay and bonus. */
public abstract class ItemMyRecommendFilterChildBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPosName;

    @NonNull
    public final TextView tvPosDetail;

    @NonNull
    public final TextView tvBonus;

    /**
     * Protected so that the subclass's setItem can write it.
     */
    @Bindable
    protected RecommendModel mItem;

    protected ItemMyRecommendFilterChildBinding(Object bindingComponent, View root, int localFieldCount, TextView tvPosName,
            TextView tvPosDetail, TextView tvBonus) {
        super(bindingComponent, root, localFieldCount);
        this.tvPosName = tvPosName;
        this.tvPosDetail = tvPosDetail;
        this.tvBonus = tvBonus;
    }

    /**
     * Returns whatever setItem last stored; it is null before the first call.
     */
    @Nullable
    public RecommendModel getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable RecommendModel item);
}
