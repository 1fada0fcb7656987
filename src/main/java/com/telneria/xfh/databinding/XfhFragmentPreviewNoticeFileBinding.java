/*
 * Exposes no view fields for xfh_fragment_preview_notice_file, only the root held by
 * ViewDataBinding. Static factories inflate the layout resource or wrap an existing view, each
 * with the default binding component.
 */
package com.telneria.xfh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_fragment_preview_notice_file, as the data binding compiler generates it: the views with ids. */
public abstract class XfhFragmentPreviewNoticeFileBinding extends ViewDataBinding {
  /**
   * Passes the root and the local field count up unchanged; the subclass supplies 0 for the count.
   */
  protected XfhFragmentPreviewNoticeFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XfhFragmentPreviewNoticeFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Names xfh_fragment_preview_notice_file as the layout resource; the type argument fixes the
    // returned binding type.
    return ViewDataBinding.<XfhFragmentPreviewNoticeFileBinding>inflateInternal(inflater, R.layout.xfh_fragment_preview_notice_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhFragmentPreviewNoticeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is expected to be the root of this layout; the result is cast to this type.
   */
  public static XfhFragmentPreviewNoticeFileBinding bind(@NonNull View view) {
    return (XfhFragmentPreviewNoticeFileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_fragment_preview_notice_file);
  }
}
