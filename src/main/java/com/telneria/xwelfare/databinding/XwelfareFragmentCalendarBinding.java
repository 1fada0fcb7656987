/*
 * Exposes the views of R.layout.xwelfare_fragment_calendar as typed final fields, so callers reach
 * the calendar widget, the scroll area, the three RecyclerViews and the text views without
 * findViewById. Every static entry point ends in ViewDataBinding: inflate builds a new hierarchy
 * from the layout, and bind wraps one that already exists. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(). The constructor only stores views handed in by the
 * subclass, which resolves them from the hierarchy, and the class declares no variables, so the
 * fields and static methods are its whole interface.
 */
package com.telneria.xwelfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.view.ncalendar.calendar.NestedScrollEmuiCalendarO;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.view.AutoVerticalScrollTextViewMsg;

/**
 * Cannot be built directly; the static inflate and bind methods return a concrete instance typed
 * as this class.
 */
public abstract class XwelfareFragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollEmuiCalendarO emuiCalendar;

  @NonNull
  public final LinearLayout llNsvTop;

  @NonNull
  public final ImageView xwelfareCalendarImageview;

  @NonNull
  public final RecyclerView xwelfareCalendarRecyclerviewJi;

  @NonNull
  public final RecyclerView xwelfareCalendarRecyclerviewTime;

  @NonNull
  public final RecyclerView xwelfareCalendarRecyclerviewYi;

  @NonNull
  public final RelativeLayout xwelfareCalendarRelativeLayout;

  @NonNull
  public final NestedScrollView xwelfareCalendarScrollview;

  @NonNull
  public final TextView xwelfareCalendarTv;

  @NonNull
  public final TextView xwelfareCalendarTvBaiji;

  @NonNull
  public final TextView xwelfareCalendarTvChongsha;

  @NonNull
  public final TextView xwelfareCalendarTvData;

  @NonNull
  public final TextView xwelfareCalendarTvJishen;

  @NonNull
  public final TextView xwelfareCalendarTvMonth;

  @NonNull
  public final TextView xwelfareCalendarTvStatus;

  @NonNull
  public final TextView xwelfareCalendarTvWeek;

  @NonNull
  public final TextView xwelfareCalendarTvWuxing;

  @NonNull
  public final TextView xwelfareCalendarTvXiongshen;

  @NonNull
  public final AutoVerticalScrollTextViewMsg xwelfareCalenderScrollTextView;

  /**
   * Stores the already located views in the order listed; _localFieldCount goes to ViewDataBinding
   * as the number of observable fields it tracks, and XwelfareFragmentCalendarBindingImpl passes
   * 0.
   */
  public XwelfareFragmentCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollEmuiCalendarO emuiCalendar, LinearLayout llNsvTop,
      ImageView xwelfareCalendarImageview, RecyclerView xwelfareCalendarRecyclerviewJi,
      RecyclerView xwelfareCalendarRecyclerviewTime, RecyclerView xwelfareCalendarRecyclerviewYi,
      RelativeLayout xwelfareCalendarRelativeLayout, NestedScrollView xwelfareCalendarScrollview,
      TextView xwelfareCalendarTv, TextView xwelfareCalendarTvBaiji,
      TextView xwelfareCalendarTvChongsha, TextView xwelfareCalendarTvData,
      TextView xwelfareCalendarTvJishen, TextView xwelfareCalendarTvMonth,
      TextView xwelfareCalendarTvStatus, TextView xwelfareCalendarTvWeek,
      TextView xwelfareCalendarTvWuxing, TextView xwelfareCalendarTvXiongshen,
      AutoVerticalScrollTextViewMsg xwelfareCalenderScrollTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emuiCalendar = emuiCalendar;
    this.llNsvTop = llNsvTop;
    this.xwelfareCalendarImageview = xwelfareCalendarImageview;
    this.xwelfareCalendarRecyclerviewJi = xwelfareCalendarRecyclerviewJi;
    this.xwelfareCalendarRecyclerviewTime = xwelfareCalendarRecyclerviewTime;
    this.xwelfareCalendarRecyclerviewYi = xwelfareCalendarRecyclerviewYi;
    this.xwelfareCalendarRelativeLayout = xwelfareCalendarRelativeLayout;
    this.xwelfareCalendarScrollview = xwelfareCalendarScrollview;
    this.xwelfareCalendarTv = xwelfareCalendarTv;
    this.xwelfareCalendarTvBaiji = xwelfareCalendarTvBaiji;
    this.xwelfareCalendarTvChongsha = xwelfareCalendarTvChongsha;
    this.xwelfareCalendarTvData = xwelfareCalendarTvData;
    this.xwelfareCalendarTvJishen = xwelfareCalendarTvJishen;
    this.xwelfareCalendarTvMonth = xwelfareCalendarTvMonth;
    this.xwelfareCalendarTvStatus = xwelfareCalendarTvStatus;
    this.xwelfareCalendarTvWeek = xwelfareCalendarTvWeek;
    this.xwelfareCalendarTvWuxing = xwelfareCalendarTvWuxing;
    this.xwelfareCalendarTvXiongshen = xwelfareCalendarTvXiongshen;
    this.xwelfareCalenderScrollTextView = xwelfareCalenderScrollTextView;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; with false, root only supplies
   * layout parameters and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static XwelfareFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XwelfareFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil with this layout id; the type argument only
    // fixes the return type, so a layout id that belonged to another binding would fail at the
    // cast inside.
    return ViewDataBinding.<XwelfareFragmentCalendarBinding>inflateInternal(inflater, R.layout.xwelfare_fragment_calendar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static XwelfareFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XwelfareFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned hierarchy detached.
    return ViewDataBinding.<XwelfareFragmentCalendarBinding>inflateInternal(inflater, R.layout.xwelfare_fragment_calendar, null, false, component);
  }

  /**
   * The view must be the root of an inflated xwelfare_fragment_calendar hierarchy; a view from
   * another layout is rejected by the library rather than cast here.
   */
  @NonNull
  public static XwelfareFragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XwelfareFragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id, so this cast holds as long as the id passed
    // matches this class.
    return (XwelfareFragmentCalendarBinding)bind(component, view, R.layout.xwelfare_fragment_calendar);
  }
}
