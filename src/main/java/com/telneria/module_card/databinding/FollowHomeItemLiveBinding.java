/*
 * Declares the binding for a followed-user live row. It exposes a Banner, the avatar, a more icon,
 * content and name texts and a border view as public final fields, along with a bindable
 * RecordsData item and static factories for R.layout.follow_home_item_live. Factories without a
 * component pass the default component to the overloads that take one. Those call the framework's
 * inflate or bind for this layout and cast the result, and the subclass implements setItem.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.RecordsData;
import com.youth.banner.Banner;

public abstract class FollowHomeItemLiveBinding extends ViewDataBinding {

    /**
     * These six fields are handed to callers for direct use. The implementing binding writes
     * counts into three other, private text views and sets none of these.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewBorder;

    /**
     * Holds the last RecordsData from setItem; it is null until one is set.
     */
    @Bindable
    protected RecordsData mItem;

    protected FollowHomeItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RoundedImageView ivHead, ImageView ivMore, TextView tvContent,
        TextView tvName, View viewBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.ivHead = ivHead;
        this.ivMore = ivMore;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.viewBorder = viewBorder;
    }

    public abstract void setItem(@Nullable RecordsData item);

    @Nullable
    public RecordsData getItem() {
        return mItem;
    }

    @NonNull
    public static FollowHomeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new row is added to root now. When root is not null, it
        // provides layout parameters either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowHomeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowHomeItemLiveBinding>inflateInternal(inflater, R.layout.follow_home_item_live, root, attachToRoot, component);
    }

    @NonNull
    public static FollowHomeItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root view's XML layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowHomeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FollowHomeItemLiveBinding>inflateInternal(inflater, R.layout.follow_home_item_live, null, false, component);
    }

    public static FollowHomeItemLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowHomeItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from follow_home_item_live.
        return (FollowHomeItemLiveBinding)bind(component, view, R.layout.follow_home_item_live);
    }
}
