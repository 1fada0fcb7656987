package com.telneria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.R;
import com.telneria.common.view.ToolBarView;

/**
 * Typed view holder for activity_share_visitor. layoutCount is the binding of an included layout,
 * not a plain view.
 */
public abstract class ActivityShareVisitorBinding extends ViewDataBinding {
  @NonNull
  public final LayoutShareCountBinding layoutCount;

  @NonNull
  public final View layoutVisitorExp;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final TextView tvSelfVisible;

  /**
   * layoutCount is passed in already built and is registered as a child below.
   */
  protected ActivityShareVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutShareCountBinding layoutCount, View layoutVisitorExp,
      LinearLayout llNoData, ToolBarView toolbar, TextView tvSelfVisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCount = layoutCount;
    // Without this registration, the included count layout would not be rebound or given a
    // lifecycle owner along with this binding.
    setContainedBinding(this.layoutCount);
    this.layoutVisitorExp = layoutVisitorExp;
    this.llNoData = llNoData;
    this.toolbar = toolbar;
    this.tvSelfVisible = tvSelfVisible;
  }

  /**
   * Default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityShareVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityShareVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareVisitorBinding>inflateInternal(inflater, R.layout.activity_share_visitor, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_* attributes have no container until the view is added.
   */
  @NonNull
  public static ActivityShareVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityShareVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareVisitorBinding>inflateInternal(inflater, R.layout.activity_share_visitor, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_share_visitor.
   */
  @NonNull
  public static ActivityShareVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #bind(View)}.
   *
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ActivityShareVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_share_visitor for the casts in the subclass to hold.
    return (ActivityShareVisitorBinding)bind(component, view, R.layout.activity_share_visitor);
  }
}
