/*
 * Gives typed access to the eight named views of the item_search_hotel layout, such as the image,
 * title, score, star, distance and amount texts and a nested list, and carries a SearchDataModel
 * item. inflate builds the views from that layout, and bind adopts views that already exist.
 * ViewDataBinding maps the layout id to the concrete subclass, which looks up all eight views and
 * passes them through the protected constructor in a fixed order.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.R;

public abstract class ItemSearchHotelBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor; the order of parameters there
   * must match the order of these fields.
   */
  @NonNull
  public final android.widget.RelativeLayout rlBg;

  @NonNull
  public final com.telneria.common.view.RoundedImageView imvImage;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvStar;

  @NonNull
  public final android.widget.TextView tvDistance;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Item variable of type SearchDataModel; subclasses write it and getItem returns it unchanged,
   * null included.
   */
  @Bindable
  protected com.telneria.module_home.model.SearchDataModel mItem;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the eight views
   * arrive already resolved.
   */
  protected ItemSearchHotelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlBg, com.telneria.common.view.RoundedImageView imvImage, android.widget.TextView tvTitle, android.widget.TextView tvScore, android.widget.TextView tvStar, android.widget.TextView tvDistance, android.widget.TextView tvAmount, androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
    this.imvImage = imvImage;
    this.tvTitle = tvTitle;
    this.tvScore = tvScore;
    this.tvStar = tvStar;
    this.tvDistance = tvDistance;
    this.tvAmount = tvAmount;
    this.recycler = recycler;
  }

  public abstract void setItem(@Nullable com.telneria.module_home.model.SearchDataModel item);

  @Nullable
  public com.telneria.module_home.model.SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot true also adds the inflated row to root.
   */
  @NonNull
  @Deprecated
  public static ItemSearchHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHotelBinding>inflateInternal(inflater, R.layout.item_search_hotel, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attach, so the row is returned detached and the caller must add it.
   */
  @NonNull
  public static ItemSearchHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHotelBinding>inflateInternal(inflater, R.layout.item_search_hotel, null, false, component);
  }

  /**
   * view must be the root of an item_search_hotel tree, because the layout id selects the class
   * created.
   */
  public static ItemSearchHotelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHotelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the subclass registered for item_search_hotel.
    return (ItemSearchHotelBinding)bind(component, view, R.layout.item_search_hotel);
  }
}
