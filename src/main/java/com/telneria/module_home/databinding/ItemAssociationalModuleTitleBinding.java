/*
 * Typed access to the title and count text views of the item_associational_module_title layout,
 * plus the AssociationalWrap the layout is bound to. The inflate overloads create the tree from
 * R.layout.item_associational_module_title, and the bind overloads attach to an existing view. The
 * overloads without a component supply DataBindingUtil's default component to the deprecated ones
 * that take it. setItem is left to the subclass, and getItem returns whatever it last stored in
 * mItem.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;
import com.telneria.module_home.model.AssociationalWrap;

public abstract class ItemAssociationalModuleTitleBinding extends ViewDataBinding {
  /**
   * The count text view is final and set only by the constructor, so it always refers to the same
   * view from the layout.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The bindable item; it stays null until a subclass's setItem assigns it.
   */
  @Bindable
  protected AssociationalWrap mItem;

  protected ItemAssociationalModuleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAssociationalModuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; if attachToRoot is true the new view is added to root, and
    // otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalModuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding cast to this type.
    return ViewDataBinding.<ItemAssociationalModuleTitleBinding>inflateInternal(inflater, R.layout.item_associational_module_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalModuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a root view without a parent or parent-derived
    // layout parameters.
    return ViewDataBinding.<ItemAssociationalModuleTitleBinding>inflateInternal(inflater, R.layout.item_associational_module_title, null, false, component);
  }

  public static ItemAssociationalModuleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalModuleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding by the layout id given, so the view should be the root of
    // an item_associational_module_title layout for this cast to succeed.
    return (ItemAssociationalModuleTitleBinding)bind(component, view, R.layout.item_associational_module_title);
  }
}
