/*
 * Holds typed references to four views of the xwelfare_home_holiday_seasons layout, a LinearLayout
 * named line, an ImageView, the root ConstraintLayout and a RecyclerView, and declares no data
 * variables. Static inflate methods build that layout, optionally under a parent, and bind methods
 * wrap a view already inflated from it. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the overload taking one.
 * XwelfareHomeHolidaySeasonsBindingImpl supplies the views through the constructor, and nothing in
 * this class fills the RecyclerView.
 */
package com.telneria.xwelfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xwelfare.R;

public abstract class XwelfareHomeHolidaySeasonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ImageView xwelfareHolidaySeasonsIv;

  @NonNull
  public final ConstraintLayout xwelfareHolidaySeasonsRootview;

  @NonNull
  public final RecyclerView xwelfareHolidaySeasonsRv;

  /**
   * The four views are assigned as given; the implementation takes them from slots 1, 2, 0 and 3
   * of its bindings array, matching this parameter order.
   */
  public XwelfareHomeHolidaySeasonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout line, ImageView xwelfareHolidaySeasonsIv,
      ConstraintLayout xwelfareHolidaySeasonsRootview, RecyclerView xwelfareHolidaySeasonsRv) {
    // The implementation passes 0, because no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.xwelfareHolidaySeasonsIv = xwelfareHolidaySeasonsIv;
    this.xwelfareHolidaySeasonsRootview = xwelfareHolidaySeasonsRootview;
    this.xwelfareHolidaySeasonsRv = xwelfareHolidaySeasonsRv;
  }

  @NonNull
  public static XwelfareHomeHolidaySeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xwelfare_home_holiday_seasons, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static XwelfareHomeHolidaySeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true the tree is attached to root.
    return ViewDataBinding.<XwelfareHomeHolidaySeasonsBinding>inflateInternal(inflater, R.layout.xwelfare_home_holiday_seasons, root, attachToRoot, component);
  }

  @NonNull
  public static XwelfareHomeHolidaySeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xwelfare_home_holiday_seasons, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static XwelfareHomeHolidaySeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XwelfareHomeHolidaySeasonsBinding>inflateInternal(inflater, R.layout.xwelfare_home_holiday_seasons, null, false, component);
  }

  public static XwelfareHomeHolidaySeasonsBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static XwelfareHomeHolidaySeasonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from xwelfare_home_holiday_seasons for this cast to hold.
    return (XwelfareHomeHolidaySeasonsBinding)bind(component, view, R.layout.xwelfare_home_holiday_seasons);
  }
}
