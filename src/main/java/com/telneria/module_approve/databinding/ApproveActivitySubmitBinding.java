/*
 * Declares the binding type for approve_activity_submit as a set of static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in the base bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the binding behaviour.
 */
package com.telneria.module_approve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_approve.R;

public abstract class ApproveActivitySubmitBinding extends ViewDataBinding {
  protected ApproveActivitySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ApproveActivitySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This forwards with the default component, so the parent and attachToRoot behave as they do
    // in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveActivitySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApproveActivitySubmitBinding>inflateInternal(inflater, R.layout.approve_activity_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ApproveActivitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveActivitySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and does not attach, so the caller must add the root to a view
    // tree.
    return ViewDataBinding.<ApproveActivitySubmitBinding>inflateInternal(inflater, R.layout.approve_activity_submit, null, false, component);
  }

  public static ApproveActivitySubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApproveActivitySubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from approve_activity_submit for the cast to this type to succeed.
    return (ApproveActivitySubmitBinding)bind(component, view, R.layout.approve_activity_submit);
  }
}
