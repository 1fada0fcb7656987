/*
 * Typed access to layout_card_quota: ten views held as final fields, plus one CardListModel item
 * variable. The inflate and bind overloads all hand this layout id to the library, which returns
 * the implementation for it. That implementation fills the view fields from mapped slots and
 * defines setItem. Callers read the views directly and set the model through setItem; getItem
 * returns whatever was stored last.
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

public abstract class LayoutCardQuotaBinding extends ViewDataBinding {
  @NonNull
  public final TextView includeQuotaType1;

  @NonNull
  public final ImageView includeQuotaType2;

  @NonNull
  public final TextView includeQuotaType3;

  @NonNull
  public final TextView includeQuotaType4;

  @NonNull
  public final TextView includeQuotaType5;

  @NonNull
  public final ImageView ivEys;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvQuotaTitle;

  @NonNull
  public final TextView tvQuotaType;

  @NonNull
  public final TextView tvUpdateTime;

  @Bindable
  protected com.telneria.module_card.model.CardListModel mItem;

  /**
   * The view arguments follow the field order. The implementation passes slots 1 to 10 in this
   * same order, so reordering either side would pair fields with the wrong views.
   */
  protected LayoutCardQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView includeQuotaType1, ImageView includeQuotaType2, TextView includeQuotaType3, TextView includeQuotaType4, TextView includeQuotaType5, ImageView ivEys, TextView tvDetail, TextView tvQuotaTitle, TextView tvQuotaType, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeQuotaType1 = includeQuotaType1;
    this.includeQuotaType2 = includeQuotaType2;
    this.includeQuotaType3 = includeQuotaType3;
    this.includeQuotaType4 = includeQuotaType4;
    this.includeQuotaType5 = includeQuotaType5;
    this.ivEys = ivEys;
    this.tvDetail = tvDetail;
    this.tvQuotaTitle = tvQuotaTitle;
    this.tvQuotaType = tvQuotaType;
    this.tvUpdateTime = tvUpdateTime;
  }

  public abstract void setItem(@Nullable com.telneria.module_card.model.CardListModel item);

  @Nullable
  public com.telneria.module_card.model.CardListModel getItem() {
    // Null until setItem is called, or after setItem(null).
    return mItem;
  }

  @NonNull
  public static LayoutCardQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutCardQuotaBinding>inflateInternal(inflater, R.layout.layout_card_quota, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false yield a detached view without parent-derived layout params.
    return ViewDataBinding.<LayoutCardQuotaBinding>inflateInternal(inflater, R.layout.layout_card_quota, null, false, component);
  }

  public static LayoutCardQuotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardQuotaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of layout_card_quota.
    return (LayoutCardQuotaBinding)bind(component, view, R.layout.layout_card_quota);
  }
}
