package com.telneria.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.todo.R;
import com.telneria.todo.viewmodel.TodoViewModel;

public abstract class TodoFragmentTodoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final RecyclerView rvTodoList;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvCountTodo;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitleTodo;

  /**
   * The view model for the whole list screen. setItem is left to the subclass, and getItem returns
   * null until it has been called.
   */
  @Bindable
  protected TodoViewModel mItem;

  /**
   * Each view argument is stored as is, so the nav and screen containers, the list and the four
   * texts stay fixed for the life of the binding.
   */
  protected TodoFragmentTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScreen, LinearLayout llNav, LinearLayout llScreen, RecyclerView rvTodoList,
      TextView tvBatch, TextView tvCountTodo, TextView tvScreen, TextView tvTitleTodo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScreen = ivScreen;
    this.llNav = llNav;
    this.llScreen = llScreen;
    this.rvTodoList = rvTodoList;
    this.tvBatch = tvBatch;
    this.tvCountTodo = tvCountTodo;
    this.tvScreen = tvScreen;
    this.tvTitleTodo = tvTitleTodo;
  }

  public abstract void setItem(@Nullable TodoViewModel item);

  @Nullable
  public TodoViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static TodoFragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoFragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the returned binding wraps
    // the inflated layout either way.
    return ViewDataBinding.<TodoFragmentTodoListBinding>inflateInternal(inflater, R.layout.todo_fragment_todo_list, root, attachToRoot, component);
  }

  @NonNull
  public static TodoFragmentTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoFragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and layout_ attributes on its root
    // element are not applied.
    return ViewDataBinding.<TodoFragmentTodoListBinding>inflateInternal(inflater, R.layout.todo_fragment_todo_list, null, false, component);
  }

  public static TodoFragmentTodoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentTodoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoFragmentTodoListBinding)bind(component, view, R.layout.todo_fragment_todo_list);
  }
}
