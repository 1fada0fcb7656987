/*
 * Connects GwycSdkPayQrCodeActivity to its layout. The constructor looks up each annotated view by
 * id, casts it, stores it in the activity's field, and routes clicks on the refresh row and back
 * arrow to the activity's onClick. unbind reverses this: it clears the fields and listeners and
 * can run only once per binding.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkPayQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a second unbind finds null and throws.
   */
  private GwycSdkPayQrCodeActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View llRefreshView;
  private View titlebarIvBackView;

  public GwycSdkPayQrCodeActivity_ViewBinding(GwycSdkPayQrCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkPayQrCodeActivity_ViewBinding(final GwycSdkPayQrCodeActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes ButterKnife throw here, with the quoted
    // description in the message.
    target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.ivUnionLogo = Utils.findRequiredViewAsType(source, R.id.iv_union_logo, "field 'ivUnionLogo'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    View view;
    // The description names both the field and the method, so a failed lookup points to both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onClick'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    llRefreshView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one is handled;
    // the activity's own quick-click check adds a time-based guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarRl = Utils.findRequiredViewAsType(source, R.id.titlebar_rl, "field 'titlebarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "field 'titlebarIvBack' and method 'onClick'");
    target.titlebarIvBack = Utils.castView(view, R.id.titlebar_iv_back, "field 'titlebarIvBack'", ImageView.class);
    titlebarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQrCodeLoseEfficacy = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_lose_efficacy, "field 'tvQrCodeLoseEfficacy'", TextView.class);
    // Looked up without a cast because the field is a plain View.
    target.viewCoverage = Utils.findRequiredView(source, R.id.view_coverage, "field 'viewCoverage'");
    target.rlQrCodeBg = Utils.findRequiredViewAsType(source, R.id.rl_qr_code_bg, "field 'rlQrCodeBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkPayQrCodeActivity target = this.target;
    // Guards against a second unbind, since the references below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references once it is torn down.
    target.titlebarTvTitle = null;
    target.tvBankNum = null;
    target.tvLimit = null;
    target.ivUnionLogo = null;
    target.ivQrCode = null;
    target.ivBarCode = null;
    target.tvNum = null;
    target.ivRefresh = null;
    target.llRefresh = null;
    target.titlebarRl = null;
    target.titlebarIvBack = null;
    target.tvQrCodeLoseEfficacy = null;
    target.viewCoverage = null;
    target.rlQrCodeBg = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    titlebarIvBackView.setOnClickListener(null);
    titlebarIvBackView = null;
  }
}
