/*
 * Declares the three views of the mine_item_mine_head layout (a name label, an all label and a
 * next arrow image) along with a bindable MineHead, and offers static factories that inflate that
 * layout or attach to an existing view. Overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which call into ViewDataBinding with the
 * layout id.
 */
package com.telneria.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_mine.R;
import com.telneria.module_mine.model.MineHead;

public abstract class MineItemMineHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected MineHead mItem;

  protected MineItemMineHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, TextView tvAll, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.tvAll = tvAll;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable MineHead item);

  @Nullable
  public MineHead getItem() {
    return mItem;
  }

  @NonNull
  public static MineItemMineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemMineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated view or only supplies its layout
    // parameters.
    return ViewDataBinding.<MineItemMineHeadBinding>inflateInternal(inflater, R.layout.mine_item_mine_head, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemMineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root still has to be added to a view tree.
    return ViewDataBinding.<MineItemMineHeadBinding>inflateInternal(inflater, R.layout.mine_item_mine_head, null, false, component);
  }

  public static MineItemMineHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemMineHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from mine_item_mine_head and casts
    // it to this type.
    return (MineItemMineHeadBinding)bind(component, view, R.layout.mine_item_mine_head);
  }
}
