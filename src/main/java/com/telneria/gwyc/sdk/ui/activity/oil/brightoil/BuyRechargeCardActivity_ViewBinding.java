/*
 * Binds BuyRechargeCardActivity's title TextView by id and clears it again on unbind. The
 * one-argument constructor searches the activity's whole window.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BuyRechargeCardActivity_ViewBinding implements Unbinder {
  private BuyRechargeCardActivity target;

  public BuyRechargeCardActivity_ViewBinding(BuyRechargeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyRechargeCardActivity_ViewBinding(BuyRechargeCardActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyRechargeCardActivity target = this.target;
    // target is nulled before the field is reset, so a second unbind fails here instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
