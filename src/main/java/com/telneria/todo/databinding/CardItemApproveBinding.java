package com.telneria.todo.databinding;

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

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_todo.model.TodoListModel;
import com.telneria.todo.R;

public abstract class CardItemApproveBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivEditHead;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView recyclerViewTodoItem;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLine;

  /**
   * Written by setItem in the subclass and null until then; getItem returns it as is.
   */
  @Bindable
  protected TodoListModel mItem;

  /**
   * The view arguments arrive already found in the inflated layout. _localFieldCount is the number
   * of observable fields the binding tracks, which the subclass gives as 0.
   */
  protected CardItemApproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivEditHead, RoundedImageView ivHead, RecyclerView recyclerViewTodoItem,
      TextView tvDescribe, TextView tvName, TextView tvTime, TextView tvType, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditHead = ivEditHead;
    this.ivHead = ivHead;
    this.recyclerViewTodoItem = recyclerViewTodoItem;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  public abstract void setItem(@Nullable TodoListModel item);

  @Nullable
  public TodoListModel getItem() {
    return mItem;
  }

  @NonNull
  public static CardItemApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardItemApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: when attachToRoot is true, the new
    // view is added to root.
    return ViewDataBinding.<CardItemApproveBinding>inflateInternal(inflater, R.layout.card_item_approve, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardItemApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached and layout_ attributes on the
    // root element are not applied.
    return ViewDataBinding.<CardItemApproveBinding>inflateInternal(inflater, R.layout.card_item_approve, null, false, component);
  }

  public static CardItemApproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemApproveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds a CardItemApproveBindingImpl for this layout id. A
    // view whose tag is not this layout's makes the mapper throw instead.
    return (CardItemApproveBinding)bind(component, view, R.layout.card_item_approve);
  }
}
