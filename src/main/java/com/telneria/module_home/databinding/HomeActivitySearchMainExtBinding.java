package com.telneria.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telneria.module_home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Exposes the id'd views of home_activity_search_main_ext. The layout declares no variables, so
 * there is no item or setter.
 */
public abstract class HomeActivitySearchMainExtBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final MagicIndicator miSearchTab;

  @NonNull
  public final RecyclerView rvAssociationalWord;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Arguments are positional, and llClear and llSearchBar are both LinearLayouts. Swapping them
   * still compiles but binds the wrong views.
   */
  protected HomeActivitySearchMainExtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, ImageView ivClear, LinearLayout llClear,
      LinearLayout llSearchBar, MagicIndicator miSearchTab, RecyclerView rvAssociationalWord,
      TextView tvCancel, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.llClear = llClear;
    this.llSearchBar = llSearchBar;
    this.miSearchTab = miSearchTab;
    this.rvAssociationalWord = rvAssociationalWord;
    this.tvCancel = tvCancel;
    this.vpContent = vpContent;
  }

  @NonNull
  public static HomeActivitySearchMainExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout params, and the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static HomeActivitySearchMainExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivitySearchMainExtBinding>inflateInternal(inflater, R.layout.home_activity_search_main_ext, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySearchMainExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static HomeActivitySearchMainExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<HomeActivitySearchMainExtBinding>inflateInternal(inflater, R.layout.home_activity_search_main_ext, null, false, component);
  }

  /**
   * view is expected to be the root of a home_activity_search_main_ext layout.
   */
  public static HomeActivitySearchMainExtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is broken.
   * @deprecated
   */
  @Deprecated
  public static HomeActivitySearchMainExtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout is of this class.
    return (HomeActivitySearchMainExtBinding)bind(component, view, R.layout.home_activity_search_main_ext);
  }
}
