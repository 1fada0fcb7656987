package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.model.DataCustomChannel;
import com.telneria.module_home.R;

/**
 * Exposes the id'd views of gx_index_item_channel and the DataCustomChannel bound to that layout.
 * The concrete subclass decides what setting the item does.
 */
public abstract class GxIndexItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected DataCustomChannel mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view fields are
   * final, so they are fixed at construction and never re-pointed.
   */
  protected GxIndexItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ConstraintLayout ll, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.ll = ll;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass. Passing null clears the item.
   */
  public abstract void setItem(@Nullable DataCustomChannel item);

  @Nullable
  public DataCustomChannel getItem() {
    return mItem;
  }

  @NonNull
  public static GxIndexItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout params, and the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static GxIndexItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GxIndexItemChannelBinding>inflateInternal(inflater, R.layout.gx_index_item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static GxIndexItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static GxIndexItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<GxIndexItemChannelBinding>inflateInternal(inflater, R.layout.gx_index_item_channel, null, false, component);
  }

  /**
   * view is expected to be the root of a gx_index_item_channel layout.
   */
  public static GxIndexItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  public static GxIndexItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (GxIndexItemChannelBinding)bind(component, view, R.layout.gx_index_item_channel);
  }
}
