/*
 * Typed binding for the attendance_item layout, with one bindable variable, item, an
 * AttendanceModel. Subclasses store the item through the abstract setItem, and getItem returns
 * whatever was stored last, or null before any set. The static inflate and bind overloads reach
 * ViewDataBinding with either the default component or a given one; the overloads that take a
 * component are deprecated.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.AttendanceModel;

public abstract class AttendanceItemBinding extends ViewDataBinding {
  @Bindable
  protected AttendanceModel mItem;

  protected AttendanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * setVariable(BR.item, ...) in the implementation routes to this method, so both paths store
   * into the same field.
   */
  public abstract void setItem(@Nullable AttendanceModel item);

  @Nullable
  public AttendanceModel getItem() {
    return mItem;
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendanceItemBinding>inflateInternal(inflater, R.layout.attendance_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters and is not attached.
    return ViewDataBinding.<AttendanceItemBinding>inflateInternal(inflater, R.layout.attendance_item, null, false, component);
  }

  public static AttendanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendanceItemBinding)bind(component, view, R.layout.attendance_item);
  }
}
