/*
 * Typed binding for the item_empty_page_suggestion layout, holding one SearchRankItemModel
 * variable. Callers get an instance in one of two ways: the inflate overloads build the view tree
 * from the layout resource, and bind wraps a view already inflated from it.
 * ItemEmptyPageSuggestionBindingImpl supplies setItem and the view fields.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.common.model.SearchRankItemModel;
import com.telneria.module_home.R;

public abstract class ItemEmptyPageSuggestionBinding extends ViewDataBinding {
  @Bindable
  protected SearchRankItemModel mItem;

  protected ItemEmptyPageSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SearchRankItemModel item);

  @Nullable
  public SearchRankItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEmptyPageSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent, so any binding adapters it supplies
    // apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyPageSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyPageSuggestionBinding>inflateInternal(inflater, R.layout.item_empty_page_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyPageSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyPageSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new root gets no parent layout params and the caller
    // must attach it.
    return ViewDataBinding.<ItemEmptyPageSuggestionBinding>inflateInternal(inflater, R.layout.item_empty_page_suggestion, null, false, component);
  }

  public static ItemEmptyPageSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyPageSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmptyPageSuggestionBinding)bind(component, view, R.layout.item_empty_page_suggestion);
  }
}
