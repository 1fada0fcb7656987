/*
 * Gives typed access to the mine_item_draft_box layout. It exposes the check_item_iv ImageView as
 * checkItemIv and one DraftBoxDataModel variable, item. Inflate and bind overloads pass
 * R.layout.mine_item_draft_box to ViewDataBinding helpers, and those without a component use
 * DataBindingUtil.getDefaultComponent(). setItem is abstract: the concrete subclass stores the
 * model in mItem and moves its values into the row's views.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_mine.R;
import com.telneria.module_mine.model.DraftBoxDataModel;

public abstract class MineItemDraftBoxBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never replaced; it is the layout's only view with an id,
   * so callers can reach it directly.
   */
  @NonNull
  public final ImageView checkItemIv;

  @Bindable
  protected DraftBoxDataModel mItem;

  protected MineItemDraftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkItemIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItemIv = checkItemIv;
  }

  public abstract void setItem(@Nullable DraftBoxDataModel item);

  @Nullable
  public DraftBoxDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates mine_item_draft_box and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<MineItemDraftBoxBinding>inflateInternal(inflater, R.layout.mine_item_draft_box, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineItemDraftBoxBinding>inflateInternal(inflater, R.layout.mine_item_draft_box, null, false, component);
  }

  public static MineItemDraftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemDraftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a mine_item_draft_box layout, since the layout id picks the binding
    // class.
    return (MineItemDraftBoxBinding)bind(component, view, R.layout.mine_item_draft_box);
  }
}
