/*
 * Wraps the search_sort_item_content layout so callers reach its tv_title view and the
 * ScreenItemModel bound to it without lookups by id; SearchSortItemContentBindingImpl implements
 * setItem. Both factory methods use the default binding component: inflate creates new views, and
 * bind attaches to views already built from this layout.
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

/** Binding of search_sort_item_content, as the data binding compiler generates it. */
public abstract class SearchSortItemContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Holds the model last passed to setItem, or null; getItem returns it unchanged.
   */
  @Bindable
  protected com.telneria.common.model.ScreenItemModel mItem;

  protected SearchSortItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.ScreenItemModel item);

  @Nullable
  public com.telneria.common.model.ScreenItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static SearchSortItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and then the view is inflated without parent layout parameters.
    return ViewDataBinding.<SearchSortItemContentBinding>inflateInternal(inflater, R.layout.search_sort_item_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSortItemContentBinding bind(@NonNull View view) {
    return ((SearchSortItemContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_sort_item_content));
  }
}
