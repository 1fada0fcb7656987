package com.telneria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.R;

/**
 * Typed view holder for dialog_search_contacts_call, with four id'd views and no variables.
 */
public abstract class DialogSearchContactsCallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPhoneCall;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneCall;

  /**
   * Three TextView parameters sit side by side. Reordering them compiles but swaps which text each
   * field controls.
   */
  protected DialogSearchContactsCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPhoneCall, TextView tvCallName, TextView tvCancel,
      TextView tvPhoneCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPhoneCall = llPhoneCall;
    this.tvCallName = tvCallName;
    this.tvCancel = tvCancel;
    this.tvPhoneCall = tvPhoneCall;
  }

  /**
   * Default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static DialogSearchContactsCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogSearchContactsCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchContactsCallBinding>inflateInternal(inflater, R.layout.dialog_search_contacts_call, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_* attributes are not applied until the view is added to a
   * container.
   */
  @NonNull
  public static DialogSearchContactsCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogSearchContactsCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSearchContactsCallBinding>inflateInternal(inflater, R.layout.dialog_search_contacts_call, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_search_contacts_call.
   */
  @NonNull
  public static DialogSearchContactsCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #bind(View)}.
   *
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static DialogSearchContactsCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the view's layout for the subclass casts to hold.
    return (DialogSearchContactsCallBinding)bind(component, view, R.layout.dialog_search_contacts_call);
  }
}
