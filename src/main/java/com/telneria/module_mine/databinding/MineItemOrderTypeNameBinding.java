/*
 * Base binding for mine_item_order_type_name, exposing the TextView tvName and a bindable
 * GalaxyOrder item, plus factory methods. Subclasses implement setItem, and getItem returns the
 * value last stored, or null before any set. The inflate overloads without a component fall back
 * to DataBindingUtil's default component. bind wraps a view that was already inflated from this
 * layout.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_mine.R;
import com.telneria.module_mine.model.GalaxyOrder;

public abstract class MineItemOrderTypeNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setItem and read by getItem.
   */
  @Bindable
  protected GalaxyOrder mItem;

  /**
   * The subclass passes in tvName after mapping the layout's views.
   */
  protected MineItemOrderTypeNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable GalaxyOrder item);

  @Nullable
  public GalaxyOrder getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemOrderTypeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderTypeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false uses root only for layout parameters.
    return ViewDataBinding.<MineItemOrderTypeNameBinding>inflateInternal(inflater, R.layout.mine_item_order_type_name, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemOrderTypeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderTypeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<MineItemOrderTypeNameBinding>inflateInternal(inflater, R.layout.mine_item_order_type_name, null, false, component);
  }

  public static MineItemOrderTypeNameBinding bind(@NonNull View view) {
    // Uses the default component to find or create the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemOrderTypeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from mine_item_order_type_name.
    return (MineItemOrderTypeNameBinding)bind(component, view, R.layout.mine_item_order_type_name);
  }
}
