/*
 * Binds GwycSdkBindBankCardActivity's views for ButterKnife. It looks up each view by id, assigns
 * the activity's fields and wires four click targets to commit, copyBankCardNo, onClickAlipay and
 * onClickWechat. Every click goes through a DebouncingOnClickListener. The clicked views are kept
 * in fields so unbind can remove their listeners and then clear everything.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkBindBankCardActivity_ViewBinding implements Unbinder {
  private GwycSdkBindBankCardActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners it set.
   */
  private View tvCommitView;

  private View llBankCardContainerView;

  private View clAlipayContainerView;

  private View clWechatContainerView;

  public GwycSdkBindBankCardActivity_ViewBinding(GwycSdkBindBankCardActivity target) {
    // The decor view as root means the ids are looked up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkBindBankCardActivity_ViewBinding(final GwycSdkBindBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'mTvTitle'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCard'", TextView.class);
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_alipay_status, "field 'tvAlipayStatus'", TextView.class);
    target.tvAlipayTips = Utils.findRequiredViewAsType(source, R.id.tv_alipay_tips, "field 'tvAlipayTips'", TextView.class);
    target.tvToBindAlipay = Utils.findRequiredViewAsType(source, R.id.tv_to_bind_alipay, "field 'tvToBindAlipay'", TextView.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.tvWechatTips = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tips, "field 'tvWechatTips'", TextView.class);
    target.tvToBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_to_bind_wechat, "field 'tvToBindWechat'", TextView.class);
    // tv_commit is both a field and a click target. It is found once as a View, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap does not call
    // commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The containers are click targets only, so no cast or field assignment is needed.
    view = Utils.findRequiredView(source, R.id.ll_bank_card_container, "method 'copyBankCardNo'");
    llBankCardContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyBankCardNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_alipay_container, "method 'onClickAlipay'");
    clAlipayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wechat_container, "method 'onClickWechat'");
    clWechatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechat();
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkBindBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws before touching any view.
    this.target = null;

    target.mTvTitle = null;
    target.tvBankCard = null;
    target.tvAlipayStatus = null;
    target.tvAlipayTips = null;
    target.tvToBindAlipay = null;
    target.tvWechatStatus = null;
    target.tvWechatTips = null;
    target.tvToBindWechat = null;
    target.tvCommit = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llBankCardContainerView.setOnClickListener(null);
    llBankCardContainerView = null;
    clAlipayContainerView.setOnClickListener(null);
    clAlipayContainerView = null;
    clWechatContainerView.setOnClickListener(null);
    clWechatContainerView = null;
  }
}
