/*
 * Binds the pay result layout's views into a PaySuccActivity's fields, sends both button clicks to
 * onViewClicked, and undoes all of this in unbind. Lookups are required, so a missing id or a view
 * of the wrong type fails at bind time with a message naming the field. The click listeners are
 * DebouncingOnClickListener instances, which drop a rapid repeat tap before it reaches
 * onViewClicked.
 */
package com.telneria.gwyc.sdk.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class PaySuccActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccActivity target;

  /**
   * Kept so that unbind can remove the click listeners from the same view objects they were set
   * on.
   */
  private View paySuccGoOrderView;
  private View paySuccGoHomeView;

  public PaySuccActivity_ViewBinding(PaySuccActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccActivity_ViewBinding(final PaySuccActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_succ_go_order, "field 'paySuccGoOrder' and method 'onViewClicked'");
    target.paySuccGoOrder = Utils.castView(view, R.id.pay_succ_go_order, "field 'paySuccGoOrder'", ImageView.class);
    paySuccGoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_succ_go_home, "field 'paySuccGoHome' and method 'onViewClicked'");
    target.paySuccGoHome = Utils.castView(view, R.id.pay_succ_go_home, "field 'paySuccGoHome'", ImageView.class);
    paySuccGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.paySuccIvStatus = Utils.findRequiredViewAsType(source, R.id.pay_succ_iv_status, "field 'paySuccIvStatus'", ImageView.class);
    target.paySuccTvMsg = Utils.findRequiredViewAsType(source, R.id.pay_succ_tv_msg, "field 'paySuccTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySuccGoOrder = null;
    target.paySuccGoHome = null;
    target.paySuccIvStatus = null;
    target.paySuccTvMsg = null;

    // Listeners are removed so the views stop holding the anonymous listeners that point back at
    // the activity.
    paySuccGoOrderView.setOnClickListener(null);
    paySuccGoOrderView = null;
    paySuccGoHomeView.setOnClickListener(null);
    paySuccGoHomeView = null;

    // Base bindings are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
