/*
 * Typed binding for fragment_contact_company that exposes three TextViews by id and no variables.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). bind wraps a view that
 * was already inflated from that layout. The three view references are set once in the constructor
 * and never change.
 */
package com.telneria.module_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_contact.R;

public abstract class FragmentContactCompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactCompanyTag1Tv;

  @NonNull
  public final TextView contactCompanyTag2Tv;

  @NonNull
  public final TextView contactCompanyTag3Tv;

  /**
   * The subclass supplies the three TextViews in the order tag1, tag2, tag3, and they are kept as
   * final references for the binding's lifetime.
   */
  protected FragmentContactCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactCompanyTag1Tv, TextView contactCompanyTag2Tv, TextView contactCompanyTag3Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCompanyTag1Tv = contactCompanyTag1Tv;
    this.contactCompanyTag2Tv = contactCompanyTag2Tv;
    this.contactCompanyTag3Tv = contactCompanyTag3Tv;
  }

  @NonNull
  public static FragmentContactCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the global default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return ViewDataBinding.<FragmentContactCompanyBinding>inflateInternal(inflater, R.layout.fragment_contact_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentContactCompanyBinding>inflateInternal(inflater, R.layout.fragment_contact_company, null, false, component);
  }

  public static FragmentContactCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build, and the result is cast to
    // this type.
    return (FragmentContactCompanyBinding)bind(component, view, R.layout.fragment_contact_company);
  }
}
