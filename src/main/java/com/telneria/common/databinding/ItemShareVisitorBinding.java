/*
 * Public face of the item_share_visitor binding. It holds the four text views the layout names and
 * the ShareVisitorModel last passed to setItem. inflate creates a binding from the layout resource
 * and bind creates one from an existing view. setItem is abstract; its implementation stores the
 * model and schedules the rebind.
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

/** Binding of item_share_visitor, as the data binding compiler generates it. */
public abstract class ItemShareVisitorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.TextView tvSource;

  @NonNull
  public final android.widget.TextView tvDurationContent;

  @Bindable
  protected com.telneria.common.model.ShareVisitorModel mItem;

  protected ItemShareVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.TextView tvLevel, android.widget.TextView tvSource, android.widget.TextView tvDurationContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvLevel = tvLevel;
    this.tvSource = tvSource;
    this.tvDurationContent = tvDurationContent;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.ShareVisitorModel item);

  @Nullable
  public com.telneria.common.model.ShareVisitorModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShareVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the parent root, which may be null, attaching only when attachToRoot is true,
    // and uses the default DataBindingComponent.
    return ViewDataBinding.<ItemShareVisitorBinding>inflateInternal(inflater, R.layout.item_share_visitor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareVisitorBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_share_visitor layout for the cast to hold.
    return ((ItemShareVisitorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_share_visitor));
  }
}
