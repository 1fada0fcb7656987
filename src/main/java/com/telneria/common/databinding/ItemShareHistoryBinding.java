/*
 * Declares the binding for a share-history row. It holds four text views, for the title, the share
 * time and today's and yesterday's view counts, plus a bindable ShareHistoryPageDataModel item.
 * Its static inflate and bind create the concrete binding through the default component. How the
 * item's fields reach the views is left to the implementing subclass.
 */
package com.telneria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.R;

/** Binding of item_share_history, as the data binding compiler generates it. */
public abstract class ItemShareHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvShareTime;

  @NonNull
  public final android.widget.TextView tvTodayViews;

  @NonNull
  public final android.widget.TextView tvYesterdayViews;

  /**
   * Bindable, so a subclass's notifyPropertyChanged can reach listeners; getItem returns it as
   * last assigned.
   */
  @Bindable
  protected com.telneria.common.model.ShareHistoryPageDataModel mItem;

  /**
   * The subclass passes in the four views it found by id. The fields are final, so the views are
   * fixed for the binding's life.
   */
  protected ItemShareHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvShareTime, android.widget.TextView tvTodayViews, android.widget.TextView tvYesterdayViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvShareTime = tvShareTime;
    this.tvTodayViews = tvTodayViews;
    this.tvYesterdayViews = tvYesterdayViews;
  }

  public abstract void setItem(@Nullable com.telneria.common.model.ShareHistoryPageDataModel item);

  @Nullable
  public com.telneria.common.model.ShareHistoryPageDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShareHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.item_share_history and returns its binding; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemShareHistoryBinding>inflateInternal(inflater, R.layout.item_share_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareHistoryBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, such as one held by a list adapter's holder.
    return ((ItemShareHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_share_history));
  }
}
