/*
 * Declares the binding for the item_approve layout. It has ten view fields: one ImageView, one
 * LinearLayout, one RecyclerView and seven TextViews. It also has one bindable ApproveItemModel
 * variable named item. Inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, which use
 * R.layout.item_approve. The subclass finds each view by id and passes all ten to the protected
 * constructor, which stores them in final fields. setItem is left to the subclass, and getItem
 * only reads mItem.
 */
package com.telneria.module_approve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telneria.module_approve.R;
import com.telneria.module_approve.model.ApproveItemModel;

public abstract class ItemApproveBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so callers can hold these
   * references for the life of the binding.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * A RecyclerView held here is only a reference; its adapter and layout manager are not set
   * anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyPeople;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Last model passed to setItem; null until setItem is called.
   */
  @Bindable
  protected ApproveItemModel mItem;

  /**
   * The parameters follow the alphabetical order of the fields. Seven of them share the TextView
   * type, so passing two of them in swapped order still compiles and binds the wrong view to the
   * field.
   */
  protected ItemApproveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, LinearLayout llButtons, RecyclerView rvContent, TextView tvAgree, TextView tvApplyPeople, TextView tvName, TextView tvRefuse, TextView tvState, TextView tvTime, TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llButtons = llButtons;
    this.rvContent = rvContent;
    this.tvAgree = tvAgree;
    this.tvApplyPeople = tvApplyPeople;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTransfer = tvTransfer;
  }

  public abstract void setItem(@Nullable ApproveItemModel item);

  @Nullable
  public ApproveItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApproveBinding>inflateInternal(inflater, R.layout.item_approve, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row view is returned detached.
    return ViewDataBinding.<ItemApproveBinding>inflateInternal(inflater, R.layout.item_approve, null, false, component);
  }

  public static ItemApproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApproveBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_approve view; the library's result is cast to this type.
    return (ItemApproveBinding)bind(component, view, R.layout.item_approve);
  }
}
