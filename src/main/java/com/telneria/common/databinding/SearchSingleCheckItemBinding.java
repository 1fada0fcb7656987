/*
 * Holds the title view of the search_single_check_item layout and the SearchSortItemModel shown in
 * it, and leaves setItem and the view updates to SearchSingleCheckItemBindingImpl. Callers create
 * an instance through inflate or bind, hand it a model with setItem, and can read the same model
 * back with getItem.
 */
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

/** Binding of search_single_check_item, as the data binding compiler generates it. */
public abstract class SearchSingleCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until setItem runs; the annotation lets notifyPropertyChanged for the item id reach
   * listeners.
   */
  @Bindable
  protected com.telneria.common.model.SearchSortItemModel mItem;

  protected SearchSingleCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.SearchSortItemModel item);

  @Nullable
  public com.telneria.common.model.SearchSortItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static SearchSingleCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<SearchSingleCheckItemBinding>inflateInternal(inflater, R.layout.search_single_check_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSingleCheckItemBinding bind(@NonNull View view) {
    return ((SearchSingleCheckItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_single_check_item));
  }
}
