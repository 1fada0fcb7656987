/*
 * Declares the binding type for the item_associational_hotel_poi layout, exposing a title TextView
 * and a type name TextView and holding an AssociationalWrap item. The inflate methods build the
 * views from that layout and return the binding, and the bind methods return the binding of a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class ItemAssociationalHotelPoiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @Bindable
  protected AssociationalWrap mItem;

  /**
   * Title and type name arrive in the order the subclass mapped them, and both fields stay fixed
   * afterwards.
   */
  protected ItemAssociationalHotelPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
  }

  public abstract void setItem(@Nullable AssociationalWrap item);

  @Nullable
  public AssociationalWrap getItem() {
    // Returns whatever setItem stored, or null when nothing has been stored.
    return mItem;
  }

  @NonNull
  public static ItemAssociationalHotelPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalHotelPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ItemAssociationalHotelPoiBinding>inflateInternal(inflater, R.layout.item_associational_hotel_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssociationalHotelPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssociationalHotelPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attaching; the caller has to insert the returned view.
    return ViewDataBinding.<ItemAssociationalHotelPoiBinding>inflateInternal(inflater, R.layout.item_associational_hotel_poi, null, false, component);
  }

  public static ItemAssociationalHotelPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssociationalHotelPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from item_associational_hotel_poi and casts it to
    // this type.
    return (ItemAssociationalHotelPoiBinding)bind(component, view, R.layout.item_associational_hotel_poi);
  }
}
