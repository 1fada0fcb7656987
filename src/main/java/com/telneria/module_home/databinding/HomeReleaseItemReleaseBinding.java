/*
 * Base type for the layout home_release_item_release. It holds a ChannelModel item and exposes no
 * view fields. The static factories build a new tree through inflateInternal or wrap an existing
 * view through bind. The forms without a component fill in DataBindingUtil.getDefaultComponent().
 * The subclass that does the binding turns a new item into icon and name updates.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;

public abstract class HomeReleaseItemReleaseBinding extends ViewDataBinding {
  /**
   * Bindable under BR.item. It may be null, and the subclass reads it on each pass.
   */
  @Bindable
  protected com.telneria.common.model.ChannelModel mItem;

  /**
   * No views are handed up, because the bound views stay private to the subclass.
   */
  protected HomeReleaseItemReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass marks the item bit dirty, reports the change and requests a rebind.
   */
  public abstract void setItem(@Nullable com.telneria.common.model.ChannelModel item);

  @Nullable
  public com.telneria.common.model.ChannelModel getItem() {
    return mItem;
  }

  @NonNull
  public static HomeReleaseItemReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the tree is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeReleaseItemReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates home_release_item_release and returns its binding as this type.
    return ViewDataBinding.<HomeReleaseItemReleaseBinding>inflateInternal(inflater, R.layout.home_release_item_release, root, attachToRoot, component);
  }

  @NonNull
  public static HomeReleaseItemReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload it calls inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeReleaseItemReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeReleaseItemReleaseBinding>inflateInternal(inflater, R.layout.home_release_item_release, null, false, component);
  }

  public static HomeReleaseItemReleaseBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeReleaseItemReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_release_item_release.
    return (HomeReleaseItemReleaseBinding)bind(component, view, R.layout.home_release_item_release);
  }
}
