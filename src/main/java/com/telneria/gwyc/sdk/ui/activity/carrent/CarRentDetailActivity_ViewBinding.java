/*
 * Binds the eleven view fields of CarRentDetailActivity to views found by id under a source root;
 * it attaches no click listeners. The constructor fills the base binding first, then looks up each
 * view by type and throws if one is missing or of another class. unbind nulls each field once and
 * then defers to the base binding; a second call throws.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;

public class CarRentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarRentDetailActivity target;

  public CarRentDetailActivity_ViewBinding(CarRentDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarRentDetailActivity_ViewBinding(CarRentDetailActivity target, View source) {
    // The base binding fills its fields from the same root before these eleven are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted description if the id is absent from the layout or the
    // view is not a TextView.
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.detail_type = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'detail_type'", TextView.class);
    target.detail_times = Utils.findRequiredViewAsType(source, R.id.detail_times, "field 'detail_times'", TextView.class);
    target.detail_carnum = Utils.findRequiredViewAsType(source, R.id.detail_carnum, "field 'detail_carnum'", TextView.class);
    target.detail_price = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detail_price'", TextView.class);
    target.detail_reason = Utils.findRequiredViewAsType(source, R.id.detail_reason, "field 'detail_reason'", TextView.class);
    target.detail_desc = Utils.findRequiredViewAsType(source, R.id.detail_desc, "field 'detail_desc'", TextView.class);
    target.detail_check_route = Utils.findRequiredViewAsType(source, R.id.detail_check_route, "field 'detail_check_route'", TextView.class);
    target.detail_routeinfo = Utils.findRequiredViewAsType(source, R.id.detail_routeinfo, "field 'detail_routeinfo'", TextView.class);
    // The two approval widgets are bound by their own classes, ApprovalView and ApprovalUserView,
    // so the layout must use those types at these ids.
    target.approval_view = Utils.findRequiredViewAsType(source, R.id.approval_view, "field 'approval_view'", ApprovalView.class);
    target.approval_copy_to = Utils.findRequiredViewAsType(source, R.id.approval_copy_to, "field 'approval_copy_to'", ApprovalUserView.class);
  }

  @Override
  public void unbind() {
    CarRentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the exception above.
    this.target = null;

    target.detail_title = null;
    target.detail_type = null;
    target.detail_times = null;
    target.detail_carnum = null;
    target.detail_price = null;
    target.detail_reason = null;
    target.detail_desc = null;
    target.detail_check_route = null;
    target.detail_routeinfo = null;
    target.approval_view = null;
    target.approval_copy_to = null;

    // The base binding is cleared only after this class's fields.
    super.unbind();
  }
}
