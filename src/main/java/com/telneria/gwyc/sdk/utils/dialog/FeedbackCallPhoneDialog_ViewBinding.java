/*
 * Wires a FeedbackCallPhoneDialog to its inflated view. The constructor looks up the phone
 * TextView and the two buttons, and routes both button clicks to the dialog's single onClick.
 * unbind later releases those references.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class FeedbackCallPhoneDialog_ViewBinding implements Unbinder {
  private FeedbackCallPhoneDialog target;

  private View btnCancel;

  private View btnCall;

  /**
   * Each lookup is required, so a missing view id fails here, with the quoted field or method name
   * in the error, rather than later as a null reference.
   */
  public FeedbackCallPhoneDialog_ViewBinding(FeedbackCallPhoneDialog target, View source) {
    this.target = target;

    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the dialog's onClick sees one call per
    // burst and must tell cancel from call by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    btnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackCallPhoneDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnCall.setOnClickListener(null);
    btnCall = null;
  }
}
