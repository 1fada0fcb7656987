/*
 * Copies the eight views of the confirm dialog layout into the fields of a
 * ConfirmDialog.ViewHolder, and later clears them. The constructor runs when the holder binds
 * itself and looks up each id in the inflated source view. unbind releases every reference once,
 * so the holder no longer keeps the views alive.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ConfirmDialog$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmDialog.ViewHolder target;

  public ConfirmDialog$ViewHolder_ViewBinding(ConfirmDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so a layout change fails at bind time instead of leaving a null.
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogPositive = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvDialogPositive'", TextView.class);
    target.tvDialogNegative = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    target.flCustomContent = Utils.findRequiredViewAsType(source, R.id.fl_custom_content, "field 'flCustomContent'", FrameLayout.class);
    target.vBottomDriver = Utils.findRequiredView(source, R.id.tips_dialog_line, "field 'vBottomDriver'");
    target.dialog_bottom = Utils.findRequiredViewAsType(source, R.id.dialog_bottom, "field 'dialog_bottom'", LinearLayout.class);
    target.dialog_divider_line = Utils.findRequiredView(source, R.id.dialog_divider_line, "field 'dialog_divider_line'");
  }

  @Override
  public void unbind() {
    ConfirmDialog.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogContent = null;
    target.tvDialogTitle = null;
    target.tvDialogPositive = null;
    target.tvDialogNegative = null;
    target.flCustomContent = null;
    target.vBottomDriver = null;
    target.dialog_bottom = null;
    target.dialog_divider_line = null;
  }
}
