/*
 * Abstract binding type for the report comment item layout, with static factories that inflate the
 * layout or attach to an existing view. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, and that twin does the work through
 * ViewDataBinding.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_mine.R;

public abstract class MineCommentItemReportBinding extends ViewDataBinding {
  protected MineCommentItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineCommentItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCommentItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for mine_comment_item_report; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<MineCommentItemReportBinding>inflateInternal(inflater, R.layout.mine_comment_item_report, root, attachToRoot, component);
  }

  @NonNull
  public static MineCommentItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCommentItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This variant has no parent: it passes null and false, so the view comes back detached.
    return ViewDataBinding.<MineCommentItemReportBinding>inflateInternal(inflater, R.layout.mine_comment_item_report, null, false, component);
  }

  public static MineCommentItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCommentItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (MineCommentItemReportBinding)bind(component, view, R.layout.mine_comment_item_report);
  }
}
