/*
 * Declares the binding type for the item_associational_contacts layout, exposing its RecyclerView
 * and holding an AssociationalWrap item. The inflate methods create the view tree from that layout
 * and return its binding, with or without a parent. The bind methods wrap a view already inflated
 * from the layout, and every overload without a component passes DataBindingUtil's default
 * component.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telneria.module_home.R;
import com.telneria.module_home.model.AssociationalWrap;

public abstract class ItemAssociationalContactsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContacts;

  @Bindable
  protected AssociationalWrap mItem;

  /**
   * Takes the RecyclerView the subclass found by id; the field is final, so it points to that view
   * for the binding's whole life.
   */
  protected ItemAssociationalContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContacts = rvContacts;
  }

  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    // Returns the item last given to setItem, or null before the first call.
    return mItem;
  }

  @NonNull
  public static ItemAssociationalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only lends layout parameters; when true the new view
    // is added to it.
    return ViewDataBinding.<ItemAssociationalContactsBinding>inflateInternal(inflater, R.layout.item_associational_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<ItemAssociationalContactsBinding>inflateInternal(inflater, R.layout.item_associational_contacts, null, false, component);
  }

  public static ItemAssociationalContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from item_associational_contacts and casts it to
    // this type.
    return (ItemAssociationalContactsBinding)bind(component, view, R.layout.item_associational_contacts);
  }
}
