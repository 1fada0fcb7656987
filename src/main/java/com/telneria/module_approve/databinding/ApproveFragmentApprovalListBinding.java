/*
 * Declares the binding for approve_fragment_approval_list, which exposes no view fields and one
 * bindable variable, item, of type ApproveListViewModel. Each inflate and bind overload without a
 * component fetches DataBindingUtil.getDefaultComponent() and delegates to the overload that takes
 * one. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.approve_fragment_approval_list. The subclass supplies setItem, and getItem only returns
 * the mItem field.
 */
package com.telneria.module_approve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_approve.R;
import com.telneria.module_approve.viewmodle.ApproveListViewModel;

public abstract class ApproveFragmentApprovalListBinding extends ViewDataBinding {
  /**
   * Last ApproveListViewModel passed to setItem; null until setItem is called.
   */
  @Bindable
  protected ApproveListViewModel mItem;

  protected ApproveFragmentApprovalListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ApproveListViewModel item);

  @Nullable
  public ApproveListViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ApproveFragmentApprovalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned in both
    // cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveFragmentApprovalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApproveFragmentApprovalListBinding>inflateInternal(inflater, R.layout.approve_fragment_approval_list, root, attachToRoot, component);
  }

  @NonNull
  public static ApproveFragmentApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveFragmentApprovalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached.
    return ViewDataBinding.<ApproveFragmentApprovalListBinding>inflateInternal(inflater, R.layout.approve_fragment_approval_list, null, false, component);
  }

  public static ApproveFragmentApprovalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApproveFragmentApprovalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the library's result is cast to this type.
    return (ApproveFragmentApprovalListBinding)bind(component, view, R.layout.approve_fragment_approval_list);
  }
}
