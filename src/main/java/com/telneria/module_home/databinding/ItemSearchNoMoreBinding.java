/*
 * Gives access to the item_search_no_more layout, which has no variables and no named child views.
 * Each inflate overload ends in inflateInternal with that layout id, passing the default component
 * when none is given. The bind overloads wrap a view that was already inflated from the layout.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;

public abstract class ItemSearchNoMoreBinding extends ViewDataBinding {
  protected ItemSearchNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, so the result matches the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchNoMoreBinding>inflateInternal(inflater, R.layout.item_search_no_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false the view comes back detached, and the caller must add
    // it to a parent.
    return ViewDataBinding.<ItemSearchNoMoreBinding>inflateInternal(inflater, R.layout.item_search_no_more, null, false, component);
  }

  public static ItemSearchNoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchNoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_no_more; the layout id is passed
    // along with the view.
    return (ItemSearchNoMoreBinding)bind(component, view, R.layout.item_search_no_more);
  }
}
