/*
 * Binds the calendar screen's views onto the activity's fields, and sends taps on the start time,
 * the end time and the confirm button to the activity's single onClick handler, which tells them
 * apart by view id. Each lookup fails at once if its id is absent. The three clickable views are
 * also kept in this class, so that unbind can detach their listeners after the activity's fields
 * are nulled. unbind may run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.maning.calendarlibrary.MNCalendarVertical;

public class GwycSdkCalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkCalendarActivity target;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View btAffirmView;

  public GwycSdkCalendarActivity_ViewBinding(GwycSdkCalendarActivity target) {
    // The window's decor view is the search root, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkCalendarActivity_ViewBinding(final GwycSdkCalendarActivity target, View source) {
    // The base binding fills the base activity's own fields before these are bound.
    super(target, source);

    this.target = target;

    View view;
    target.tvShowAllTime = Utils.findRequiredViewAsType(source, R.id.tv_show_all_time, "field 'tvShowAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The view is kept separately because unbind clears target.tvStartTime before it removes this
    // listener.
    tvStartTimeView = view;
    // Debouncing drops a quick repeat tap, so one double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUseTime = Utils.findRequiredViewAsType(source, R.id.ll_use_time, "field 'llUseTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGiveBackTime = Utils.findRequiredViewAsType(source, R.id.ll_give_back_time, "field 'llGiveBackTime'", LinearLayout.class);
    target.mnCalendarVertical = Utils.findRequiredViewAsType(source, R.id.mnCalendarVertical, "field 'mnCalendarVertical'", MNCalendarVertical.class);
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
    GwycSdkCalendarActivity target = this.target;
    // Calling unbind a second time throws instead of dereferencing fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowAllTime = null;
    target.tvStartTime = null;
    target.llUseTime = null;
    target.tvEndTime = null;
    target.llGiveBackTime = null;
    target.mnCalendarVertical = null;
    target.btAffirm = null;

    // Detaching the listeners frees the anonymous listeners, which hold the activity.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;

    // The base bindings are released after this class's own fields and listeners.
    super.unbind();
  }
}
