/*
 * Inflates or attaches the item_search_work_daily resource and returns its typed binding. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated component-taking overloads, which call ViewDataBinding's inflateInternal or bind with
 * this layout id. The binding exposes no views and no variables.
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

public abstract class ItemSearchWorkDailyBinding extends ViewDataBinding {
  protected ItemSearchWorkDailyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchWorkDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchWorkDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attach flag decides whether the inflated view is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<ItemSearchWorkDailyBinding>inflateInternal(inflater, R.layout.item_search_work_daily, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchWorkDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchWorkDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return the view unattached, and it gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemSearchWorkDailyBinding>inflateInternal(inflater, R.layout.item_search_work_daily, null, false, component);
  }

  public static ItemSearchWorkDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchWorkDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding's bind finds for this layout id.
    return (ItemSearchWorkDailyBinding)bind(component, view, R.layout.item_search_work_daily);
  }
}
