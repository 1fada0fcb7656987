/*
 * Binds the item_search_hotel_tag layout to a single TextView field, tvTag, and keeps a String as
 * its item variable. inflate builds the view from that layout and bind adopts one that already
 * exists. ViewDataBinding maps the layout id to the concrete subclass, which finds the text view
 * and passes it through the protected constructor; setItem is left to that subclass.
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

public abstract class ItemSearchHotelTagBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it stays the same view for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * Holds the tag text; subclasses write it and getItem returns it as stored, null included.
   */
  @Bindable
  protected java.lang.String mItem;

  /**
   * _localFieldCount is how many observable fields the base class tracks, and tvTag has already
   * been found in the tree.
   */
  protected ItemSearchHotelTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  public abstract void setItem(@Nullable java.lang.String item);

  @Nullable
  public java.lang.String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchHotelTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tag view to root; false only uses root's layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemSearchHotelTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHotelTagBinding>inflateInternal(inflater, R.layout.item_search_hotel_tag, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tag view is returned detached.
   */
  @NonNull
  public static ItemSearchHotelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHotelTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHotelTagBinding>inflateInternal(inflater, R.layout.item_search_hotel_tag, null, false, component);
  }

  /**
   * view must be the root of an item_search_hotel_tag tree, because that layout id decides which
   * class is built.
   */
  public static ItemSearchHotelTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHotelTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchHotelTagBinding)bind(component, view, R.layout.item_search_hotel_tag);
  }
}
