/*
 * Gives typed access to the views of the item_associational_life layout and holds the
 * AssociationalWrap that the row shows. The static inflate methods build the view tree from
 * R.layout.item_associational_life through ViewDataBinding.inflateInternal, and the bind methods
 * wrap a view that is already inflated. The shorter overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take it explicitly. A subclass supplies
 * setItem, while getItem reads the shared mItem field.
 */
package com.telneria.module_home.databinding;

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
import com.telneria.module_home.R;
import com.telneria.module_home.model.AssociationalWrap;

public abstract class ItemAssociationalLifeBinding extends ViewDataBinding {
  /**
   * The icon view is assigned once in the constructor and, being final, stays the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backs the bindable item variable; it is null until setItem stores a value, so getItem may
   * return null.
   */
  @Bindable
  protected AssociationalWrap mItem;

  protected ItemAssociationalLifeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAssociationalLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is false the parent is used only for
    // layout parameters, and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssociationalLifeBinding>inflateInternal(inflater, R.layout.item_associational_life, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<ItemAssociationalLifeBinding>inflateInternal(inflater, R.layout.item_associational_life, null, false, component);
  }

  public static ItemAssociationalLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which binding to create, so the view is
    // expected to be the root of an item_associational_life layout for the cast to hold.
    return (ItemAssociationalLifeBinding)bind(component, view, R.layout.item_associational_life);
  }
}
