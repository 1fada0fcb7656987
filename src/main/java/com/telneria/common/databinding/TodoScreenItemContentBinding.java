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

/** Binding of todo_screen_item_content, as the data binding compiler generates it. */
public abstract class TodoScreenItemContentBinding extends ViewDataBinding {
  /**
   * Receives the model's title as text and isSelect as its selected state.
   */
  @NonNull
  public final android.widget.TextView tvType;

  /**
   * Null until setItem is called; setItem passes the same reference back through getItem.
   */
  @Bindable
  protected com.telneria.common.model.ScreenItemModel mItem;

  protected TodoScreenItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.ScreenItemModel item);

  @Nullable
  public com.telneria.common.model.ScreenItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static TodoScreenItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<TodoScreenItemContentBinding>inflateInternal(inflater, R.layout.todo_screen_item_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoScreenItemContentBinding bind(@NonNull View view) {
    return ((TodoScreenItemContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.todo_screen_item_content));
  }
}
