package com.telneria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.R;

/** Binding of todo_screen_item_times, as the data binding compiler generates it. */
public abstract class TodoScreenItemTimesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvEndTime;

  /**
   * Null until the first setItem; marked bindable so notifyPropertyChanged for the item id reaches
   * listeners.
   */
  @Bindable
  protected com.telneria.common.model.ScreenTimeItemModel mItem;

  /**
   * Views arrive in the order start, end, matching slots 1 and 2 of the mapped array.
   */
  protected TodoScreenItemTimesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvStartTime, android.widget.TextView tvEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.ScreenTimeItemModel item);

  @Nullable
  public com.telneria.common.model.ScreenTimeItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static TodoScreenItemTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TodoScreenItemTimesBinding>inflateInternal(inflater, R.layout.todo_screen_item_times, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoScreenItemTimesBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it does not inflate anything.
    return ((TodoScreenItemTimesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.todo_screen_item_times));
  }
}
