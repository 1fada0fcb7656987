/*
 * Gives typed access to the mine_history_item_recommend layout. The two- and one-argument inflate
 * overloads and the one-argument bind fill in DataBindingUtil.getDefaultComponent(), then route to
 * the overloads that name the layout. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.mine_history_item_recommend. No view fields or variables are exposed.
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

public abstract class MineHistoryItemRecommendBinding extends ViewDataBinding {
  protected MineHistoryItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineHistoryItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineHistoryItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view to root only when attachToRoot is true; otherwise root is used just
    // for layout params.
    return ViewDataBinding.<MineHistoryItemRecommendBinding>inflateInternal(inflater, R.layout.mine_history_item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static MineHistoryItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineHistoryItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_* attributes are not applied.
    return ViewDataBinding.<MineHistoryItemRecommendBinding>inflateInternal(inflater, R.layout.mine_history_item_recommend, null, false, component);
  }

  public static MineHistoryItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineHistoryItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a mine_history_item_recommend layout for the returned binding to be
    // of this type.
    return (MineHistoryItemRecommendBinding)bind(component, view, R.layout.mine_history_item_recommend);
  }
}
