/*
 * Binds RechargeFragment's four views into its fields and sends taps on the pay view to commit.
 * Only the constructor with an explicit root view exists. unbind clears the fields and the
 * listener, and throws if it is called a second time.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  private View tvPayView;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_recharge_amount_list, "field 'rvList'", RecyclerView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    // The pay view gets no field. It is kept only so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_pay, "method 'commit'");
    tvPayView = view;
    // Debounced, so a quick double tap calls commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvPayAmount = null;
    target.tvDiscount = null;
    target.ivRule = null;

    // Drops the listener, which holds the fragment.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
