/*
 * Binds UnfinishedRouteDialog's fields to its layout. The time and address text views, the three
 * action views and the content container are looked up in source, and clicks on the view-route,
 * close and cancel-route views are forwarded to the dialog's onClick. Those three views are also
 * kept here so that unbind can remove their listeners. Every lookup is required and throws when an
 * id is absent, so source must already hold the inflated layout.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class UnfinishedRouteDialog_ViewBinding implements Unbinder {
  private UnfinishedRouteDialog target;

  /**
   * Kept only for unbind; the dialog's own btLookRoute field is cleared separately there.
   */
  private View view7f090102;

  private View view7f090156;

  private View view7f090548;

  public UnfinishedRouteDialog_ViewBinding(UnfinishedRouteDialog target, View source) {
    this.target = target;

    View view;
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_look_route, "field 'btLookRoute' and method 'onClick'");
    target.btLookRoute = Utils.castView(view, R.id.bt_look_route, "field 'btLookRoute'", Button.class);
    view7f090102 = view;
    // All three listeners delegate to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_route, "field 'tvCancelRoute' and method 'onClick'");
    target.tvCancelRoute = Utils.castView(view, R.id.tv_cancel_route, "field 'tvCancelRoute'", TextView.class);
    view7f090548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llDialog gets no listener; onClick only toggles its visibility while the end-route tip is
    // shown.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read once so the check and reset happen before any field is touched; calling
    // unbind a second time throws IllegalStateException.
    UnfinishedRouteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.btLookRoute = null;
    target.ivClose = null;
    target.tvCancelRoute = null;
    target.llDialog = null;

    // Listeners are detached through the views stored here, because the dialog's fields are
    // already null at this point.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090548.setOnClickListener(null);
    view7f090548 = null;
  }
}
