/*
 * Declares the binding for approve_layout_batch_bottom, which has no view fields and no variables,
 * so its only role is to inflate the layout or wrap a view that already exists. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its counterpart.
 * That counterpart calls ViewDataBinding.inflateInternal or bind with
 * R.layout.approve_layout_batch_bottom.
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

public abstract class ApproveLayoutBatchBottomBinding extends ViewDataBinding {
  protected ApproveLayoutBatchBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ApproveLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes end here or in the two-argument variant below, always with this layout
    // id.
    return ViewDataBinding.<ApproveLayoutBatchBottomBinding>inflateInternal(inflater, R.layout.approve_layout_batch_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ApproveLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the root view with no parent.
    return ViewDataBinding.<ApproveLayoutBatchBottomBinding>inflateInternal(inflater, R.layout.approve_layout_batch_bottom, null, false, component);
  }

  public static ApproveLayoutBatchBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApproveLayoutBatchBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view; the result is
    // then cast to this type.
    return (ApproveLayoutBatchBottomBinding)bind(component, view, R.layout.approve_layout_batch_bottom);
  }
}
