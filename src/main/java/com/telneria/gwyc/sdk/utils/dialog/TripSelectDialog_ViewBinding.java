/*
 * Wires TripSelectDialog to its layout with ButterKnife. The constructor looks up the car list and
 * the auto and manual time buttons into the dialog's fields, and sends clicks on all four buttons
 * (auto, manual, cancel, confirm) to the dialog's single onClick, which must tell them apart by
 * view id. Each clicked view is also kept in a field here so that unbind can detach its listener
 * later.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.module.mvp.ui.view.CarMaxHeightRecyclerView;

public class TripSelectDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private TripSelectDialog target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View view7f09013b;

  private View view7f09013a;

  private View view7f09010e;

  private View view7f090123;

  public TripSelectDialog_ViewBinding(TripSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mRvCars = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'mRvCars'", CarMaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_auto, "field 'mTvAutoTimeInfo' and method 'onClick'");
    target.mTvAutoTimeInfo = Utils.castView(view, R.id.btn_auto, "field 'mTvAutoTimeInfo'", TextView.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual, "field 'mTvManualTime' and method 'onClick'");
    target.mTvManualTime = Utils.castView(view, R.id.btn_manual, "field 'mTvManualTime'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and confirm are not stored on the dialog; it sees them only through onClick.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so the dialog's fields can still be nulled after
    // this.target is reset; a second call hits the null check and throws.
    TripSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCars = null;
    target.mTvAutoTimeInfo = null;
    target.mTvManualTime = null;

    // Removing each listener drops the anonymous class's reference to target.
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
