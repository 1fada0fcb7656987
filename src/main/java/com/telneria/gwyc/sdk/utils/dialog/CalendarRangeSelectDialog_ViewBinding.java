/*
 * Binds CalendarRangeSelectDialog's views by id and sends clicks on its four buttons to its
 * onClick, in the form Butterknife expects. The constructor looks up each required view, failing
 * if one is missing, and keeps each button so unbind can detach its listener. unbind clears the
 * target's view fields and the listeners, and may run only once.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.haibin.calendarview.CalendarView;

public class CalendarRangeSelectDialog_ViewBinding implements Unbinder {
  private CalendarRangeSelectDialog target;

  private View btnConfirmView;
  private View btnCancelView;
  private View btnPreView;
  private View btnNextView;

  public CalendarRangeSelectDialog_ViewBinding(CalendarRangeSelectDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not of the given type; the quoted text names the field
    // in that error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. The clicked view
    // is passed on so onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre, "method 'onClick'");
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarRangeSelectDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the bindings count as released before the fields and
    // listeners are nulled.
    this.target = null;

    target.mCalendarView = null;
    target.mTvDate = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
