/*
 * Gives typed access to the mine_history_item_live layout through four inflate overloads and two
 * bind overloads. All of them reach a ViewDataBinding helper with R.layout.mine_history_item_live.
 * Where no component argument is taken, DataBindingUtil.getDefaultComponent() is passed. The class
 * adds no view fields or variables.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_mine.R;

public abstract class MineHistoryItemLiveBinding extends ViewDataBinding {
  protected MineHistoryItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineHistoryItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineHistoryItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only when attachToRoot is true; otherwise it just shapes the
    // layout params.
    return ViewDataBinding.<MineHistoryItemLiveBinding>inflateInternal(inflater, R.layout.mine_history_item_live, root, attachToRoot, component);
  }

  @NonNull
  public static MineHistoryItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineHistoryItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent drops the root element's layout_* attributes.
    return ViewDataBinding.<MineHistoryItemLiveBinding>inflateInternal(inflater, R.layout.mine_history_item_live, null, false, component);
  }

  public static MineHistoryItemLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineHistoryItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a mine_history_item_live layout, since the
    // layout id picks the binding class.
    return (MineHistoryItemLiveBinding)bind(component, view, R.layout.mine_history_item_live);
  }
}
