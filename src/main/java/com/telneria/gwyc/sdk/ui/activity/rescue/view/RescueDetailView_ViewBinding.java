/*
 * Wires a RescueDetailView to its child views. The constructor finds each annotated view by id,
 * casts it to the field's type and stores it on the target, and hooks the three clickable views to
 * the target's onClick. unbind undoes this by nulling the target's fields and removing the
 * listeners, and it may run only once per binding.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RescueDetailView_ViewBinding implements Unbinder {
  private RescueDetailView target;

  private View rlRescueMoneyView;

  private View tvRegisterAgreeView;

  private View btApplyForView;

  public RescueDetailView_ViewBinding(RescueDetailView target) {
    // The single-argument form searches the target itself for the child ids.
    this(target, target);
  }

  public RescueDetailView_ViewBinding(final RescueDetailView target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent from source, and the message string names the
    // field and method so the failure shows what could not be bound.
    view = Utils.findRequiredView(source, R.id.rl_rescue_money, "field 'rlRescueMoney' and method 'onClick'");
    target.rlRescueMoney = Utils.castView(view, R.id.rl_rescue_money, "field 'rlRescueMoney'", RelativeLayout.class);
    // The raw view is kept so that unbind can still clear its click listener after the target's
    // field has been nulled.
    rlRescueMoneyView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable, posted after the
    // previous click, has run, so a rapid double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbRegisterAgree = Utils.findRequiredViewAsType(source, R.id.cb_register_agree, "field 'cbRegisterAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_agree, "field 'tvRegisterAgree' and method 'onClick'");
    target.tvRegisterAgree = Utils.castView(view, R.id.tv_register_agree, "field 'tvRegisterAgree'", TextView.class);
    tvRegisterAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply_for, "field 'btApplyFor' and method 'onClick'");
    target.btApplyFor = Utils.castView(view, R.id.bt_apply_for, "field 'btApplyFor'", Button.class);
    btApplyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.llMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'llMileage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RescueDetailView target = this.target;
    // Clearing target first makes a second call throw, which reports a double unbind at once
    // instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.rlRescueMoney = null;
    target.cbRegisterAgree = null;
    target.tvRegisterAgree = null;
    target.btApplyFor = null;
    target.tvMileage = null;
    target.llView = null;
    target.llMileage = null;

    rlRescueMoneyView.setOnClickListener(null);
    rlRescueMoneyView = null;
    tvRegisterAgreeView.setOnClickListener(null);
    tvRegisterAgreeView = null;
    btApplyForView.setOnClickListener(null);
    btApplyForView = null;
  }
}
