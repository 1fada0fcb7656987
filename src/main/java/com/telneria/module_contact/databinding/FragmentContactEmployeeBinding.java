/*
 * Typed binding for the fragment_contact_employee layout. All of the static inflate and bind
 * factories end in ViewDataBinding, which inflates that layout or attaches to it and returns an
 * instance of this type. The overloads without a component pass DataBindingUtil's default
 * component. The overloads that take a component are deprecated. The class declares no view fields
 * and no variables, so callers reach only the root view through it.
 */
package com.telneria.module_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_contact.R;

public abstract class FragmentContactEmployeeBinding extends ViewDataBinding {
  protected FragmentContactEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentContactEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactEmployeeBinding>inflateInternal(inflater, R.layout.fragment_contact_employee, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentContactEmployeeBinding>inflateInternal(inflater, R.layout.fragment_contact_employee, null, false, component);
  }

  public static FragmentContactEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_contact_employee layout for the cast to
    // this type to hold.
    return (FragmentContactEmployeeBinding)bind(component, view, R.layout.fragment_contact_employee);
  }
}
