/*
 * Declares the binding type for the folded service item layout and the static ways to obtain one,
 * either by inflating a new view tree from that layout or by binding a view already inflated from
 * it. The shorter overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass the layout id to ViewDataBinding, which builds the binding. The type
 * holds no views or variables of its own.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;

public abstract class HomeComItemServiceFoldBinding extends ViewDataBinding {
  protected HomeComItemServiceFoldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeComItemServiceFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemServiceFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeComItemServiceFoldBinding>inflateInternal(inflater, R.layout.home_com_item_service_fold, root, attachToRoot, component);
  }

  @NonNull
  public static HomeComItemServiceFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemServiceFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the new view is neither attached nor given layout
    // params from a parent.
    return ViewDataBinding.<HomeComItemServiceFoldBinding>inflateInternal(inflater, R.layout.home_com_item_service_fold, null, false, component);
  }

  public static HomeComItemServiceFoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeComItemServiceFoldBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding class from the layout id, and the cast narrows the
    // result to this type.
    return (HomeComItemServiceFoldBinding)bind(component, view, R.layout.home_com_item_service_fold);
  }
}
