/*
 * Binds the company row layout fragment_contact_item_company, holding four of its views and a
 * nullable ContactCompanyItemModel item. The static factories either inflate that layout or attach
 * to a view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which asks ViewDataBinding to do
 * the work by layout resource id. The concrete subclass supplies setItem, which stores the model
 * and schedules the views to be refreshed from it.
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
import com.telneria.module_contact.model.ContactCompanyItemModel;

public abstract class FragmentContactItemCompanyBinding extends ViewDataBinding {
  /**
   * The subclass constructor hands these views in once the layout has been mapped, and being final
   * they stay fixed for the life of the binding.
   */
  @NonNull
  public final TextView contactCompanyTv;

  @NonNull
  public final ImageView contactHeadImg;

  @NonNull
  public final ImageView contactSelectAllImg;

  @NonNull
  public final ImageView contactSelectTorightImg;

  /**
   * Model the row is drawn from; it stays null until setItem is called, and the subclass reads it
   * each time the bindings run.
   */
  @Bindable
  protected ContactCompanyItemModel mItem;

  protected FragmentContactItemCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactCompanyTv, ImageView contactHeadImg,
      ImageView contactSelectAllImg, ImageView contactSelectTorightImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCompanyTv = contactCompanyTv;
    this.contactHeadImg = contactHeadImg;
    this.contactSelectAllImg = contactSelectAllImg;
    this.contactSelectTorightImg = contactSelectTorightImg;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setItem(@Nullable ContactCompanyItemModel item);

  @Nullable
  public ContactCompanyItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentContactItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here: attachToRoot true adds the row to root, while
   * false only uses root to build the row's layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentContactItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactItemCompanyBinding>inflateInternal(inflater, R.layout.fragment_contact_item_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached row whose layout parameters come
    // only from the layout itself.
    return ViewDataBinding.<FragmentContactItemCompanyBinding>inflateInternal(inflater, R.layout.fragment_contact_item_company, null, false, component);
  }

  @NonNull
  public static FragmentContactItemCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactItemCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout; the cast assumes the binding found for that layout
    // id is this type.
    return (FragmentContactItemCompanyBinding)bind(component, view, R.layout.fragment_contact_item_company);
  }
}
