/*
 * Binds the tip dialog's LinearLayout root with a tip text and a confirm button. Unlike most
 * bindings shown, it has no bind method: the constructor does the lookups, and inflate is the only
 * way to build one.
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

/** Binding for R.layout.xy_layout_transfer_dialog_tip: a tip and its one button. */
public final class XyLayoutTransferDialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final TextView btnConfirm;

  /**
   * Looks up both TextViews itself from the given root; the results are stored as found, with no
   * presence check.
   */
  private XyLayoutTransferDialogTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTip = rootView.findViewById(R.id.tv_tip);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutTransferDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutTransferDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_transfer_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout here, since no bind step exists to do the cast.
    return new XyLayoutTransferDialogTipBinding((LinearLayout) root);
  }
}
