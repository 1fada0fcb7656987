/*
 * Gives callers typed access to the views of the report-style search row and to the one model
 * bound to it. Each static inflate and bind method passes R.layout.item_search_work_report, and
 * ends in inflateInternal or the superclass bind. The object returned is a subclass that
 * implements setItem. The views are final and are fixed at construction; only mItem changes
 * afterwards.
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
import com.telneria.module_home.model.SearchDataModel;

public abstract class ItemSearchWorkReportBinding extends ViewDataBinding {
  @NonNull
  public final com.telneria.common.view.RoundedImageView imvAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivEmergency;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Holds the last model passed to setItem; getItem returns it unchanged, and it is null until
   * setItem has been called.
   */
  @Bindable
  protected SearchDataModel mItem;

  /**
   * The subclass casts its slot array and passes the views in exactly this order, so adding a view
   * means changing both parameter lists together.
   */
  protected ItemSearchWorkReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.telneria.common.view.RoundedImageView imvAvatar,
      androidx.appcompat.widget.AppCompatImageView ivEmergency, TextView tvContent, TextView tvDate,
      TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.ivEmergency = ivEmergency;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable SearchDataModel item);

  @Nullable
  public SearchDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil.getDefaultComponent(), so the
    // component argument is optional for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemSearchWorkReportBinding>inflateInternal(inflater, R.layout.item_search_work_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemSearchWorkReportBinding>inflateInternal(inflater, R.layout.item_search_work_report, null, false, component);
  }

  @NonNull
  public static ItemSearchWorkReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchWorkReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast assumes the view came from the report
    // row layout.
    return (ItemSearchWorkReportBinding)bind(component, view, R.layout.item_search_work_report);
  }
}
