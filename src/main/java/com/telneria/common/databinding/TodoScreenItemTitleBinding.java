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

/** Binding of todo_screen_item_title, as the data binding compiler generates it. */
public abstract class TodoScreenItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Holds the last ScreenTitle given to setItem; getItem returns it, or null before any call.
   */
  @Bindable
  protected com.telneria.common.model.ScreenTitle mItem;

  protected TodoScreenItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.ScreenTitle item);

  @Nullable
  public com.telneria.common.model.ScreenTitle getItem() {
    return mItem;
  }

  @NonNull
  public static TodoScreenItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<TodoScreenItemTitleBinding>inflateInternal(inflater, R.layout.todo_screen_item_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoScreenItemTitleBinding bind(@NonNull View view) {
    return ((TodoScreenItemTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.todo_screen_item_title));
  }
}
