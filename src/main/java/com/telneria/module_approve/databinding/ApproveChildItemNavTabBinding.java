/*
 * Declares the binding for the approve_child_item_nav_tab layout. It exposes one ImageView,
 * ivIcon, and one bindable ApproveNavModel variable named item. Static factories either inflate
 * the layout or attach to a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one. Both
 * routes end in ViewDataBinding.inflateInternal or bind with R.layout.approve_child_item_nav_tab.
 * The subclass implements setItem, and getItem here only reads the mItem field that setItem
 * writes.
 */
package com.telneria.module_approve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_approve.model.ApproveNavModel;
import com.telneria.module_approve.R;

public abstract class ApproveChildItemNavTabBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so it refers to the same ImageView for the life of the
   * binding.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the last value passed to setItem; null until setItem is called.
   */
  @Bindable
  protected ApproveNavModel mItem;

  protected ApproveChildItemNavTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setItem(@Nullable ApproveNavModel item);

  @Nullable
  public ApproveNavModel getItem() {
    return mItem;
  }

  @NonNull
  public static ApproveChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApproveChildItemNavTabBinding>inflateInternal(inflater, R.layout.approve_child_item_nav_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ApproveChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root comes back with no parent.
    return ViewDataBinding.<ApproveChildItemNavTabBinding>inflateInternal(inflater, R.layout.approve_child_item_nav_tab, null, false, component);
  }

  public static ApproveChildItemNavTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApproveChildItemNavTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view; the result is
    // then cast to this type.
    return (ApproveChildItemNavTabBinding)bind(component, view, R.layout.approve_child_item_nav_tab);
  }
}
