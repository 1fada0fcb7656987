/*
 * Typed binding for the item_search_contact layout, exposing two ImageViews and two TextViews and
 * holding one SearchDataModel variable. The inflate overloads build the views from that layout,
 * and bind wraps a view already inflated from it. ItemSearchContactBindingImpl locates the four
 * views by id and passes them, in a fixed order, to the constructor.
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
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected SearchDataModel mItem;

  /**
   * The parameter order ivCall, ivInfo, tvInfo, tvName matches bindings slots 1 to 4 in the
   * subclass. Reordering one side without the other would silently swap views of the same type.
   */
  protected ItemSearchContactBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCall, ImageView ivInfo, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.ivInfo = ivInfo;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed straight through with this layout's resource id.
    return ViewDataBinding.<ItemSearchContactBinding>inflateInternal(inflater, R.layout.item_search_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchContactBinding>inflateInternal(inflater, R.layout.item_search_contact, null, false, component);
  }

  public static ItemSearchContactBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchContactBinding)bind(component, view, R.layout.item_search_contact);
  }
}
