/*
 * Declares the binding for the activity_browser layout: it holds the TitleBar view and four
 * bindable values (title, title style, back and close listeners) that the concrete subclass pushes
 * into that view. The static inflate and bind methods build an instance either by inflating the
 * layout or by attaching to an already inflated view. Each overload without a component argument
 * forwards to its sibling with DataBindingUtil's default component.
 */
package com.obrenex.slwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slui.view.TitleBar;
import com.obrenex.slwebview.R;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  public String mTitle;

  @Bindable
  public TitleBar.OnClosePressListener mOnClosePressListener;

  @Bindable
  public int mTitleStyle;

  @Bindable
  public TitleBar.OnBackPressListener mOnBackPressListener;

  public ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Setters are abstract so the concrete subclass can mark which value changed and schedule a
   * rebind; the getters below only return the stored field.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setOnClosePressListener(@Nullable TitleBar.OnClosePressListener onClosePressListener);

  public abstract void setTitleStyle(int titleStyle);

  public abstract void setOnBackPressListener(@Nullable TitleBar.OnBackPressListener onBackPressListener);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public TitleBar.OnClosePressListener getOnClosePressListener() {
    return mOnClosePressListener;
  }

  public int getTitleStyle() {
    return mTitleStyle;
  }

  @Nullable
  public TitleBar.OnBackPressListener getOnBackPressListener() {
    return mOnBackPressListener;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, null, false, component);
  }

  public static ActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_browser.
    return (ActivityBrowserBinding)bind(component, view, R.layout.activity_browser);
  }
}
