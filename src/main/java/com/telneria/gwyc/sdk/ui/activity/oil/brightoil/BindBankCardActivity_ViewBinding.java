/*
 * Butter Knife binder for BindBankCardActivity. The constructor looks up each required view by id
 * and writes it into the activity's fields. It also attaches debouncing click listeners that call
 * commit, copyBankCardNo, onClickAlipay and onClickWechat. The clickable views are kept in fields
 * so that unbind can detach their listeners and clear every reference.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  private View commitView;

  private View bankCardContainerView;

  private View alipayContainerView;

  private View wechatContainerView;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or has another type; the string names the
    // field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'mTvTitle'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCard'", TextView.class);
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_alipay_status, "field 'tvAlipayStatus'", TextView.class);
    target.tvAlipayTips = Utils.findRequiredViewAsType(source, R.id.tv_alipay_tips, "field 'tvAlipayTips'", TextView.class);
    target.tvToBindAlipay = Utils.findRequiredViewAsType(source, R.id.tv_to_bind_alipay, "field 'tvToBindAlipay'", TextView.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.tvWechatTips = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tips, "field 'tvWechatTips'", TextView.class);
    target.tvToBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_to_bind_wechat, "field 'tvToBindWechat'", TextView.class);
    // tv_commit is both a bound field and a click target, so it is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap launches at most one app or
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card_container, "method 'copyBankCardNo'");
    bankCardContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyBankCardNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_alipay_container, "method 'onClickAlipay'");
    alipayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wechat_container, "method 'onClickWechat'");
    wechatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechat();
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the destroyed view tree.
    target.mTvTitle = null;
    target.tvBankCard = null;
    target.tvAlipayStatus = null;
    target.tvAlipayTips = null;
    target.tvToBindAlipay = null;
    target.tvWechatStatus = null;
    target.tvWechatTips = null;
    target.tvToBindWechat = null;
    target.tvCommit = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    commitView.setOnClickListener(null);
    commitView = null;
    bankCardContainerView.setOnClickListener(null);
    bankCardContainerView = null;
    alipayContainerView.setOnClickListener(null);
    alipayContainerView = null;
    wechatContainerView.setOnClickListener(null);
    wechatContainerView = null;
  }
}
