/*
 * Abstract binding for the item_card_empty layout, which exposes no child views and only a
 * bindable CardListModel. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, optionally under a parent. The bind overloads attach to a view
 * already inflated from it. Calls without a component argument use DataBindingUtil's default
 * component.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class ItemCardEmptyBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem returns this field directly.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Takes no view arguments because the layout exposes no views with ids.
   */
  protected ItemCardEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added under root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCardEmptyBinding>inflateInternal(inflater, R.layout.item_card_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemCardEmptyBinding>inflateInternal(inflater, R.layout.item_card_empty, null, false, component);
  }

  public static ItemCardEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_card_empty.
    return (ItemCardEmptyBinding)bind(component, view, R.layout.item_card_empty);
  }
}
