/*
 * Typed binding for the item_hot_spot layout with one RecordModel variable. Instances come from
 * the inflate overloads, which build the view tree from the layout, or from bind, which wraps a
 * view inflated from it earlier. ItemHotSpotBindingImpl supplies setItem and copies the model onto
 * the views.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.common.model.RecordModel;
import com.telneria.module_home.R;

public abstract class ItemHotSpotBinding extends ViewDataBinding {
  @Bindable
  protected RecordModel mItem;

  protected ItemHotSpotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable RecordModel item);

  @Nullable
  public RecordModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHotSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root, if any, only
    // supplies layout params.
    return ViewDataBinding.<ItemHotSpotBinding>inflateInternal(inflater, R.layout.item_hot_spot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHotSpotBinding>inflateInternal(inflater, R.layout.item_hot_spot, null, false, component);
  }

  public static ItemHotSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSpotBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_hot_spot; the returned binding is cast to this type.
    return (ItemHotSpotBinding)bind(component, view, R.layout.item_hot_spot);
  }
}
