/*
 * Declares the binding for layout_fragment_nested_scroll_detail, holding the same seven views as
 * the detail layout except that the web view is a NestedScrollWebViewO. No bindable values exist,
 * so the binding serves to inflate the layout and reach its views. Overloads without a component
 * argument forward to their siblings with DataBindingUtil's default component.
 */
package com.obrenex.slwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slui.view.EmptyView;
import com.obrenex.slwebview.R;
import com.obrenex.slwebview.view.NestedScrollWebViewO;

public abstract class LayoutFragmentNestedScrollDetailBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flFixedBottom;

  @NonNull
  public final FrameLayout flFixedTop;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollWebViewO webView;

  public LayoutFragmentNestedScrollDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, FrameLayout flBottom, FrameLayout flFixedBottom,
      FrameLayout flFixedTop, FrameLayout flTop, LinearLayout llContent,
      NestedScrollWebViewO webView) {
    // Each view is stored in the field of the same name, in parameter order; the subclass must
    // cast its collected views in this same order.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.flBottom = flBottom;
    this.flFixedBottom = flFixedBottom;
    this.flFixedTop = flFixedTop;
    this.flTop = flTop;
    this.llContent = llContent;
    this.webView = webView;
  }

  @NonNull
  public static LayoutFragmentNestedScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentNestedScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; false only borrows its layout
    // parameters.
    return ViewDataBinding.<LayoutFragmentNestedScrollDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_nested_scroll_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentNestedScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentNestedScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller attaches the returned root view itself.
    return ViewDataBinding.<LayoutFragmentNestedScrollDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_nested_scroll_detail, null, false, component);
  }

  public static LayoutFragmentNestedScrollDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentNestedScrollDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is layout_fragment_nested_scroll_detail.
    return (LayoutFragmentNestedScrollDetailBinding)bind(component, view, R.layout.layout_fragment_nested_scroll_detail);
  }
}
