/*
 * Abstract binding for item_card_finance. It exposes a CarTopView and three TextViews, plus a
 * bindable CardListModel whose setter the concrete subclass supplies. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * already inflated from it. Overloads without a component argument use DataBindingUtil's default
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

public abstract class ItemCardFinanceBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvFinanceView;

  @NonNull
  public final TextView financeTvContent;

  @NonNull
  public final TextView financeTvGoSign;

  @NonNull
  public final TextView financeTvTime;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Parameter order fixes which field gets which view: the subclass passes array slots 3, 4, 2 and
   * 1 in this order. Three parameters share the type TextView, so a swapped argument would still
   * compile.
   */
  protected ItemCardFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarTopView ctvFinanceView, TextView financeTvContent, TextView financeTvGoSign,
      TextView financeTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvFinanceView = ctvFinanceView;
    this.financeTvContent = financeTvContent;
    this.financeTvGoSign = financeTvGoSign;
    this.financeTvTime = financeTvTime;
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the views are added under root at once.
    return ViewDataBinding.<ItemCardFinanceBinding>inflateInternal(inflater, R.layout.item_card_finance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return ViewDataBinding.<ItemCardFinanceBinding>inflateInternal(inflater, R.layout.item_card_finance, null, false, component);
  }

  public static ItemCardFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_card_finance.
    return (ItemCardFinanceBinding)bind(component, view, R.layout.item_card_finance);
  }
}
