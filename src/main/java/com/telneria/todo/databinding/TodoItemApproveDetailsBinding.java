package com.telneria.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_todo.model.TodoListItemModel;
import com.telneria.todo.R;

public abstract class TodoItemApproveDetailsBinding extends ViewDataBinding {
  /**
   * Last model given to setItem; the subclass reads it when filling the views, and it may be null.
   */
  @Bindable
  protected TodoListItemModel mItem;

  protected TodoItemApproveDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TodoListItemModel item);

  @Nullable
  public TodoListItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static TodoItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TodoItemApproveDetailsBinding>inflateInternal(inflater, R.layout.todo_item_approve_details, root, attachToRoot, component);
  }

  @NonNull
  public static TodoItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoItemApproveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TodoItemApproveDetailsBinding>inflateInternal(inflater, R.layout.todo_item_approve_details, null, false, component);
  }

  public static TodoItemApproveDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoItemApproveDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since bind looks the binding up by
    // that layout id.
    return (TodoItemApproveDetailsBinding)bind(component, view, R.layout.todo_item_approve_details);
  }
}
