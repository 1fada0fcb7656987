/*
 * Typed entry points and the item variable for follow_child_item_nav_tab. The item holds a
 * PageData. The concrete binding implements setItem, which stores it, marks it dirty and requests
 * a rebind, and getItem reads it back. Every static overload ends in inflateInternal or bind with
 * R.layout.follow_child_item_nav_tab, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_follow.model.PageData;
import com.telneria.module_follow.R;

public abstract class FollowChildItemNavTabBinding extends ViewDataBinding {
  @Bindable
  protected PageData mItem;

  protected FollowChildItemNavTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule the views to refresh from it.
   */
  public abstract void setItem(@Nullable PageData item);

  @Nullable
  public PageData getItem() {
    // Returns the last value given to setItem, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static FollowChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the root is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowChildItemNavTabBinding>inflateInternal(inflater, R.layout.follow_child_item_nav_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FollowChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowChildItemNavTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view where it is needed.
    return ViewDataBinding.<FollowChildItemNavTabBinding>inflateInternal(inflater, R.layout.follow_child_item_nav_tab, null, false, component);
  }

  public static FollowChildItemNavTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowChildItemNavTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a follow_child_item_nav_tab layout.
    return (FollowChildItemNavTabBinding)bind(component, view, R.layout.follow_child_item_nav_tab);
  }
}
