/*
 * Abstract view binding for the item_card_common_function layout. It exposes the layout's
 * CarTopView and RecyclerView as fields and holds a bindable CardListModel, whose setter each
 * concrete subclass supplies. The static inflate overloads create an instance by inflating the
 * layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated
 * from that layout. Overloads without a component argument fill in DataBindingUtil's default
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
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class ItemCardCommonFunctionBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the model last passed to setItem; getItem returns it as is, so it is null until a value
   * is set.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Subclasses pass in the views they found in the inflated tree; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected ItemCardCommonFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarTopView ctvView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the new views are added under root.
    return ViewDataBinding.<ItemCardCommonFunctionBinding>inflateInternal(inflater, R.layout.item_card_common_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemCardCommonFunctionBinding>inflateInternal(inflater, R.layout.item_card_common_function, null, false, component);
  }

  public static ItemCardCommonFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardCommonFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_card_common_function, the layout id
    // handed to the base bind.
    return (ItemCardCommonFunctionBinding)bind(component, view, R.layout.item_card_common_function);
  }
}
