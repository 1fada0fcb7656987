/*
 * Typed binding for the dynamic_item post row. It exposes the delete icon, the title, the single
 * image, the player image and the nested picture list as final fields, plus an item variable that
 * holds a DynamicPageData. The implementation class supplies the views in constructor order and
 * implements setItem. getItem returns the post stored last. The static inflate and bind overloads
 * create or attach the binding through ViewDataBinding.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import com.telneria.module_follow.model.DynamicPageData;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_follow.R;

public abstract class DynamicItemBinding extends ViewDataBinding {
  /**
   * These final fields are assigned once in the constructor, so a holder can keep using them for
   * the whole life of the binding.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView dynamicImg;

  @NonNull
  public final ImageView dynamicPlayer;

  @NonNull
  public final RecyclerView dynamicItemRcv;

  @Bindable
  protected DynamicPageData mItem;

  /**
   * The view arguments come in the order ivDelete, tvTitle, dynamicImg, dynamicPlayer,
   * dynamicItemRcv, matching slots 1 to 5 of the implementation's bindings array.
   */
  protected DynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, TextView tvTitle,
      ImageView dynamicImg, ImageView dynamicPlayer, RecyclerView dynamicItemRcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.dynamicImg = dynamicImg;
    this.dynamicPlayer = dynamicPlayer;
    this.dynamicItemRcv = dynamicItemRcv;
  }

  public abstract void setItem(@Nullable DynamicPageData item);

  @Nullable
  public DynamicPageData getItem() {
    return mItem;
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemBinding>inflateInternal(inflater, R.layout.dynamic_item, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated row gets no layout parameters from a RecyclerView or any
    // other container.
    return ViewDataBinding.<DynamicItemBinding>inflateInternal(inflater, R.layout.dynamic_item, null, false, component);
  }

  public static DynamicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicItemBinding)bind(component, view, R.layout.dynamic_item);
  }
}
