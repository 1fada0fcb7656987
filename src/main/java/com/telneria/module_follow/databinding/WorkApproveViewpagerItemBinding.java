/*
 * Base binding type for the work_approve_viewpager_item layout. It exposes the layout's five id'd
 * views as final fields and the ApproveModel item as a bindable variable, and its static inflate
 * and bind methods are how callers get an instance. Every inflate overload ends in inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind. The forms without a
 * component argument pass DataBindingUtil's default component. A subclass supplies setItem, and
 * getItem reads back the field that setter writes.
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
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager;
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.ApproveModel;

public abstract class WorkApproveViewpagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView approvalEmptyText;

  @NonNull
  public final View lineView;

  @NonNull
  public final OrientedAutoViewPager orientedViewPager;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final OrientedAutoViewPager viewPager;

  /**
   * Marked Bindable, so item is a named binding variable. The field is null until setItem stores a
   * value.
   */
  @Bindable
  protected ApproveModel mItem;

  /**
   * The views arrive already found and cast. _localFieldCount, the number of observed fields the
   * subclass tracks, goes to ViewDataBinding unchanged.
   */
  protected WorkApproveViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView approvalEmptyText, View lineView, OrientedAutoViewPager orientedViewPager, TextView tvNoData, OrientedAutoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvalEmptyText = approvalEmptyText;
    this.lineView = lineView;
    this.orientedViewPager = orientedViewPager;
    this.tvNoData = tvNoData;
    this.viewPager = viewPager;
  }

  public abstract void setItem(@Nullable ApproveModel item);

  @Nullable
  public ApproveModel getItem() {
    return mItem;
  }

  @NonNull
  public static WorkApproveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkApproveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is left
    // unattached.
    return ViewDataBinding.<WorkApproveViewpagerItemBinding>inflateInternal(inflater, R.layout.work_approve_viewpager_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkApproveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkApproveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view is inflated unattached and without a parent's layout
    // params. The caller must add it to a container.
    return ViewDataBinding.<WorkApproveViewpagerItemBinding>inflateInternal(inflater, R.layout.work_approve_viewpager_item, null, false, component);
  }

  public static WorkApproveViewpagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkApproveViewpagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view passed in must
    // be this layout's root.
    return (WorkApproveViewpagerItemBinding)bind(component, view, R.layout.work_approve_viewpager_item);
  }
}
