/*
 * Gives typed access to the item_card_trip_mode layout: its ImageView ivType, its TextView
 * tvTicket and a bindable ModuleInfo item. The static inflate and bind overloads create or wrap
 * the views. Overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * item_card_trip_mode. The concrete subclass resolves the two views and passes them up through the
 * protected constructor. setItem is left abstract so that subclass decides how a new item is
 * stored, while getItem reads the shared mItem field directly.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_card.R;

public abstract class ItemCardTripModeBinding extends ViewDataBinding {
  /**
   * Image view with id iv_type, resolved from bindings slot 1 by the subclass.
   */
  @NonNull
  public final ImageView ivType;

  /**
   * Text view with id tv_ticket, resolved from bindings slot 2.
   */
  @NonNull
  public final TextView tvTicket;

  /**
   * Stored by the subclass's setItem and returned by getItem; null until an item is set.
   */
  @Bindable
  protected com.telneria.module_card.model.ModuleInfo mItem;

  /**
   * Receives the two child views already located by the subclass, so the final fields are non-null
   * once the layout maps them.
   */
  protected ItemCardTripModeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivType, TextView tvTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvTicket = tvTicket;
  }

  /**
   * Also reachable through setVariable with the id BR.item.
   */
  public abstract void setItem(@Nullable com.telneria.module_card.model.ModuleInfo item);

  @Nullable
  public com.telneria.module_card.model.ModuleInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardTripModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardTripModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false leaves it detached, with root used
    // only for layout parameters.
    return ViewDataBinding.<ItemCardTripModeBinding>inflateInternal(inflater, R.layout.item_card_trip_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardTripModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardTripModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root returns detached and without container layout parameters.
    return ViewDataBinding.<ItemCardTripModeBinding>inflateInternal(inflater, R.layout.item_card_trip_mode, null, false, component);
  }

  public static ItemCardTripModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardTripModeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_card_trip_mode, because the binding is selected by that layout
    // id before this cast.
    return (ItemCardTripModeBinding)bind(component, view, R.layout.item_card_trip_mode);
  }
}
