package com.telneria.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.model.LocationItemModel;
import com.telneria.module_publish.R;

/**
 * Base binding for select_location_item. It exposes the check mark, item container, icon and two
 * text views, and holds a LocationItemModel as item.
 */
public abstract class SelectLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkItemIv;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LocationItemModel mItem;

  protected SelectLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkItemIv, ConstraintLayout clItem, ImageView ivIcon, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItemIv = checkItemIv;
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable LocationItemModel item);

  @Nullable
  public LocationItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null, on to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate. When attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<SelectLocationItemBinding>inflateInternal(inflater, R.layout.select_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static SelectLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is never attached, so the caller adds the root
    // view to a container.
    return ViewDataBinding.<SelectLocationItemBinding>inflateInternal(inflater, R.layout.select_location_item, null, false, component);
  }

  @NonNull
  public static SelectLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated use {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static SelectLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root tag belongs to select_location_item. A mismatched tag
    // throws in DataBinderMapperImpl.getDataBinder.
    return (SelectLocationItemBinding)bind(component, view, R.layout.select_location_item);
  }
}
