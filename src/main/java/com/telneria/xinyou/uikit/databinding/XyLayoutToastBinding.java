/*
 * Wraps the toast layout's LinearLayout root and its one TextView. Either inflate overload ends in
 * bind, which reads the text view once.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_layout_toast: the chat kit's centred toast with one text. */
public final class XyLayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private XyLayoutToastBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to the parent afterward only if asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutToastBinding bind(@NonNull View rootView) {
    // The TextView lookup uses the id textView as written in the layout, and its result is cast
    // and stored without a presence check.
    return new XyLayoutToastBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.textView));
  }
}
