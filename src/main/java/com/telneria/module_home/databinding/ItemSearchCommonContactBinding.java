/*
 * Typed binding for the item_search_common_contact layout, exposing its tv_name TextView and
 * holding one SearchDataModel variable. Callers get an instance from the inflate overloads, which
 * build views from the layout, or from bind, which wraps an already inflated view.
 * ItemSearchCommonContactBindingImpl finds tv_name and passes it to the constructor.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.model.SearchDataModel;
import com.telneria.module_home.R;

public abstract class ItemSearchCommonContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected SearchDataModel mItem;

  protected ItemSearchCommonContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchCommonContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCommonContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's resource id to inflateInternal, which inflates it and returns the
    // binding for the new root.
    return ViewDataBinding.<ItemSearchCommonContactBinding>inflateInternal(inflater, R.layout.item_search_common_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCommonContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCommonContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned unattached.
    return ViewDataBinding.<ItemSearchCommonContactBinding>inflateInternal(inflater, R.layout.item_search_common_contact, null, false, component);
  }

  public static ItemSearchCommonContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCommonContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchCommonContactBinding)bind(component, view, R.layout.item_search_common_contact);
  }
}
