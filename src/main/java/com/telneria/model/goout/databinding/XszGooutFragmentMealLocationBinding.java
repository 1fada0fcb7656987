/*
 * Exposes the eleven id-bearing views of the meal-location fragment layout. These are an
 * AMapNaviView map, a FrameLayout container, a message LinearLayout, and TextViews for the current
 * city, start and end place, hint, default station and time. The static inflate and bind overloads
 * all resolve to the layout xsz_goout_fragment_meal_location through ViewDataBinding. Overloads
 * without a component substitute the default component, and the subclass assigns the fields
 * through the protected constructor.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.navi.AMapNaviView;
import com.telneria.model.goout.R;

public abstract class XszGooutFragmentMealLocationBinding extends ViewDataBinding {
  /**
   * The message panel that holds the text rows.
   */
  @NonNull
  public final LinearLayout llMealLocationMsg;

  /**
   * A navigation map view from the AMap navigation SDK. It is only a reference here; this class
   * calls none of its lifecycle methods.
   */
  @NonNull
  public final AMapNaviView mapView;

  /**
   * Container layout from the fragment's layout, declared with an id.
   */
  @NonNull
  public final FrameLayout mealLocationFragmentFrameLayout;

  @NonNull
  public final TextView tvCurrentLocationCity;

  @NonNull
  public final TextView tvEndDefaultStation;

  @NonNull
  public final TextView tvEndHint;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvMealLocationTime;

  @NonNull
  public final TextView tvStartDefaultStation;

  @NonNull
  public final TextView tvStartHint;

  @NonNull
  public final TextView tvStartPlace;

  /**
   * Views arrive in field-name order. A subclass that maps them from an array must cast each slot
   * to the type in the same position, or the cast fails at run time.
   */
  protected XszGooutFragmentMealLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMealLocationMsg, AMapNaviView mapView,
      FrameLayout mealLocationFragmentFrameLayout, TextView tvCurrentLocationCity,
      TextView tvEndDefaultStation, TextView tvEndHint, TextView tvEndPlace,
      TextView tvMealLocationTime, TextView tvStartDefaultStation, TextView tvStartHint,
      TextView tvStartPlace) {
    // The base class is given the root view and the count of observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMealLocationMsg = llMealLocationMsg;
    this.mapView = mapView;
    this.mealLocationFragmentFrameLayout = mealLocationFragmentFrameLayout;
    this.tvCurrentLocationCity = tvCurrentLocationCity;
    this.tvEndDefaultStation = tvEndDefaultStation;
    this.tvEndHint = tvEndHint;
    this.tvEndPlace = tvEndPlace;
    this.tvMealLocationTime = tvMealLocationTime;
    this.tvStartDefaultStation = tvStartDefaultStation;
    this.tvStartHint = tvStartHint;
    this.tvStartPlace = tvStartPlace;
  }

  @NonNull
  public static XszGooutFragmentMealLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment this is usually called with the container and attachToRoot false, so the
    // fragment returns the root view without adding it twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszGooutFragmentMealLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (XszGooutFragmentMealLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xsz_goout_fragment_meal_location, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutFragmentMealLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the root element are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszGooutFragmentMealLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast assumes this layout id is registered to this binding type.
    return (XszGooutFragmentMealLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xsz_goout_fragment_meal_location, null, false, component);
  }

  public static XszGooutFragmentMealLocationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutFragmentMealLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout id. No new views are created.
    return (XszGooutFragmentMealLocationBinding)bind(component, view, R.layout.xsz_goout_fragment_meal_location);
  }
}
