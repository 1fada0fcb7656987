/*
 * Binds eight views of the filter activity and routes clicks on the two time rows and two buttons
 * to its onClick through debouncing listeners. The four clickable views are also kept in fields of
 * their own, because unbind needs them to detach those listeners after the activity's fields are
 * cleared.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkOrderFormRightActivity_ViewBinding implements Unbinder {
  private GwycSdkOrderFormRightActivity target;

  private View llBeginTimeView;
  private View llEndTimeView;
  private View btCancelView;
  private View btAffirmView;

  public GwycSdkOrderFormRightActivity_ViewBinding(GwycSdkOrderFormRightActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOrderFormRightActivity_ViewBinding(final GwycSdkOrderFormRightActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the type, and
    // the message names both field and method in case the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "field 'llBeginTime' and method 'onClick'");
    target.llBeginTime = Utils.castView(view, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
    // Kept so unbind can remove the listener after the activity's field is nulled.
    llBeginTimeView = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a fast double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself; onClick chooses what to do from its id.
        target.onClick(clicked);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
    target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
    btAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The panel used for hit testing in onTouchEvent; a touch outside it closes the screen.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkOrderFormRightActivity target = this.target;
    // Nulling target first makes unbind one-shot: a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvBeginTime = null;
    target.llBeginTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.btCancel = null;
    target.btAffirm = null;
    target.popLayout = null;

    // Listeners are removed so the views no longer hold callbacks that capture the activity.
    llBeginTimeView.setOnClickListener(null);
    llBeginTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;
  }
}
