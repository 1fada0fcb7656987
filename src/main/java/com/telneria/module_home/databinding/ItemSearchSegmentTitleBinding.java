/*
 * Holds the single title view of the item_search_segment_title layout, together with a bindable
 * SearchDataModel item. The static inflate overloads build the layout and bind it, and the bind
 * overloads wrap an existing root view. Each overload without a component argument passes
 * DataBindingUtil's default component, and subclasses implement setItem.
 */
package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.R;
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchSegmentTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only through the subclass's setItem, and null until that first call.
   */
  @Bindable
  protected SearchDataModel mItem;

  /**
   * tvTitle must already be resolved from the inflated root before this constructor runs.
   */
  protected ItemSearchSegmentTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchSegmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSegmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Adds the root to parent only when attachToParent is true. Otherwise parent just supplies
    // layout parameters.
    return ViewDataBinding.<ItemSearchSegmentTitleBinding>inflateInternal(inflater, R.layout.item_search_segment_title, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSearchSegmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSegmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches the result.
    return ViewDataBinding.<ItemSearchSegmentTitleBinding>inflateInternal(inflater, R.layout.item_search_segment_title, null, false, component);
  }

  public static ItemSearchSegmentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSegmentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (ItemSearchSegmentTitleBinding)bind(component, view, R.layout.item_search_segment_title);
  }
}
