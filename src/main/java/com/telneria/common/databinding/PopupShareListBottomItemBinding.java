/*
 * Public face of the _popup_share_list_bottom_item binding. It keeps the icon ImageView, the
 * content TextView and the ShareModel last set. inflate builds a binding from the layout resource
 * and bind builds one from an already inflated root view.
 */
package com.telneria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.R;

/** Binding of _popup_share_list_bottom_item, as the data binding compiler generates it. */
public abstract class PopupShareListBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvContent;

  @Bindable
  protected com.telneria.common.model.ShareModel mItem;

  protected PopupShareListBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  /**
   * Implementations store the model and schedule the views to be refreshed from it.
   */
  public abstract void setItem(@Nullable com.telneria.common.model.ShareModel item);

  @Nullable
  public com.telneria.common.model.ShareModel getItem() {
    return mItem;
  }

  @NonNull
  public static PopupShareListBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PopupShareListBottomItemBinding>inflateInternal(inflater, R.layout._popup_share_list_bottom_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupShareListBottomItemBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout.
    return ((PopupShareListBottomItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout._popup_share_list_bottom_item));
  }
}
