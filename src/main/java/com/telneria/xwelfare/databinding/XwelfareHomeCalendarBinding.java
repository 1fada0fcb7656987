/*
 * Holds typed references to the views of the xwelfare_home_calendar layout and to the calendar
 * data bean shown in them, and offers static methods that either inflate that layout or wrap a
 * view already inflated from it. Each factory without a component argument forwards to the
 * overload that takes one, passing DataBindingUtil.getDefaultComponent(). Pushing the bean into
 * the views is left to XwelfareHomeCalendarBindingImpl, which implements setCalendar and fills
 * mCalendar, while getCalendar reads it back.
 */
package com.telneria.xwelfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeDataBean;
import com.telneria.xwelfare.view.AutoVerticalScrollTextViewMsg;

public abstract class XwelfareHomeCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout xwelfareCalendarConstraintLayout;

  @NonNull
  public final LinearLayout xwelfareCalenderLinearLayout;

  @NonNull
  public final RelativeLayout xwelfareCalenderRelativeLayout;

  @NonNull
  public final AutoVerticalScrollTextViewMsg xwelfareCalenderScrollTextView;

  @NonNull
  public final TextView xwelfareCalenderTextview;

  @NonNull
  public final TextView xwelfareTvLunarCalendar;

  @NonNull
  public final TextView xwelfareTvLunarCalendarMonth;

  @NonNull
  public final TextView xwelfareTvYi;

  /**
   * Last bean given to setCalendar, or null when none has been set; a null value makes the binding
   * pass hide the calendar box.
   */
  @Bindable
  public XWefareHomeDataBean.CalendarBean.DataBean mCalendar;

  /**
   * The eight views must arrive in this parameter order, because four of them are plain TextViews
   * and a swapped argument would still compile but bind the wrong view.
   */
  public XwelfareHomeCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout xwelfareCalendarConstraintLayout, LinearLayout xwelfareCalenderLinearLayout,
      RelativeLayout xwelfareCalenderRelativeLayout,
      AutoVerticalScrollTextViewMsg xwelfareCalenderScrollTextView,
      TextView xwelfareCalenderTextview, TextView xwelfareTvLunarCalendar,
      TextView xwelfareTvLunarCalendarMonth, TextView xwelfareTvYi) {
    // The local field count is the number of observable fields the binding watches; the calendar
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.xwelfareCalendarConstraintLayout = xwelfareCalendarConstraintLayout;
    this.xwelfareCalenderLinearLayout = xwelfareCalenderLinearLayout;
    this.xwelfareCalenderRelativeLayout = xwelfareCalenderRelativeLayout;
    this.xwelfareCalenderScrollTextView = xwelfareCalenderScrollTextView;
    this.xwelfareCalenderTextview = xwelfareCalenderTextview;
    this.xwelfareTvLunarCalendar = xwelfareTvLunarCalendar;
    this.xwelfareTvLunarCalendarMonth = xwelfareTvLunarCalendarMonth;
    this.xwelfareTvYi = xwelfareTvYi;
  }

  /**
   * The implementation stores the bean, marks it changed and schedules a rebind; null is accepted
   * and clears the lunar texts on the next pass.
   */
  public abstract void setCalendar(@Nullable XWefareHomeDataBean.CalendarBean.DataBean calendar);

  /**
   * Returns the same reference held in mCalendar, or null if none was set.
   */
  @Nullable
  public XWefareHomeDataBean.CalendarBean.DataBean getCalendar() {
    return mCalendar;
  }

  @NonNull
  public static XwelfareHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component that DataBindingUtil holds for the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xwelfare_home_calendar, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static XwelfareHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters, and the caller must add the view itself.
    return ViewDataBinding.<XwelfareHomeCalendarBinding>inflateInternal(inflater, R.layout.xwelfare_home_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static XwelfareHomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xwelfare_home_calendar, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static XwelfareHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XwelfareHomeCalendarBinding>inflateInternal(inflater, R.layout.xwelfare_home_calendar, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static XwelfareHomeCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static XwelfareHomeCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the result matches this class; the cast expects the view to have
    // been inflated from xwelfare_home_calendar.
    return (XwelfareHomeCalendarBinding)bind(component, view, R.layout.xwelfare_home_calendar);
  }
}
