/*
 * Gives typed access to the toolbar and empty-state container of the
 * mine_activity_draft_box_content layout, with no binding variables. Instances come from the
 * static inflate overloads, which create the layout, or from bind, which wraps an existing root
 * view. Each route ends in ViewDataBinding with this layout resource. The two views are stored
 * once in final fields by the constructor.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.ToolBarView;
import com.telneria.module_mine.R;

public abstract class MineActivityDraftBoxContentBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarView draftBoxToolbar;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The subclass supplies both views already cast, from bindings slots 1 and 2.
   */
  protected MineActivityDraftBoxContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolBarView draftBoxToolbar, LinearLayout llNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftBoxToolbar = draftBoxToolbar;
    this.llNoData = llNoData;
  }

  @NonNull
  public static MineActivityDraftBoxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; with attachToRoot true the root joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityDraftBoxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityDraftBoxContentBinding>inflateInternal(inflater, R.layout.mine_activity_draft_box_content, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityDraftBoxContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityDraftBoxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityDraftBoxContentBinding>inflateInternal(inflater, R.layout.mine_activity_draft_box_content, null, false, component);
  }

  public static MineActivityDraftBoxContentBinding bind(@NonNull View view) {
    // Expects the root view of mine_activity_draft_box_content, since the layout resource is
    // fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MineActivityDraftBoxContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component first, as the ViewDataBinding helper expects, then casts the result to
    // this type.
    return (MineActivityDraftBoxContentBinding)bind(component, view, R.layout.mine_activity_draft_box_content);
  }
}
