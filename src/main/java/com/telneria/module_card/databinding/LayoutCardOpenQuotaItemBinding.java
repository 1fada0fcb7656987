/*
 * Typed entry points for inflating or attaching the layout_card_open_quota_item layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this one layout
 * id, so callers get a binding object instead of looking up views. The library picks the concrete
 * binding class from the layout id. This layout exposes no view fields and no variables.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_card.R;

public abstract class LayoutCardOpenQuotaItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation for
   * this layout passes 0.
   */
  protected LayoutCardOpenQuotaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCardOpenQuotaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardOpenQuotaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to root.
    return ViewDataBinding.<LayoutCardOpenQuotaItemBinding>inflateInternal(inflater, R.layout.layout_card_open_quota_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardOpenQuotaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardOpenQuotaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the inflated view with no parent and no layout params taken
    // from a parent.
    return ViewDataBinding.<LayoutCardOpenQuotaItemBinding>inflateInternal(inflater, R.layout.layout_card_open_quota_item, null, false, component);
  }

  public static LayoutCardOpenQuotaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardOpenQuotaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding registered for this layout id; the cast holds only if view is
    // the root of layout_card_open_quota_item.
    return (LayoutCardOpenQuotaItemBinding)bind(component, view, R.layout.layout_card_open_quota_item);
  }
}
