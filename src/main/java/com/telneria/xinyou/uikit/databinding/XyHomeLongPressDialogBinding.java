/*
 * A view binding for the conversation long-press dialog: a LinearLayout root with three rows, pop1
 * to pop3, and three text views, rightText to rightText3. bind() finds all six by id and passes
 * them to the constructor in that order, rows first and texts after.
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

/** Binding for R.layout.xy_home_long_press_dialog: a conversation's three long-press actions. */
public final class XyHomeLongPressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the views at ids pop1 to pop3 must be LinearLayouts or bind() fails on
   * the cast.
   */
  @NonNull
  public final LinearLayout pop1;

  @NonNull
  public final LinearLayout pop2;

  @NonNull
  public final LinearLayout pop3;

  /**
   * The three texts sit at ids right_text, right_text2 and right_text3; the first has no number in
   * its id.
   */
  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightText2;

  @NonNull
  public final TextView rightText3;

  private XyHomeLongPressDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pop1,
      @NonNull LinearLayout pop2, @NonNull LinearLayout pop3, @NonNull TextView rightText,
      @NonNull TextView rightText2, @NonNull TextView rightText3) {
    this.rootView = rootView;
    this.pop1 = pop1;
    this.pop2 = pop2;
    this.pop3 = pop3;
    this.rightText = rightText;
    this.rightText2 = rightText2;
    this.rightText3 = rightText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyHomeLongPressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyHomeLongPressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps a parent's layout parameters in use, while adding the view is done by
    // hand below.
    View root = inflater.inflate(R.layout.xy_home_long_press_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyHomeLongPressDialogBinding bind(@NonNull View rootView) {
    // Argument order matters: the constructor takes the three rows before the three texts, and
    // swapping two arguments of the same type would still compile.
    return new XyHomeLongPressDialogBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.pop1), (LinearLayout) rootView.findViewById(R.id.pop2),
        (LinearLayout) rootView.findViewById(R.id.pop3), (TextView) rootView.findViewById(R.id.right_text),
        (TextView) rootView.findViewById(R.id.right_text2), (TextView) rootView.findViewById(R.id.right_text3));
  }
}
