/*
 * Holds the views of the item_search_related_life layout as final fields, together with a bindable
 * SearchDataModel item. The static inflate overloads build the layout and return a binding for it,
 * and the bind overloads wrap a view that already exists. Each overload without a component
 * argument passes DataBindingUtil's default component. Subclasses must implement setItem, which
 * stores the item and turns it into view content.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_home.R;
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchRelatedLifeBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvImage;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setItem and read back by getItem. It is null until the
   * first setItem call.
   */
  @Bindable
  protected SearchDataModel mItem;

  /**
   * The caller must pass views already resolved from the inflated root. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ItemSearchRelatedLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imvImage, RatingBar rbScore, RecyclerView recycler, RelativeLayout rlBg,
      TextView tvAddress, TextView tvAmount, AppCompatTextView tvDistance, TextView tvScore,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
    this.rbScore = rbScore;
    this.recycler = recycler;
    this.rlBg = rlBg;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvDistance = tvDistance;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchRelatedLifeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, so both overloads go
    // through one inflate path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRelatedLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root is added to parent. With false, parent supplies layout
    // parameters only, which is the usual form inside a RecyclerView adapter.
    return ViewDataBinding.<ItemSearchRelatedLifeBinding>inflateInternal(inflater, R.layout.item_search_related_life, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSearchRelatedLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRelatedLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout attributes are not
    // resolved against any container.
    return ViewDataBinding.<ItemSearchRelatedLifeBinding>inflateInternal(inflater, R.layout.item_search_related_life, null, false, component);
  }

  public static ItemSearchRelatedLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRelatedLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_search_related_life layout, because the cast expects a
    // binding of this exact type.
    return (ItemSearchRelatedLifeBinding)bind(component, view, R.layout.item_search_related_life);
  }
}
