/*
 * Declares the views of the wineshop card layout and the card-list model it shows. The views are
 * start and end city, date and time texts, address, tvAll, two button texts, a line and a top
 * view. Concrete subclasses supply setItem and the view instances. The static inflate and bind
 * helpers build a binding from this layout resource, and the shorter forms use the default
 * component.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class LayoutCardWineshopBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvViewTrain;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Set by the subclass's setItem; getItem reads it back and returns null before the first set.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Twelve views arrive in this fixed order from the subclass and are stored once. Adding a view
   * means changing both this parameter list and the subclass's casts.
   */
  protected LayoutCardWineshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarTopView ctvViewTrain, View lineView, TextView tvAddress, TextView tvAll, TextView tvEndCity,
      TextView tvEndDate, TextView tvEndTime, TextView tvLeft, TextView tvRight,
      TextView tvStartCity, TextView tvStartDate, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvViewTrain = ctvViewTrain;
    this.lineView = lineView;
    this.tvAddress = tvAddress;
    this.tvAll = tvAll;
    this.tvEndCity = tvEndCity;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStartCity = tvStartCity;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setItem(@Nullable CardListModel Item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardWineshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardWineshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutCardWineshopBinding>inflateInternal(inflater, R.layout.layout_card_wineshop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardWineshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardWineshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the root view.
    return ViewDataBinding.<LayoutCardWineshopBinding>inflateInternal(inflater, R.layout.layout_card_wineshop, null, false, component);
  }

  public static LayoutCardWineshopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardWineshopBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout.
    return (LayoutCardWineshopBinding)bind(component, view, R.layout.layout_card_wineshop);
  }
}
