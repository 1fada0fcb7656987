/*
 * Gives typed access to the views of the mine_activity_draft_box layout, which has no binding
 * variables. The static inflate overloads create the layout, and bind wraps an existing view. Both
 * routes end in ViewDataBinding with this one layout resource, using the default binding component
 * unless a component is passed. The constructor stores each looked-up view once in a final field,
 * so callers read views through these fields rather than searching by ID.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_mine.R;

public abstract class MineActivityDraftBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout draftBoxBottomLl;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ImageView publicTvCancel;

  @NonNull
  public final TextView publicTvManager;

  @NonNull
  public final RelativeLayout selectLocationRl1;

  /**
   * Views arrive in alphabetical order of field name, which matches the subclass passing bindings
   * slots 7, 8, 6, 5, 3, 4 and 2 in that order.
   */
  protected MineActivityDraftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearAllTv, TextView delTv, LinearLayout draftBoxBottomLl, LinearLayout llNoData,
      ImageView publicTvCancel, TextView publicTvManager, RelativeLayout selectLocationRl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAllTv = clearAllTv;
    this.delTv = delTv;
    this.draftBoxBottomLl = draftBoxBottomLl;
    this.llNoData = llNoData;
    this.publicTvCancel = publicTvCancel;
    this.publicTvManager = publicTvManager;
    this.selectLocationRl1 = selectLocationRl1;
  }

  @NonNull
  public static MineActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityDraftBoxBinding>inflateInternal(inflater, R.layout.mine_activity_draft_box, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MineActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityDraftBoxBinding>inflateInternal(inflater, R.layout.mine_activity_draft_box, null, false, component);
  }

  public static MineActivityDraftBoxBinding bind(@NonNull View view) {
    // The view should be the root of mine_activity_draft_box, because the layout resource passed
    // on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MineActivityDraftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivityDraftBoxBinding)bind(component, view, R.layout.mine_activity_draft_box);
  }
}
