/*
 * Binds the employee row layout fragment_contact_item_employee, holding its name text view, three
 * image views, and two nullable variables: a ContactEmployeeItemModel item and a ContactViewModel.
 * The static factories inflate that layout or attach to a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins, which reach ViewDataBinding by layout resource id. The concrete subclass implements both
 * setters and decides which of them lead to a view refresh.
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
import com.telneria.module_contact.model.ContactEmployeeItemModel;
import com.telneria.module_contact.viewmodel.ContactViewModel;

public abstract class FragmentContactItemEmployeeBinding extends ViewDataBinding {
  /**
   * The subclass constructor takes these views from the mapped layout, and they stay fixed
   * afterwards.
   */
  @NonNull
  public final TextView contactEmployeeTv;

  @NonNull
  public final ImageView contactHeadImg;

  @NonNull
  public final ImageView contactSelectAllImg;

  @NonNull
  public final ImageView contactSelectTorightImg;

  /**
   * Both bindable variables start null, and only the subclass setters assign them.
   */
  @Bindable
  protected ContactViewModel mContactViewModel;

  /**
   * The employee model the row's name, photo and selection icon are drawn from.
   */
  @Bindable
  protected ContactEmployeeItemModel mItem;

  protected FragmentContactItemEmployeeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactEmployeeTv, ImageView contactHeadImg,
      ImageView contactSelectAllImg, ImageView contactSelectTorightImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEmployeeTv = contactEmployeeTv;
    this.contactHeadImg = contactHeadImg;
    this.contactSelectAllImg = contactSelectAllImg;
    this.contactSelectTorightImg = contactSelectTorightImg;
  }

  /**
   * The subclass decides whether storing the view model also schedules a rebind; the getter below
   * just returns the stored reference.
   */
  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    return mContactViewModel;
  }

  /**
   * Storing the item marks it dirty, and the views change only when pending bindings execute.
   */
  public abstract void setItem(@Nullable ContactEmployeeItemModel item);

  @Nullable
  public ContactEmployeeItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentContactItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the row to root and using root only for layout
    // parameters.
    return ViewDataBinding.<FragmentContactItemEmployeeBinding>inflateInternal(inflater, R.layout.fragment_contact_item_employee, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentContactItemEmployeeBinding>inflateInternal(inflater, R.layout.fragment_contact_item_employee, null, false, component);
  }

  @NonNull
  public static FragmentContactItemEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemEmployeeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_contact_item_employee, since the result is cast to this
    // binding type.
    return (FragmentContactItemEmployeeBinding)bind(component, view, R.layout.fragment_contact_item_employee);
  }
}
