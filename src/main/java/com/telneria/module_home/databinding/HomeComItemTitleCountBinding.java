/*
 * Holds the binding type for the title-with-count item layout and its static factories. inflate
 * creates the view tree from that layout, under a parent or detached, and bind wraps a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default component
 * and delegate to deprecated overloads that pass the layout id to ViewDataBinding. No views or
 * variables are declared here.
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

public abstract class HomeComItemTitleCountBinding extends ViewDataBinding {
  protected HomeComItemTitleCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeComItemTitleCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemTitleCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on as given; a null root leaves the view unattached.
    return ViewDataBinding.<HomeComItemTitleCountBinding>inflateInternal(inflater, R.layout.home_com_item_title_count, root, attachToRoot, component);
  }

  @NonNull
  public static HomeComItemTitleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemTitleCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached form: no parent and no attach.
    return ViewDataBinding.<HomeComItemTitleCountBinding>inflateInternal(inflater, R.layout.home_com_item_title_count, null, false, component);
  }

  public static HomeComItemTitleCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeComItemTitleCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast returns the binding built for this layout id as this type.
    return (HomeComItemTitleCountBinding)bind(component, view, R.layout.home_com_item_title_count);
  }
}
