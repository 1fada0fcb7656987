/*
 * Connects the refund activity's three view fields and its submit button to the views in its
 * layout, and undoes that on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkRefundActivity target;

  private View refundBtnView;

  public GwycSdkRefundActivity_ViewBinding(GwycSdkRefundActivity target) {
    // With only the activity given, lookups run against the window's decor view, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkRefundActivity_ViewBinding(final GwycSdkRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout and the field types must stay in step.
    target.refundEtMoney = Utils.findRequiredViewAsType(source, R.id.refund_et_money, "field 'refundEtMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.refund_tv_number, "field 'tvNumber'", TextView.class);
    target.refundEtReason = Utils.findRequiredViewAsType(source, R.id.refund_et_reason, "field 'refundEtReason'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refund_btn, "method 'onViewClicked'");
    refundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkRefundActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundEtMoney = null;
    target.tvNumber = null;
    target.refundEtReason = null;

    // The click listener is removed so the button no longer holds a reference to the activity.
    refundBtnView.setOnClickListener(null);
    refundBtnView = null;

    super.unbind();
  }
}
