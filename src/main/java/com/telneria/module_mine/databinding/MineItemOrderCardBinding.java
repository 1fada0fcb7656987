/*
 * Declares the single RecyclerView of the mine_item_order_card layout and a bindable
 * ModuleInfoList, with static inflate and bind methods that create the binding for that layout.
 * Overloads without a component use DataBindingUtil's default component and forward to deprecated
 * ones that call ViewDataBinding with the layout id. setItem is abstract and getItem returns the
 * stored list model.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.module_mine.R;
import com.telneria.module_mine.model.ModuleInfoList;

public abstract class MineItemOrderCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mineItemOrderCardRecycle;

  @Bindable
  protected ModuleInfoList mItem;

  protected MineItemOrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mineItemOrderCardRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineItemOrderCardRecycle = mineItemOrderCardRecycle;
  }

  public abstract void setItem(@Nullable ModuleInfoList item);

  @Nullable
  public ModuleInfoList getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the card is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemOrderCardBinding>inflateInternal(inflater, R.layout.mine_item_order_card, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<MineItemOrderCardBinding>inflateInternal(inflater, R.layout.mine_item_order_card, null, false, component);
  }

  public static MineItemOrderCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemOrderCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (MineItemOrderCardBinding)bind(component, view, R.layout.mine_item_order_card);
  }
}
