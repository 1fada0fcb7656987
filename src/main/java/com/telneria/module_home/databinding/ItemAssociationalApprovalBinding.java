/*
 * Declares the binding type for the item_associational_approval layout: it exposes the title
 * TextView and holds an AssociationalWrap item that a subclass stores. The static inflate methods
 * build the view tree from that layout and return its binding. The bind methods return the binding
 * for a view already inflated from it, and the overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class ItemAssociationalApprovalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AssociationalWrap mItem;

  /**
   * Takes the title view already found by the subclass, so tvTitle is fixed for the life of the
   * binding.
   */
  protected ItemAssociationalApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    // Returns what setItem last stored, or null if nothing has been stored yet.
    return mItem;
  }

  @NonNull
  public static ItemAssociationalApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemAssociationalApprovalBinding>inflateInternal(inflater, R.layout.item_associational_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is attached nowhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemAssociationalApprovalBinding>inflateInternal(inflater, R.layout.item_associational_approval, null, false, component);
  }

  public static ItemAssociationalApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from this layout id and casts it to this type.
    return (ItemAssociationalApprovalBinding)bind(component, view, R.layout.item_associational_approval);
  }
}
