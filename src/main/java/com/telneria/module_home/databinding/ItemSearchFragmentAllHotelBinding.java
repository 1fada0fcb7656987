/*
 * Gives typed access to the four named views of the item_search_fragment_all_hotel layout and
 * holds one ComSearchModel as its item variable. The inflate overloads build a new view tree from
 * that layout, and the bind overloads wrap a tree that already exists. Both paths go through
 * ViewDataBinding, which picks the concrete subclass by layout id and passes it the resolved views
 * through the protected constructor.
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
import com.telneria.module_home.model.ComSearchModel;
import androidx.recyclerview.widget.RecyclerView;
import com.telneria.module_home.R;

public abstract class ItemSearchFragmentAllHotelBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so each one refers to the same
   * view for the whole life of this binding.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the item variable; getItem reads it directly and only subclasses write it.
   */
  @Bindable
  protected ComSearchModel mItem;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already looked up by the subclass.
   */
  protected ItemSearchFragmentAllHotelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMore, RecyclerView rvData, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.rvData = rvData;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ComSearchModel item);

  @Nullable
  public ComSearchModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchFragmentAllHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated row; when attachToRoot is true the row is
   * also added to root.
   */
  @NonNull
  @Deprecated
  public static ItemSearchFragmentAllHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFragmentAllHotelBinding>inflateInternal(inflater, R.layout.item_search_fragment_all_hotel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root is not inside any ViewGroup.
   */
  @NonNull
  public static ItemSearchFragmentAllHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFragmentAllHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFragmentAllHotelBinding>inflateInternal(inflater, R.layout.item_search_fragment_all_hotel, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_search_fragment_all_hotel, because that
   * layout id selects the implementation class.
   */
  public static ItemSearchFragmentAllHotelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFragmentAllHotelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchFragmentAllHotelBinding)bind(component, view, R.layout.item_search_fragment_all_hotel);
  }
}
