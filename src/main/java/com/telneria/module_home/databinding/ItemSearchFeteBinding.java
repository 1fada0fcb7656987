/*
 * Binds the item_search_fete layout: five child views fixed at construction plus one bindable
 * SearchDataModel slot. Callers get an instance from the inflate or bind factories, which find the
 * concrete subclass by layout id. Data then goes in through setItem, which the subclass
 * implements.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_home.model.SearchDataModel;
import com.telneria.module_home.R;

/**
 * The view fields are final and non-null, so each binding stays tied to the one tree it was built
 * from.
 */
public abstract class ItemSearchFeteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds whatever setItem last stored. It is null until then, and getItem returns it as is.
   */
  @Bindable
  protected SearchDataModel mItem;

  /**
   * Only the subclass calls this, passing views it took from the inflated tree in its own slot
   * order.
   */
  protected ItemSearchFeteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imvImage, RelativeLayout rlBg, TextView tvAmount, TextView tvRegion, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvImage = imvImage;
    this.rlBg = rlBg;
    this.tvAmount = tvAmount;
    this.tvRegion = tvRegion;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchFeteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component. When attachToRoot is false, a non-null root
    // only supplies layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFeteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_search_fete and lets the registered mapper build the
    // matching subclass around the tree.
    return ViewDataBinding.<ItemSearchFeteBinding>inflateInternal(inflater, R.layout.item_search_fete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFeteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFeteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemSearchFeteBinding>inflateInternal(inflater, R.layout.item_search_fete, null, false, component);
  }

  public static ItemSearchFeteBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFeteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which subclass to create for a view that is already inflated.
    return (ItemSearchFeteBinding)bind(component, view, R.layout.item_search_fete);
  }
}
