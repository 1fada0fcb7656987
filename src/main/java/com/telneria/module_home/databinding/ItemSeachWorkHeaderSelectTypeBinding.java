/*
 * Typed binding for the item_seach_work_header_select_type layout, exposing its tv_text TextView
 * and holding one WorkFragmentModel.SelectTypeBean variable. The inflate overloads build the view
 * tree from that layout, and bind wraps a view already inflated from it.
 * ItemSeachWorkHeaderSelectTypeBindingImpl supplies setItem and passes the TextView up through the
 * constructor.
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
import com.telneria.module_home.R;

public abstract class ItemSeachWorkHeaderSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  @Bindable
  protected com.telneria.module_home.ui.home.activity.search.fragment.WorkFragmentModel.SelectTypeBean mItem;

  protected ItemSeachWorkHeaderSelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setItem(@Nullable com.telneria.module_home.ui.home.activity.search.fragment.WorkFragmentModel.SelectTypeBean item);

  @Nullable
  public com.telneria.module_home.ui.home.activity.search.fragment.WorkFragmentModel.SelectTypeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSeachWorkHeaderSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeachWorkHeaderSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is handed straight to inflateInternal together with this layout's resource id.
    return ViewDataBinding.<ItemSeachWorkHeaderSelectTypeBinding>inflateInternal(inflater, R.layout.item_seach_work_header_select_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeachWorkHeaderSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeachWorkHeaderSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached and without parent layout
    // params.
    return ViewDataBinding.<ItemSeachWorkHeaderSelectTypeBinding>inflateInternal(inflater, R.layout.item_seach_work_header_select_type, null, false, component);
  }

  public static ItemSeachWorkHeaderSelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeachWorkHeaderSelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the view is matched against item_seach_work_header_select_type.
    return (ItemSeachWorkHeaderSelectTypeBinding)bind(component, view, R.layout.item_seach_work_header_select_type);
  }
}
