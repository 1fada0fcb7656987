package com.telneria.common.databinding;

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

import com.telneria.common.R;
import com.telneria.common.utils.floatwin.FloatBean;

/**
 * Holder for float_item. Unlike the screen bindings, it carries a bindable item variable.
 */
public abstract class FloatItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floatAvater;

  @NonNull
  public final ImageView floatDel;

  @NonNull
  public final TextView floatMessage;

  @NonNull
  public final TextView floatTitle;

  /**
   * Holds the last value given to setItem. It stays null until an item is set.
   */
  @Bindable
  protected FloatBean mItem;

  protected FloatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView floatAvater, ImageView floatDel, TextView floatMessage,
      TextView floatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatAvater = floatAvater;
    this.floatDel = floatDel;
    this.floatMessage = floatMessage;
    this.floatTitle = floatTitle;
  }

  /**
   * Implemented by the concrete subclass. Null is accepted and clears the item.
   */
  public abstract void setItem(@Nullable FloatBean item);

  @Nullable
  public FloatBean getItem() {
    return mItem;
  }

  /**
   * Default component. With attachToRoot false, root only supplies layout params, which suits
   * list-item use.
   */
  @NonNull
  public static FloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatItemBinding>inflateInternal(inflater, R.layout.float_item, root, attachToRoot, component);
  }

  @NonNull
  public static FloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatItemBinding>inflateInternal(inflater, R.layout.float_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from float_item. The item must still be set separately.
   */
  @NonNull
  public static FloatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #bind(View)}.
   *
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FloatItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatItemBinding)bind(component, view, R.layout.float_item);
  }
}
