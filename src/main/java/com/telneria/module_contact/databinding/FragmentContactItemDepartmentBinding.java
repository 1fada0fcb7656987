/*
 * Binds the department row layout fragment_contact_item_department, holding its name and count
 * text views, two image views and a nullable ContactDepartmentItemModel item. The static factories
 * inflate that layout, with or without a parent, or attach to a view already inflated from it.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to a
 * deprecated overload, which reaches ViewDataBinding by layout resource id. The concrete subclass
 * implements setItem, which stores the model and schedules a binding pass that rewrites the views.
 */
package com.telneria.module_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_contact.R;
import com.telneria.module_contact.model.ContactDepartmentItemModel;

public abstract class FragmentContactItemDepartmentBinding extends ViewDataBinding {
  /**
   * The subclass constructor takes these views from the mapped layout, and being final they cannot
   * be swapped after construction.
   */
  @NonNull
  public final TextView contactDepartmentNameTv;

  @NonNull
  public final TextView contactDepartmentNumTv;

  @NonNull
  public final ImageView contactSelectAllImg;

  @NonNull
  public final ImageView contactSelectTorightImg;

  /**
   * Department model currently shown; it is null before the first setItem and is read only when a
   * binding pass runs.
   */
  @Bindable
  protected ContactDepartmentItemModel mItem;

  protected FragmentContactItemDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactDepartmentNameTv, TextView contactDepartmentNumTv,
      ImageView contactSelectAllImg, ImageView contactSelectTorightImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDepartmentNameTv = contactDepartmentNameTv;
    this.contactDepartmentNumTv = contactDepartmentNumTv;
    this.contactSelectAllImg = contactSelectAllImg;
    this.contactSelectTorightImg = contactSelectTorightImg;
  }

  /**
   * Setting the item changes no view right away; the subclass marks it dirty and the views update
   * when the pending bindings execute.
   */
  public abstract void setItem(@Nullable ContactDepartmentItemModel item);

  @Nullable
  public ContactDepartmentItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentContactItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any custom adapters come from whatever component
    // DataBindingUtil has set as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root, while false uses root only for layout parameters, as
    // LayoutInflater does.
    return ViewDataBinding.<FragmentContactItemDepartmentBinding>inflateInternal(inflater, R.layout.fragment_contact_item_department, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent, so it is not attached and gets no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentContactItemDepartmentBinding>inflateInternal(inflater, R.layout.fragment_contact_item_department, null, false, component);
  }

  @NonNull
  public static FragmentContactItemDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemDepartmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_contact_item_department, because the result
    // is cast to this binding type.
    return (FragmentContactItemDepartmentBinding)bind(component, view, R.layout.fragment_contact_item_department);
  }
}
