/*
 * Typed binding for the activity_contact layout that carries one bindable ContactViewModel and
 * exposes no views by id. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * that layout id, and the short forms fill in DataBindingUtil.getDefaultComponent(). bind attaches
 * to a view already inflated from the layout. A concrete subclass implements setContactViewModel,
 * while getContactViewModel reads the shared field that the subclass writes.
 */
package com.telneria.module_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_contact.R;
import com.telneria.module_contact.viewmodel.ContactViewModel;

public abstract class ActivityContactBinding extends ViewDataBinding {
  /**
   * Backing field for the contactViewModel variable. It stays null until a view model is stored.
   */
  @Bindable
  protected ContactViewModel mContactViewModel;

  /**
   * The subclass passes 0 as the field count, so no observable fields are registered.
   */
  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether storing the view model also marks the binding dirty.
   */
  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    // Returns the last stored view model, or null if none was set.
    return mContactViewModel;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, with no parent layout
    // params.
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

  public static ActivityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding that ViewDataBinding.bind creates, and the result is cast
    // to this type.
    return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
  }
}
