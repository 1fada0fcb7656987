/*
 * Public face of the search_multi_select_item binding. It exposes the title TextView and the
 * SearchSelectItemModel last set. inflate builds a binding from the layout resource and bind
 * builds one from an existing root view.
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

/** Binding of search_multi_select_item, as the data binding compiler generates it. */
public abstract class SearchMultiSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.telneria.common.model.SearchSelectItemModel mItem;

  protected SearchMultiSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations keep the model and schedule a pass that copies it to tvTitle.
   */
  public abstract void setItem(@Nullable com.telneria.common.model.SearchSelectItemModel item);

  @Nullable
  public com.telneria.common.model.SearchSelectItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static SearchMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<SearchMultiSelectItemBinding>inflateInternal(inflater, R.layout.search_multi_select_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMultiSelectItemBinding bind(@NonNull View view) {
    return ((SearchMultiSelectItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_multi_select_item));
  }
}
