/*
 * Wires a BaseOnCarFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. Clicks on the reason row and the apply
 * button go to the fragment's OnClick through debouncing listeners. unbind reverses this once,
 * clearing the fragment's fields and both listeners; a second call throws.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.comm.lib.coverflow.core.PagerContainer;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;

public class BaseOnCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private BaseOnCarFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View llUseCarReasonView;

  private View btApplyForView;

  public BaseOnCarFragment_ViewBinding(final BaseOnCarFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a typed field and a click listener.
    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the layout
    // or the view has another type, so the layout and the field types must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvBreakRules = Utils.findRequiredViewAsType(source, R.id.tv_break_rules, "field 'tvBreakRules'", TextView.class);
    target.tvAnnual = Utils.findRequiredViewAsType(source, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_use_car_reason, "field 'llUseCarReason' and method 'OnClick'");
    target.llUseCarReason = Utils.castView(view, R.id.ll_use_car_reason, "field 'llUseCarReason'", LinearLayout.class);
    llUseCarReasonView = view;
    // The debouncing listener drops a click that follows another before it has re-enabled itself,
    // so rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share OnClick, so the fragment must tell them apart by the clicked
        // view's id.
        target.OnClick(clicked);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.approvalView = Utils.findRequiredViewAsType(source, R.id.approval_view, "field 'approvalView'", ApprovalView.class);
    target.approvalCopyTo = Utils.findRequiredViewAsType(source, R.id.approval_copy_to, "field 'approvalCopyTo'", ApprovalUserView.class);
    // Same pattern as the reason row: the apply button gets both a field and the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.bt_apply_for, "field 'btApplyFor' and method 'OnClick'");
    target.btApplyFor = Utils.castView(view, R.id.bt_apply_for, "field 'btApplyFor'", Button.class);
    btApplyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.customView = Utils.findRequiredViewAsType(source, R.id.customview, "field 'customView'", CustomNewView.class);
    target.etUseDetail = Utils.findRequiredViewAsType(source, R.id.et_use_detail, "field 'etUseDetail'", EditText.class);
    target.timeSelectView = Utils.findRequiredViewAsType(source, R.id.time_select_view, "field 'timeSelectView'", TimeSelectView.class);
    target.tvAtPresent = Utils.findRequiredViewAsType(source, R.id.tv_at_present, "field 'tvAtPresent'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseOnCarFragment view = this.target;
    // target is cleared right after this check, so any repeated unbind fails here instead of
    // clearing fields twice.
    if (view == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references into the view tree.
    view.viewPager = null;
    view.pagerContainer = null;
    view.tvCarType = null;
    view.tvPlateNumber = null;
    view.tvMileage = null;
    view.tvBreakRules = null;
    view.tvAnnual = null;
    view.tvInsurance = null;
    view.tvGps = null;
    view.tvAddress = null;
    view.llUseCarReason = null;
    view.tvReason = null;
    view.approvalView = null;
    view.approvalCopyTo = null;
    view.btApplyFor = null;
    view.customView = null;
    view.etUseDetail = null;
    view.timeSelectView = null;
    view.tvAtPresent = null;

    // Listeners are removed through the saved views because the fragment fields were nulled just
    // above.
    llUseCarReasonView.setOnClickListener(null);
    llUseCarReasonView = null;
    btApplyForView.setOnClickListener(null);
    btApplyForView = null;
  }
}
