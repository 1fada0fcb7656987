/*
 * Connects a BaseOnDateFragment to the views under a given root view. Each field is looked up by
 * resource id and cast to its declared type, and two of those views get click listeners that
 * forward to the fragment's onClick. The constructor runs on the UI thread once the layout exists.
 * unbind must be called once afterwards: it nulls every field and removes both listeners so the
 * fragment no longer holds the views, and a second call throws.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.CarSelectView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;

public class BaseOnDateFragment_ViewBinding implements Unbinder {
  private BaseOnDateFragment target;

  /**
   * Holds the use-car-reason row so unbind can remove the click listener set on it.
   */
  private View view2131363544;

  /**
   * Holds the apply button for the same reason as the field above.
   */
  private View view2131361914;

  @UiThread
  public BaseOnDateFragment_ViewBinding(final BaseOnDateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field description, if the
    // id is missing or the view has another type, so a layout mismatch fails here instead of as a
    // later null.
    target.timeSelectView = Utils.findRequiredViewAsType(source, R.id.time_select_view, "field 'timeSelectView'", TimeSelectView.class);
    target.carSelectView = Utils.findRequiredViewAsType(source, R.id.car_select_view, "field 'carSelectView'", CarSelectView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The row is found once as a plain View so the same instance can be cast into the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_use_car_reason, "field 'llUseCarReason' and method 'onClick'");
    target.llUseCarReason = Utils.castView(view, R.id.ll_use_car_reason, "field 'llUseCarReason'", LinearLayout.class);
    view2131363544 = view;
    // Both listeners call the same onClick, which has to tell the row and the button apart by the
    // view it receives; the debouncing base drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.tvAtPresent = Utils.findRequiredViewAsType(source, R.id.tv_at_present, "field 'tvAtPresent'", TextView.class);
    target.approvalView = Utils.findRequiredViewAsType(source, R.id.approval_view, "field 'approvalView'", ApprovalView.class);
    target.approvalCopyTo = Utils.findRequiredViewAsType(source, R.id.approval_copy_to, "field 'approvalCopyTo'", ApprovalUserView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_for, "field 'btApplyFor' and method 'onClick'");
    target.btApplyFor = Utils.castView(view, R.id.bt_apply_for, "field 'btApplyFor'", Button.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customview = Utils.findRequiredViewAsType(source, R.id.customview, "field 'customview'", CustomNewView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOnDateFragment target = this.target;
    // A second unbind finds target already null and fails loudly rather than clearing nothing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSelectView = null;
    target.carSelectView = null;
    target.tvReason = null;
    target.llUseCarReason = null;
    target.etQuestion = null;
    target.tvAtPresent = null;
    target.approvalView = null;
    target.approvalCopyTo = null;
    target.btApplyFor = null;
    target.customview = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from its views after unbind.
    view2131363544.setOnClickListener(null);
    view2131363544 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
