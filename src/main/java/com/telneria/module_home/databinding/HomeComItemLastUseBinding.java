/*
 * Base binding for the home_com_item_last_use layout. It exposes the layout's LinearLayout ll and
 * two untyped variables, data and item. Its static inflate and bind methods are how callers get an
 * instance. Each inflate overload ends in inflateInternal with this layout id, and each bind
 * overload ends in ViewDataBinding.bind. The forms without a component pass DataBindingUtil's
 * default component. Both setters are left abstract for a subclass, and the getters read the
 * protected fields directly.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;

public abstract class HomeComItemLastUseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * Typed Object, so any value can be bound. The field is null unless a value is stored.
   */
  @Bindable
  protected Object mData;

  /**
   * Also untyped and independent of mData. Setting one leaves the other as it was.
   */
  @Bindable
  protected Object mItem;

  /**
   * ll arrives found and cast. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected HomeComItemLastUseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    // Returns mData as stored, with no cast, so callers cast to the type they bound.
    return mData;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    // Returns mItem as stored, null if nothing was set.
    return mItem;
  }

  @NonNull
  public static HomeComItemLastUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemLastUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view stays unattached.
    return ViewDataBinding.<HomeComItemLastUseBinding>inflateInternal(inflater, R.layout.home_com_item_last_use, root, attachToRoot, component);
  }

  @NonNull
  public static HomeComItemLastUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComItemLastUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and without a parent's layout params.
    return ViewDataBinding.<HomeComItemLastUseBinding>inflateInternal(inflater, R.layout.home_com_item_last_use, null, false, component);
  }

  public static HomeComItemLastUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeComItemLastUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding.bind returns a binding for this layout, so the view
    // must be that layout's root.
    return (HomeComItemLastUseBinding)bind(component, view, R.layout.home_com_item_last_use);
  }
}
