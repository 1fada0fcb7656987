/*
 * Declares the binding type for an unfolded service item. It exposes the edit icon, the function
 * icon and the name text, and holds two bindable variables: an untyped data value and a
 * ChannelModel item. The abstract setters are supplied by the implementing class, which decides
 * what a change triggers; the getters return the stored fields as they are. The static inflate and
 * bind overloads create or attach a binding for this layout, using DataBindingUtil's default
 * component unless one is given.
 */
package com.telneria.module_home.databinding;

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
import com.telneria.common.model.ChannelModel;
import com.telneria.module_home.R;

public abstract class HomeComItemServiceUnfoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFunc;

  @NonNull
  public final TextView tvName;

  /**
   * Untyped value with no typed setter; getData returns it as set.
   */
  @Bindable
  protected Object mData;

  /**
   * The ChannelModel whose icon, name and edit state the row shows.
   */
  @Bindable
  protected ChannelModel mItem;

  /**
   * Views arrive already found and cast by the implementing constructor, which decides which
   * binding slot fills each one.
   */
  protected HomeComItemServiceUnfoldBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, ImageView ivFunc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivFunc = ivFunc;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  public abstract void setItem(@Nullable ChannelModel item);

  @Nullable
  public ChannelModel getItem() {
    return mItem;
  }

  @NonNull
  public static HomeComItemServiceUnfoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemServiceUnfoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds; root and attachToRoot behave as
    // for LayoutInflater.
    return ViewDataBinding.<HomeComItemServiceUnfoldBinding>inflateInternal(inflater, R.layout.home_com_item_service_unfold, root, attachToRoot, component);
  }

  @NonNull
  public static HomeComItemServiceUnfoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemServiceUnfoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<HomeComItemServiceUnfoldBinding>inflateInternal(inflater, R.layout.home_com_item_service_unfold, null, false, component);
  }

  public static HomeComItemServiceUnfoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeComItemServiceUnfoldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding ViewDataBinding creates for this layout id to this type.
    return (HomeComItemServiceUnfoldBinding)bind(component, view, R.layout.home_com_item_service_unfold);
  }
}
