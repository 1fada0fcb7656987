/*
 * Base type for the layout home_layout_search_card_history_item. It exposes one name TextView and
 * holds a String item. The static factories either inflate a new tree through inflateInternal or
 * wrap an existing view through bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass that does the binding decides what happens
 * to the item on setItem.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;
import java.lang.String;

public abstract class HomeLayoutSearchCardHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Bindable so it can be set under the id BR.item. It may be null, and this class only stores and
   * returns it.
   */
  @Bindable
  protected String mItem;

  /**
   * The subclass supplies the TextView it found during mapping, and this constructor keeps it as
   * tvName.
   */
  protected HomeLayoutSearchCardHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * The subclass decides whether a new value marks the binding dirty.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static HomeLayoutSearchCardHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so both forms behave the same. When attachToRoot is true, the
    // new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutSearchCardHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_layout_search_card_history_item and returns its binding, cast
    // to this type.
    return ViewDataBinding.<HomeLayoutSearchCardHistoryItemBinding>inflateInternal(inflater, R.layout.home_layout_search_card_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutSearchCardHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload it calls inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutSearchCardHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutSearchCardHistoryItemBinding>inflateInternal(inflater, R.layout.home_layout_search_card_history_item, null, false, component);
  }

  public static HomeLayoutSearchCardHistoryItemBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutSearchCardHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_layout_search_card_history_item. A binding
    // for another layout fails here.
    return (HomeLayoutSearchCardHistoryItemBinding)bind(component, view, R.layout.home_layout_search_card_history_item);
  }
}
