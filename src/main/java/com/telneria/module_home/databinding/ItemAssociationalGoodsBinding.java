/*
 * Declares the binding type for the item_associational_goods layout, exposing a LinearLayout tab
 * row and a title TextView and holding an AssociationalWrap item. The inflate methods build the
 * views from that layout and return the binding, either with a parent or standalone. The bind
 * methods return the binding of a view already inflated from the layout, and overloads without a
 * component use DataBindingUtil's default component.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;
import com.telneria.module_home.model.AssociationalWrap;

public abstract class ItemAssociationalGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AssociationalWrap mItem;

  /**
   * The two views arrive in the order the subclass found them: the tab row first, then the title.
   */
  protected ItemAssociationalGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTab, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab = llTab;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    // Returns the stored item, or null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static ItemAssociationalGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters, so the caller must add the
    // view itself, as a RecyclerView adapter does.
    return ViewDataBinding.<ItemAssociationalGoodsBinding>inflateInternal(inflater, R.layout.item_associational_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attaching, so the returned view carries no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemAssociationalGoodsBinding>inflateInternal(inflater, R.layout.item_associational_goods, null, false, component);
  }

  public static ItemAssociationalGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from item_associational_goods and casts it to this
    // type.
    return (ItemAssociationalGoodsBinding)bind(component, view, R.layout.item_associational_goods);
  }
}
