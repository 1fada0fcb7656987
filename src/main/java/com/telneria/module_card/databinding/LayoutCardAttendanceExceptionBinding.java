/*
 * Declares the binding type for the attendance-exception layout: public final fields for a
 * CarTopView, two TextViews and a View, and a bindable CardListModel item. The static inflate
 * overloads build the view tree from this layout's resource, and the bind overloads attach to a
 * tree that is already inflated. Both go through ViewDataBinding and return a subclass instance
 * that supplies the views and implements setItem.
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

public abstract class LayoutCardAttendanceExceptionBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvView;

  @NonNull
  public final TextView tvAttendanceExceptionContent;

  @NonNull
  public final TextView tvNowDeal;

  @NonNull
  public final View vLine;

  /**
   * Read back through getItem; it is null until a subclass setter assigns it.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Each view is assigned once to a final field.
   */
  protected LayoutCardAttendanceExceptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarTopView ctvView, TextView tvAttendanceExceptionContent,
      TextView tvNowDeal, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.tvAttendanceExceptionContent = tvAttendanceExceptionContent;
    this.tvNowDeal = tvNowDeal;
    this.vLine = vLine;
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new view is added to root or only
   * takes its layout parameters.
   */
  @NonNull
  public static LayoutCardAttendanceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the other overloads pass DataBindingUtil's
   * default here.
   */
  @NonNull
  @Deprecated
  public static LayoutCardAttendanceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardAttendanceExceptionBinding>inflateInternal(inflater, R.layout.layout_card_attendance_exception, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns the view detached.
   */
  @NonNull
  public static LayoutCardAttendanceExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardAttendanceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardAttendanceExceptionBinding>inflateInternal(inflater, R.layout.layout_card_attendance_exception, null, false, component);
  }

  /**
   * Expects the root view of this layout and casts the result to this type.
   */
  @NonNull
  public static LayoutCardAttendanceExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardAttendanceExceptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCardAttendanceExceptionBinding)bind(component, view, R.layout.layout_card_attendance_exception);
  }
}
