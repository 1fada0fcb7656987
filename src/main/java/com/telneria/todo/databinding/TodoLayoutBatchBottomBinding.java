package com.telneria.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.todo.R;

public abstract class TodoLayoutBatchBottomBinding extends ViewDataBinding {
  protected TodoLayoutBatchBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TodoLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<TodoLayoutBatchBottomBinding>inflateInternal(inflater, R.layout.todo_layout_batch_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoLayoutBatchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated unattached.
    return ViewDataBinding.<TodoLayoutBatchBottomBinding>inflateInternal(inflater, R.layout.todo_layout_batch_bottom, null, false, component);
  }

  public static TodoLayoutBatchBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutBatchBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutBatchBottomBinding)bind(component, view, R.layout.todo_layout_batch_bottom);
  }
}
