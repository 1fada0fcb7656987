/*
 * Holds typed references to the icon and text views of the item_search_tab layout and the
 * ComUsedFoldModel shown in them. Static factories inflate that layout or attach to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_search_tab, and every bind overload uses the same id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The subclass implements setItem, and
 * getItem returns mItem.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.db.data.ComUsedFoldModel;
import com.telneria.module_home.R;

public abstract class ItemSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Unlike the search list bindings, this slot holds a ComUsedFoldModel. It is written by the
   * subclass's setItem and exposed as the bindable BR.item property.
   */
  @Bindable
  protected ComUsedFoldModel mItem;

  protected ItemSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvIcon, TextView tvText) {
    // ItemSearchTabBindingImpl passes 0 here, so it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvIcon = imvIcon;
    this.tvText = tvText;
  }

  /**
   * Abstract because the subclass must store the model and mark the icon and text for redrawing.
   */
  public abstract void setItem(@Nullable ComUsedFoldModel item);

  @Nullable
  public ComUsedFoldModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTabBinding>inflateInternal(inflater, R.layout.item_search_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root view without parent layout params.
    return ViewDataBinding.<ItemSearchTabBinding>inflateInternal(inflater, R.layout.item_search_tab, null, false, component);
  }

  public static ItemSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding from the view's tag and this layout id, so the cast assumes
    // the view was inflated from item_search_tab.
    return (ItemSearchTabBinding)bind(component, view, R.layout.item_search_tab);
  }
}
