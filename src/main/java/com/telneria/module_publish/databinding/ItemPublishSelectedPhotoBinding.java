package com.telneria.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_publish.R;
import com.telneria.module_publish.model.PublishPhotoModel;

/**
 * Base binding for item_publish_selected_photo, with the image and delete views and the item
 * variable. ItemPublishSelectedPhotoBindingImpl supplies the setter that triggers a rebind.
 */
public abstract class ItemPublishSelectedPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvImage;

  @NonNull
  public final AppCompatImageView ivDelete;

  @Bindable
  protected PublishPhotoModel mItem;

  protected ItemPublishSelectedPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imvImage, AppCompatImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
    this.ivDelete = ivDelete;
  }

  public abstract void setItem(@Nullable PublishPhotoModel item);

  @Nullable
  public PublishPhotoModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPublishSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component from DataBindingUtil, which
    // may be null.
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
  public static ItemPublishSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemPublishSelectedPhotoBinding>inflateInternal(inflater, R.layout.item_publish_selected_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemPublishSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ItemPublishSelectedPhotoBinding>inflateInternal(inflater, R.layout.item_publish_selected_photo, null, false, component);
  }

  @NonNull
  public static ItemPublishSelectedPhotoBinding bind(@NonNull View view) {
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
  public static ItemPublishSelectedPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_publish_selected_photo. Any other tag
    // throws in DataBinderMapperImpl.getDataBinder.
    return (ItemPublishSelectedPhotoBinding)bind(component, view, R.layout.item_publish_selected_photo);
  }
}
