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

import com.telneria.module_publish.R;
import com.telneria.module_publish.model.PublishPhotoModel;

/**
 * Base binding for item_publish_add_photo. It holds the view references and the item variable, and
 * the setter comes from ItemPublishAddPhotoBindingImpl.
 */
public abstract class ItemPublishAddPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvImage;

  @Bindable
  protected PublishPhotoModel mItem;

  protected ItemPublishAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
  }

  public abstract void setItem(@Nullable PublishPhotoModel item);

  @Nullable
  public PublishPhotoModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPublishAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set on DataBindingUtil as the default, and that component may be null.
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
  public static ItemPublishAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemPublishAddPhotoBinding>inflateInternal(inflater, R.layout.item_publish_add_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemPublishAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the new root gets no layout parameters from a container.
    return ViewDataBinding.<ItemPublishAddPhotoBinding>inflateInternal(inflater, R.layout.item_publish_add_photo, null, false, component);
  }

  @NonNull
  public static ItemPublishAddPhotoBinding bind(@NonNull View view) {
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
  public static ItemPublishAddPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_publish_add_photo.
    // DataBinderMapperImpl.getDataBinder throws on a mismatched tag.
    return (ItemPublishAddPhotoBinding)bind(component, view, R.layout.item_publish_add_photo);
  }
}
