/*
 * Declares the binding for a followed-user dynamic post row. It holds ten public view references
 * supplied once by the subclass constructor, a bindable RecordsData item and static factories tied
 * to R.layout.follow_home_item_dynamic. Inflate overloads without a component delegate to the ones
 * that take the default component. Both forms of bind cast the framework result to this type, and
 * the implementing subclass writes the item into the views.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.ExpandableTextView;
import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.RecordsData;

public abstract class FollowHomeItemDynamicBinding extends ViewDataBinding {

    /**
     * Several of these views, such as this frame, the player icon and the recycler, are only
     * exposed for callers; the binding writes no data into them.
     */
    @NonNull
    public final FrameLayout flSingleImg;

    @NonNull
    public final ImageView homeDynamicImg;

    @NonNull
    public final RecyclerView homeDynamicItemRcv;

    @NonNull
    public final ImageView homeDynamicLocation;

    @NonNull
    public final ImageView homeDynamicPlayer;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ExpandableTextView tvReportType;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the last RecordsData given to setItem. It is null until one is set, and getItem reads
     * it back unchanged.
     */
    @Bindable
    protected RecordsData mItem;

    /**
     * Only assigns the fields. _localFieldCount is the number of observed fields the subclass
     * tracks, and the subclass passes 0.
     */
    protected FollowHomeItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flSingleImg, ImageView homeDynamicImg, RecyclerView homeDynamicItemRcv,
        ImageView homeDynamicLocation, ImageView homeDynamicPlayer, RoundedImageView ivHead,
        TextView textView, TextView tvName, ExpandableTextView tvReportType, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSingleImg = flSingleImg;
        this.homeDynamicImg = homeDynamicImg;
        this.homeDynamicItemRcv = homeDynamicItemRcv;
        this.homeDynamicLocation = homeDynamicLocation;
        this.homeDynamicPlayer = homeDynamicPlayer;
        this.ivHead = ivHead;
        this.textView = textView;
        this.tvName = tvName;
        this.tvReportType = tvReportType;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable RecordsData item);

    @Nullable
    public RecordsData getItem() {
        return mItem;
    }

    @NonNull
    public static FollowHomeItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters. With true the row is
        // added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowHomeItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowHomeItemDynamicBinding>inflateInternal(inflater, R.layout.follow_home_item_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static FollowHomeItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view's layout attributes from the XML are dropped when
        // it is inflated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowHomeItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FollowHomeItemDynamicBinding>inflateInternal(inflater, R.layout.follow_home_item_dynamic, null, false, component);
    }

    public static FollowHomeItemDynamicBinding bind(@NonNull View view) {
        // Binds a view already inflated from follow_home_item_dynamic, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowHomeItemDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowHomeItemDynamicBinding)bind(component, view, R.layout.follow_home_item_dynamic);
    }
}
