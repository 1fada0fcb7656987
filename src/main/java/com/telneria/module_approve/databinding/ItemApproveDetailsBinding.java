/*
 * Declares the binding for the item_approve_details layout. It exposes two TextViews, tvContent
 * and tvTitle, and a bindable ApproveItemContent variable named item. The subclass passes the two
 * views into the constructor and implements setItem. getItem returns whatever setItem last stored.
 * Factories without a component argument use DataBindingUtil.getDefaultComponent() and reach
 * ViewDataBinding.inflateInternal or bind with R.layout.item_approve_details.
 */
package com.telneria.module_approve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_approve.R;
import com.telneria.module_approve.model.ApproveItemContent;

public abstract class ItemApproveDetailsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last ApproveItemContent passed to setItem; null until setItem is called.
   */
  @Bindable
  protected ApproveItemContent mItem;

  /**
   * Both views are TextViews, so swapping tvContent and tvTitle in a call would compile and bind
   * each field to the other view.
   */
  protected ItemApproveDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ApproveItemContent item);

  @Nullable
  public ApproveItemContent getItem() {
    return mItem;
  }

  @NonNull
  public static ItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApproveDetailsBinding>inflateInternal(inflater, R.layout.item_approve_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<ItemApproveDetailsBinding>inflateInternal(inflater, R.layout.item_approve_details, null, false, component);
  }

  public static ItemApproveDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApproveDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_approve_details view; the library's result is cast to this type.
    return (ItemApproveDetailsBinding)bind(component, view, R.layout.item_approve_details);
  }
}
