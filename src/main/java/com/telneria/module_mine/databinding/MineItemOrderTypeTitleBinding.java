/*
 * Base binding for mine_item_order_type_title, exposing the TextView tvTitle and a bindable
 * OrderTypeItemItem item, plus factory methods. Subclasses implement setItem, and getItem returns
 * the value last stored, or null before any set. Each inflate overload without a component falls
 * back to DataBindingUtil's default component. bind wraps a view that was already inflated from
 * this layout.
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
import com.telneria.module_mine.model.OrderTypeItemItem;

public abstract class MineItemOrderTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setItem and read by getItem.
   */
  @Bindable
  protected OrderTypeItemItem mItem;

  /**
   * The subclass passes in tvTitle after mapping the layout's views.
   */
  protected MineItemOrderTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable OrderTypeItemItem item);

  @Nullable
  public OrderTypeItemItem getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemOrderTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false uses root only for layout parameters.
    return ViewDataBinding.<MineItemOrderTypeTitleBinding>inflateInternal(inflater, R.layout.mine_item_order_type_title, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemOrderTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<MineItemOrderTypeTitleBinding>inflateInternal(inflater, R.layout.mine_item_order_type_title, null, false, component);
  }

  public static MineItemOrderTypeTitleBinding bind(@NonNull View view) {
    // Uses the default component to find or create the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemOrderTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from mine_item_order_type_title.
    return (MineItemOrderTypeTitleBinding)bind(component, view, R.layout.mine_item_order_type_title);
  }
}
