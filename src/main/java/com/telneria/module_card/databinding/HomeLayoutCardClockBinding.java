/*
 * Typed handle for the home_layout_card_clock layout, exposing eight of its views as public final
 * fields along with a bindable CardListModel item. A subclass passes the views to the protected
 * constructor in a fixed parameter order. It also implements setItem so that changing the item
 * refreshes the bound text. The static inflate and bind overloads reach ViewDataBinding with this
 * layout's id, and those without a component argument use DataBindingUtil's default component.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class HomeLayoutCardClockBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardClockRl;

  /**
   * Shows the tips of the item's moduleInfoDate once bindings run.
   */
  @NonNull
  public final TextView clockTvContent;

  @NonNull
  public final CarTopView ctvViewClock;

  @NonNull
  public final ImageView ivClockImg;

  @NonNull
  public final LinearLayout linerClock;

  @NonNull
  public final TextView tvClockTime;

  @NonNull
  public final TextView tvClockType;

  @NonNull
  public final View viewRound1;

  /**
   * Read by executeBindings in the subclass on each rebind. While it is null, the bound tips text
   * is null.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Parameters follow the field order, so the subclass must pass each view cast to the matching
   * type or the wrong view ends up behind a field.
   */
  protected HomeLayoutCardClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardClockRl, TextView clockTvContent, CarTopView ctvViewClock,
      ImageView ivClockImg, LinearLayout linerClock, TextView tvClockTime, TextView tvClockType,
      View viewRound1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardClockRl = cardClockRl;
    this.clockTvContent = clockTvContent;
    this.ctvViewClock = ctvViewClock;
    this.ivClockImg = ivClockImg;
    this.linerClock = linerClock;
    this.tvClockTime = tvClockTime;
    this.tvClockType = tvClockType;
    this.viewRound1 = viewRound1;
  }

  /**
   * The implementation stores the item, sets dirty bit 0x1, notifies listeners and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static HomeLayoutCardClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. root supplies layout
    // params, and the inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCardClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutCardClockBinding>inflateInternal(inflater, R.layout.home_layout_card_clock, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutCardClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCardClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<HomeLayoutCardClockBinding>inflateInternal(inflater, R.layout.home_layout_card_clock, null, false, component);
  }

  @NonNull
  public static HomeLayoutCardClockBinding bind(@NonNull View view) {
    // Binds a view already inflated from home_layout_card_clock, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCardClockBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLayoutCardClockBinding)bind(component, view, R.layout.home_layout_card_clock);
  }
}
