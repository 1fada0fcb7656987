/*
 * Typed entry points for inflating or attaching the layout_card_play layout. All overloads pass
 * this layout id to ViewDataBinding.inflateInternal or bind. The library maps that id to the
 * concrete binding class. This layout exposes no view fields and no variables.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_card.R;

public abstract class LayoutCardPlayBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the count of observable fields tracked; the implementation for this layout
   * passes 0.
   */
  protected LayoutCardPlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCardPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutCardPlayBinding>inflateInternal(inflater, R.layout.layout_card_play, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view comes back detached and without parent layout params.
    return ViewDataBinding.<LayoutCardPlayBinding>inflateInternal(inflater, R.layout.layout_card_play, null, false, component);
  }

  public static LayoutCardPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of layout_card_play, since the binding is resolved by
    // that id.
    return (LayoutCardPlayBinding)bind(component, view, R.layout.layout_card_play);
  }
}
