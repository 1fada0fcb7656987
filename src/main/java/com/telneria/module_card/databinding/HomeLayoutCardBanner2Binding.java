/*
 * Typed handle for the home_layout_card_banner2 layout, with public references to its Banner2 and
 * its root ConstraintLayout plus a bindable CardListModel item. A subclass supplies the view
 * instances through the protected constructor and implements setItem. The static inflate and bind
 * methods without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand this layout id to ViewDataBinding to build or find the binding
 * for the view tree.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.Banner2;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class HomeLayoutCardBanner2Binding extends ViewDataBinding {
  @NonNull
  public final Banner2 banner;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Holds the item last given to setItem and is returned by getItem. It stays null until setItem
   * is called.
   */
  @Bindable
  protected CardListModel mItem;

  protected HomeLayoutCardBanner2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner2 banner, ConstraintLayout clLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clLayout = clLayout;
  }

  /**
   * Each implementation decides whether storing a new item also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static HomeLayoutCardBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCardBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutCardBanner2Binding>inflateInternal(inflater, R.layout.home_layout_card_banner2, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutCardBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout params from a
    // container and the caller must add it to one itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCardBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is detached.
    return ViewDataBinding.<HomeLayoutCardBanner2Binding>inflateInternal(inflater, R.layout.home_layout_card_banner2, null, false, component);
  }

  @NonNull
  public static HomeLayoutCardBanner2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCardBanner2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_layout_card_banner2.
    return (HomeLayoutCardBanner2Binding)bind(component, view, R.layout.home_layout_card_banner2);
  }
}
