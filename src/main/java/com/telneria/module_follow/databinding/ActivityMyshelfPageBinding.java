/*
 * Declares typed references to the views of the activity_myshelf_page layout and two bindable
 * variables, a click listener and a MyShelfPageViewModel, plus static factories that either
 * inflate that layout or attach to a view already inflated from it. Overloads without a component
 * pass DataBindingUtil's default component, and every factory ends in a ViewDataBinding static
 * that builds the concrete subclass. The setters are abstract, so that subclass decides which
 * views a new variable refreshes; the getters only return the stored value.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telneria.common.view.RoundedImageView;
import com.telneria.common.view.ToolBarView;
import com.telneria.module_follow.R;
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyshelfPageBinding extends ViewDataBinding {
    @NonNull
    public final ToolBarView contactToolbar;
    @NonNull
    public final TextView followConcernTv;
    @NonNull
    public final TextView followEditOrChatTv;
    @NonNull
    public final TextView followHobbyTv;
    @NonNull
    public final TextView followMoreTv;
    @NonNull
    public final TextView followNameTv;
    @NonNull
    public final TextView followPositionTv;
    @NonNull
    public final ViewPager followViewpager;
    @NonNull
    public final RoundedImageView ivAvatar;
    @NonNull
    public final MagicIndicator magicIndicator1;
    /**
     * Set only through setOnClick; the implementation hands this one listener to the follow,
     * edit-or-chat, more and avatar views, so it has to tell them apart by the clicked view.
     */
    @Bindable
    protected View.OnClickListener mOnClick;
    /**
     * Set only through setViewModule; null is allowed and still binds, leaving counts at 0 and the
     * name at the no_nick_name text.
     */
    @Bindable
    protected MyShelfPageViewModel mViewModule;

    /**
     * Receives views already found in the inflated hierarchy; _localFieldCount is how many
     * observable fields the subclass watches.
     */
    protected ActivityMyshelfPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolBarView contactToolbar, TextView followConcernTv, TextView followEditOrChatTv,
            TextView followHobbyTv, TextView followMoreTv, TextView followNameTv, TextView followPositionTv,
            ViewPager followViewpager, RoundedImageView ivAvatar, MagicIndicator magicIndicator1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactToolbar = contactToolbar;
        this.followConcernTv = followConcernTv;
        this.followEditOrChatTv = followEditOrChatTv;
        this.followHobbyTv = followHobbyTv;
        this.followMoreTv = followMoreTv;
        this.followNameTv = followNameTv;
        this.followPositionTv = followPositionTv;
        this.followViewpager = followViewpager;
        this.ivAvatar = ivAvatar;
        this.magicIndicator1 = magicIndicator1;
    }

    /**
     * Implementations store the model and schedule a rebind rather than writing views immediately.
     */
    public abstract void setViewModule(@Nullable MyShelfPageViewModel viewModule);

    @Nullable
    public MyShelfPageViewModel getViewModule() {
        return mViewModule;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * attachToRoot has LayoutInflater's meaning: when true the new layout is added to root.
     */
    @NonNull
    public static ActivityMyshelfPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that the three-argument inflate delegates to.
     */
    @Deprecated
    @NonNull
    public static ActivityMyshelfPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyshelfPageBinding>inflateInternal(inflater, R.layout.activity_myshelf_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyshelfPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @Deprecated
    @NonNull
    public static ActivityMyshelfPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyshelfPageBinding>inflateInternal(inflater, R.layout.activity_myshelf_page, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating a new one.
     */
    public static ActivityMyshelfPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyshelfPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view was inflated from activity_myshelf_page.
        return (ActivityMyshelfPageBinding)bind(component, view, R.layout.activity_myshelf_page);
    }
}
