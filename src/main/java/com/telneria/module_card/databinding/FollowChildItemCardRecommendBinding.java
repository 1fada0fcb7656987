/*
 * Declares the binding for a recommended-follow card row. It holds three public view references
 * fixed at construction, a bindable ModuleInfoData item and static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.follow_child_item_card_recommend,
 * and each bind overload ends in the framework bind for the same layout. A concrete subclass
 * supplies setItem and pushes the item into the views.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.ModuleInfoData;

public abstract class FollowChildItemCardRecommendBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvUserName;

    /**
     * Holds the last value passed to setItem, and getItem returns it unchanged. It stays null
     * until an item is set.
     */
    @Bindable
    protected ModuleInfoData mItem;

    protected FollowChildItemCardRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView ivHead, TextView tvFollow, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvFollow = tvFollow;
        this.tvUserName = tvUserName;
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind rather than
     * updating the views at once.
     */
    public abstract void setItem(@Nullable ModuleInfoData item);

    @Nullable
    public ModuleInfoData getItem() {
        return mItem;
    }

    @NonNull
    public static FollowChildItemCardRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so callers need not supply one. With attachToRoot
        // false, root only supplies layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowChildItemCardRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowChildItemCardRecommendBinding>inflateInternal(inflater, R.layout.follow_child_item_card_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static FollowChildItemCardRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root view's XML layout parameters
        // are not applied here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowChildItemCardRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FollowChildItemCardRecommendBinding>inflateInternal(inflater, R.layout.follow_child_item_card_recommend, null, false, component);
    }

    public static FollowChildItemCardRecommendBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowChildItemCardRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowChildItemCardRecommendBinding)bind(component, view, R.layout.follow_child_item_card_recommend);
    }
}
