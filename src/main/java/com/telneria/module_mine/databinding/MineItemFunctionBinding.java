/*
 * Gives typed access to the mine_item_function layout: a title TextView, a nested RecyclerView and
 * one AllToolModel variable, item. Inflate and bind overloads pass R.layout.mine_item_function to
 * ViewDataBinding helpers, using the default component when none is given. setItem is abstract, so
 * how the model reaches the title or the list depends on the concrete subclass.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telneria.common.db.data.AllToolModel;
import com.telneria.module_mine.R;

public abstract class MineItemFunctionBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never replaced, so a caller can keep configuring this
   * list for the binding's whole life.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set once by the constructor, like recyclerView; both come from the subclass's view lookup.
   */
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AllToolModel mItem;

  /**
   * The subclass must pass the two views in this order, recyclerView and then tvTitle.
   */
  protected MineItemFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AllToolModel item);

  /**
   * Returns the stored model, which is null until setItem stores one.
   */
  @Nullable
  public AllToolModel getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemFunctionBinding>inflateInternal(inflater, R.layout.mine_item_function, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout_* attributes are not applied.
    return ViewDataBinding.<MineItemFunctionBinding>inflateInternal(inflater, R.layout.mine_item_function, null, false, component);
  }

  public static MineItemFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineItemFunctionBinding)bind(component, view, R.layout.mine_item_function);
  }
}
