/*
 * Binds the letter header layout fragment_contact_item_employee_letter, which holds a single
 * TextView and a nullable ContactEmployeeItemModel item. The static factories inflate that layout
 * or attach to an existing view from it, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated ones that reach ViewDataBinding by layout
 * resource id. The concrete subclass implements setItem and fills the text view from the item when
 * bindings run.
 */
package com.telneria.module_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_contact.R;
import com.telneria.module_contact.model.ContactEmployeeItemModel;

public abstract class FragmentContactItemEmployeeLetterBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactEmployeeLetterTv;

  /**
   * Shares the employee item model type with the employee row, so one model type can feed both
   * layouts.
   */
  @Bindable
  protected ContactEmployeeItemModel mItem;

  /**
   * Only one view is passed up, and it is fixed once the constructor has assigned it.
   */
  protected FragmentContactItemEmployeeLetterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactEmployeeLetterTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEmployeeLetterTv = contactEmployeeLetterTv;
  }

  /**
   * Implementations store the item and schedule a binding pass; the text changes only when that
   * pass runs.
   */
  public abstract void setItem(@Nullable ContactEmployeeItemModel item);

  @Nullable
  public ContactEmployeeItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentContactItemEmployeeLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemEmployeeLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root, while false uses root only for layout parameters.
    return ViewDataBinding.<FragmentContactItemEmployeeLetterBinding>inflateInternal(inflater, R.layout.fragment_contact_item_employee_letter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactItemEmployeeLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemEmployeeLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The header is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentContactItemEmployeeLetterBinding>inflateInternal(inflater, R.layout.fragment_contact_item_employee_letter, null, false, component);
  }

  @NonNull
  public static FragmentContactItemEmployeeLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemEmployeeLetterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_contact_item_employee_letter, because the result is cast to
    // this binding type.
    return (FragmentContactItemEmployeeLetterBinding)bind(component, view, R.layout.fragment_contact_item_employee_letter);
  }
}
