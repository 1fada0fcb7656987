/*
 * ButterKnife view binding for ApprovalPopupWindow. The constructor finds each required view in
 * the inflated source, casts it and assigns it to the target's fields. On the five clickable views
 * it installs debouncing listeners that forward to target.onClick. unbind reverses this by
 * clearing the target's fields and removing those listeners, and it may run only once.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApprovalPopupWindow_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; set to null once unbinding has happened.
   */
  private ApprovalPopupWindow target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View ibCloseView;

  private View llInTurnView;

  private View llMeetSignView;

  private View llOrSignView;

  private View btAffirmView;

  public ApprovalPopupWindow_ViewBinding(final ApprovalPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description text in
    // the error message.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageView.class);
    ibCloseView = view;
    // DebouncingOnClickListener ignores clicks that follow another in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes get no listener; their state changes only through the row clicks handled in
    // onClick.
    target.cbTurn = Utils.findRequiredViewAsType(source, R.id.cb_turn, "field 'cbTurn'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_in_turn, "field 'llInTurn' and method 'onClick'");
    target.llInTurn = Utils.castView(view, R.id.ll_in_turn, "field 'llInTurn'", LinearLayout.class);
    llInTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbMeet = Utils.findRequiredViewAsType(source, R.id.cb_meet, "field 'cbMeet'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_meet_sign, "field 'llMeetSign' and method 'onClick'");
    target.llMeetSign = Utils.castView(view, R.id.ll_meet_sign, "field 'llMeetSign'", LinearLayout.class);
    llMeetSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbOr = Utils.findRequiredViewAsType(source, R.id.cb_or, "field 'cbOr'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_or_sign, "field 'llOrSign' and method 'onClick'");
    target.llOrSign = Utils.castView(view, R.id.ll_or_sign, "field 'llOrSign'", LinearLayout.class);
    llOrSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
    target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
    btAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalPopupWindow target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.cbTurn = null;
    target.llInTurn = null;
    target.cbMeet = null;
    target.llMeetSign = null;
    target.cbOr = null;
    target.llOrSign = null;
    target.btAffirm = null;

    // Removing the listeners drops the views' references to the target, so the popup is not kept
    // alive through them.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    llInTurnView.setOnClickListener(null);
    llInTurnView = null;
    llMeetSignView.setOnClickListener(null);
    llMeetSignView = null;
    llOrSignView.setOnClickListener(null);
    llOrSignView = null;
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;
  }
}
