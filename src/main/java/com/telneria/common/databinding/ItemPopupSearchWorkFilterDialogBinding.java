/*
 * Declares the typed binding for the filter dialog's list item. It exposes the single title text
 * view and the StateBean item, and its static inflate and bind create the concrete binding through
 * the default DataBindingComponent. The subclass decides how setItem pushes the item into the
 * view.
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

/** Binding of item_popup_search_work_filter_dialog, as the data binding compiler generates it. */
public abstract class ItemPopupSearchWorkFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * This is set only through the subclass's setItem, and getItem returns it as last set, possibly
   * null.
   */
  @Bindable
  protected com.telneria.common.model.SearchReprotFilterDialogModel.StateBean mItem;

  protected ItemPopupSearchWorkFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.SearchReprotFilterDialogModel.StateBean item);

  @Nullable
  public com.telneria.common.model.SearchReprotFilterDialogModel.StateBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPopupSearchWorkFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning: when false, root only supplies layout parameters.
    return ViewDataBinding.<ItemPopupSearchWorkFilterDialogBinding>inflateInternal(inflater, R.layout.item_popup_search_work_filter_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopupSearchWorkFilterDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, such as a recycled item view.
    return ((ItemPopupSearchWorkFilterDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_popup_search_work_filter_dialog));
  }
}
