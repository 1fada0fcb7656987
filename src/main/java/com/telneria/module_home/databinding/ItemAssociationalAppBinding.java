/*
 * Base type for the layout item_associational_app. It exposes a title TextView and holds an
 * AssociationalWrap item. The static factories either inflate a new tree through inflateInternal
 * or wrap an existing view through bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setItem and decides how the item
 * reaches the title.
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

public abstract class ItemAssociationalAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable under BR.item. The item may be null, and this class only stores and returns it.
   */
  @Bindable
  protected AssociationalWrap mItem;

  /**
   * Receives the title TextView that the subclass found while mapping the layout, and keeps it as
   * a public final.
   */
  protected ItemAssociationalAppBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides whether setting the item marks the binding dirty and rebinds.
   */
  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAssociationalAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_associational_app and returns its binding as this type.
    return ViewDataBinding.<ItemAssociationalAppBinding>inflateInternal(inflater, R.layout.item_associational_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload it calls inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no layout params from a container until someone adds
    // it to one.
    return ViewDataBinding.<ItemAssociationalAppBinding>inflateInternal(inflater, R.layout.item_associational_app, null, false, component);
  }

  public static ItemAssociationalAppBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_associational_app. A binding for another
    // layout fails here.
    return (ItemAssociationalAppBinding)bind(component, view, R.layout.item_associational_app);
  }
}
