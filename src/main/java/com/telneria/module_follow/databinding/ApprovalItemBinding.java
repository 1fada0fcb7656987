/*
 * Declares typed references to the views of the approval_item layout, among them a nested
 * RecyclerView and a state text, and one bindable ApprovalDataModel, plus static factories that
 * inflate that layout or attach to a view already inflated from it. Factories without a component
 * use DataBindingUtil's default component, and each ends in a ViewDataBinding static that builds
 * the concrete subclass. setItem is abstract, so the subclass decides which views a new item
 * refreshes; getItem returns whatever was last set, possibly null.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.module_follow.R;
import com.telneria.module_follow.model.ApprovalDataModel;

public abstract class ApprovalItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView approvalAgreeTv;
    @NonNull
    public final RelativeLayout approvalBottom;
    @NonNull
    public final TextView approvalCareOfTv;
    @NonNull
    public final ImageView approvalItemHead;
    @NonNull
    public final TextView approvalItemName;
    @NonNull
    public final TextView approvalRejectTv;
    @NonNull
    public final RelativeLayout approvalRls;
    @NonNull
    public final RelativeLayout approvalTop;
    @NonNull
    public final View approvalView;
    /**
     * approvalView and approvalViews are typed only as View, so callers can change layout and
     * visibility but nothing widget-specific.
     */
    @NonNull
    public final View approvalViews;
    @NonNull
    public final RecyclerView rvApprovalList;
    @NonNull
    public final TextView tvState;
    /**
     * Set only through setItem; nullable, so readers through getItem must handle null.
     */
    @Bindable
    protected ApprovalDataModel mItem;

    /**
     * Receives views already found in the inflated hierarchy; _localFieldCount is how many
     * observable fields the subclass watches.
     */
    protected ApprovalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView approvalAgreeTv, RelativeLayout approvalBottom, TextView approvalCareOfTv,
            ImageView approvalItemHead, TextView approvalItemName, TextView approvalRejectTv,
            RelativeLayout approvalRls, RelativeLayout approvalTop, View approvalView,
            View approvalViews, RecyclerView rvApprovalList, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalAgreeTv = approvalAgreeTv;
        this.approvalBottom = approvalBottom;
        this.approvalCareOfTv = approvalCareOfTv;
        this.approvalItemHead = approvalItemHead;
        this.approvalItemName = approvalItemName;
        this.approvalRejectTv = approvalRejectTv;
        this.approvalRls = approvalRls;
        this.approvalTop = approvalTop;
        this.approvalView = approvalView;
        this.approvalViews = approvalViews;
        this.rvApprovalList = rvApprovalList;
        this.tvState = tvState;
    }

    /**
     * Implementations store the item and schedule a rebind instead of writing views immediately.
     */
    public abstract void setItem(@Nullable ApprovalDataModel item);

    @Nullable
    public ApprovalDataModel getItem() {
        return mItem;
    }

    @NonNull
    public static ApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so the explicit-component overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has LayoutInflater's meaning: when true the new layout is added to root.
        return ViewDataBinding.<ApprovalItemBinding>inflateInternal(inflater, R.layout.approval_item, root, attachToRoot, component);
    }

    @NonNull
    public static ApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ApprovalItemBinding>inflateInternal(inflater, R.layout.approval_item, null, false, component);
    }

    public static ApprovalItemBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApprovalItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view was inflated from approval_item.
        return (ApprovalItemBinding)bind(component, view, R.layout.approval_item);
    }
}
