/*
 * Connects the activity's annotated fields and click handler to views in the given layout. The
 * constructor looks up each required view by id, stores the EditTexts and counter TextView into
 * the activity, and routes clicks on the cancel and save views to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this: it nulls the activity's view fields, removes
 * both click listeners and then lets the superclass unbind. The binding keeps the target and the
 * two clickable views so unbind can reach them.
 */
package com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkEndRouteRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkEndRouteRecordActivity target;

  private View view7f07025f;

  private View view7f070260;

  public GwycSdkEndRouteRecordActivity_ViewBinding(GwycSdkEndRouteRecordActivity target) {
    // The layout must already be in the window, since each required lookup below fails when its id
    // is not found.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkEndRouteRecordActivity_ViewBinding(final GwycSdkEndRouteRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.endRouteRecordEt1 = Utils.findRequiredViewAsType(source, R.id.end_route_record_et_1, "field 'endRouteRecordEt1'", EditText.class);
    target.endRouteRecordEt2 = Utils.findRequiredViewAsType(source, R.id.end_route_record_et_2, "field 'endRouteRecordEt2'", EditText.class);
    target.endRouteRecordEt3 = Utils.findRequiredViewAsType(source, R.id.end_route_record_et_3, "field 'endRouteRecordEt3'", EditText.class);
    target.endRouteRecordEt4 = Utils.findRequiredViewAsType(source, R.id.end_route_record_et_4, "field 'endRouteRecordEt4'", EditText.class);
    target.endRouteRecordEt5 = Utils.findRequiredViewAsType(source, R.id.end_route_record_et_5, "field 'endRouteRecordEt5'", EditText.class);
    target.endRouteRecordEtRemark = Utils.findRequiredViewAsType(source, R.id.end_route_record_et_remark, "field 'endRouteRecordEtRemark'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.end_route_record_tv_remark_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_route_record_tv_cancle, "method 'onViewClicked'");
    view7f07025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_route_record_tv_save, "method 'onViewClicked'");
    view7f070260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkEndRouteRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endRouteRecordEt1 = null;
    target.endRouteRecordEt2 = null;
    target.endRouteRecordEt3 = null;
    target.endRouteRecordEt4 = null;
    target.endRouteRecordEt5 = null;
    target.endRouteRecordEtRemark = null;
    target.tvNumber = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f07025f.setOnClickListener(null);
    view7f07025f = null;
    view7f070260.setOnClickListener(null);
    view7f070260 = null;

    super.unbind();
  }
}
