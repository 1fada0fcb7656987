/*
 * Holds typed references to the nine id-bearing views of the missed-meal location screen: four
 * numbered label TextViews, city, begin place, end place, time, and a content image. It also
 * provides the static inflate and bind entry points. All overloads converge on the layout
 * xsz_goout_activity_location_miss_meal, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

public abstract class XszGooutActivityLocationMissMealBinding extends ViewDataBinding {
  /**
   * Public and final, so screens can read these view handles directly with no findViewById calls.
   */
  @NonNull
  public final ImageView ivGooutLocationContent;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView tvBeginPlace;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvGooutLocationCity;

  @NonNull
  public final TextView tvGooutLocationTime;

  /**
   * Parameters are in field-name order. The subclass lines up its bindings-array slots with this
   * order, not with layout order.
   */
  protected XszGooutActivityLocationMissMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGooutLocationContent, TextView textview1, TextView textview2,
      TextView textview3, TextView textview4, TextView tvBeginPlace, TextView tvEndPlace,
      TextView tvGooutLocationCity, TextView tvGooutLocationTime) {
    // Passes the observed-field count straight to ViewDataBinding, which uses it to size its field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGooutLocationContent = ivGooutLocationContent;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.tvBeginPlace = tvBeginPlace;
    this.tvEndPlace = tvEndPlace;
    this.tvGooutLocationCity = tvGooutLocationCity;
    this.tvGooutLocationTime = tvGooutLocationTime;
  }

  @NonNull
  public static XszGooutActivityLocationMissMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether root also becomes the
    // parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszGooutActivityLocationMissMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (XszGooutActivityLocationMissMealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xsz_goout_activity_location_miss_meal, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutActivityLocationMissMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, with null parent and attachToRoot false, for example for
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszGooutActivityLocationMissMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding class registered for this layout
    // id.
    return (XszGooutActivityLocationMissMealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xsz_goout_activity_location_miss_meal, null, false, component);
  }

  public static XszGooutActivityLocationMissMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutActivityLocationMissMealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from this layout and does not inflate a new one.
    return (XszGooutActivityLocationMissMealBinding)bind(component, view, R.layout.xsz_goout_activity_location_miss_meal);
  }
}
