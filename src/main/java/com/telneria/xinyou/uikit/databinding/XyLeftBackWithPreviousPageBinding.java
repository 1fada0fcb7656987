/*
 * Binds a back control: a LinearLayout root with a back ImageView and a TextView for the previous
 * page's label. The inflate overloads end in bind, which reads both children once and keeps them
 * for the binding's lifetime.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telneria.xinyou.uikit.R;

/** Binding for R.layout.xy_left_back_with_previous_page. */
public final class XyLeftBackWithPreviousPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView previousPageText;

  private XyLeftBackWithPreviousPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView previousPageText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.previousPageText = previousPageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLeftBackWithPreviousPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLeftBackWithPreviousPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout parameters during inflation; adding the root happens here
    // by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_left_back_with_previous_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLeftBackWithPreviousPageBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, and both children are cast from plain lookups that are not
    // checked for null.
    return new XyLeftBackWithPreviousPageBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.btn_back),
        (TextView) rootView.findViewById(R.id.previous_page_text));
  }
}
