/*
 * Declares the binding for the layout_fragment_detail layout, exposing seven of its views as final
 * fields: a content column, top and bottom frames, fixed top and bottom frames, the BaseWebView
 * and an EmptyView. It carries no bindable values, so callers use it only to inflate the layout
 * and reach those views. The inflate and bind overloads without a component forward to their
 * siblings with DataBindingUtil's default component.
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
import com.obrenex.slwebview.view.BaseWebView;

public abstract class LayoutFragmentDetailBinding extends ViewDataBinding {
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
  public final BaseWebView webView;

  public LayoutFragmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, FrameLayout flBottom, FrameLayout flFixedBottom,
      FrameLayout flFixedTop, FrameLayout flTop, LinearLayout llContent, BaseWebView webView) {
    // Fields are assigned in parameter order, which the subclass matches when it casts its
    // collected views.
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
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutFragmentDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutFragmentDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_detail, null, false, component);
  }

  public static LayoutFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is layout_fragment_detail.
    return (LayoutFragmentDetailBinding)bind(component, view, R.layout.layout_fragment_detail);
  }
}
