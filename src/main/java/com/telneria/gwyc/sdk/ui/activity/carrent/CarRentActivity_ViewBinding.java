/*
 * Connects CarRentActivity's view fields to views found by resource id under a source root, and
 * routes clicks from seven views to the activity's single onClick method. The constructor looks up
 * each required view and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and installs a debouncing listener. unbind reverses this: it clears
 * every activity field and detaches each listener, then lets the base binding clear its own part.
 * It may run only once per binding.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.haibin.calendarview.CalendarView;
import com.maning.calendarlibrary.MNMonthPagerCalendar;

public class CarRentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CarRentActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can remove those listeners after the
   * activity's own fields are cleared.
   */
  private View carRentMinusView;
  private View carRentPlusView;
  private View applyCarReasonView;
  private View applyCarSubmitView;
  private View myCarView;
  private View ivSelectAllView;
  private View tvSelectAllView;

  public CarRentActivity_ViewBinding(CarRentActivity target) {
    // Searches every id in the whole window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CarRentActivity_ViewBinding(final CarRentActivity target, View source) {
    // The base binding is filled first from the same source root, before this class binds its own
    // fields.
    super(target, source);

    this.target = target;

    // Scratch reference reused for each clickable view, so the same View object can be cast into
    // the field, remembered, and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description goes into that error message.
    target.detail_car_pic = Utils.findRequiredViewAsType(source, R.id.detail_car_pic, "field 'detail_car_pic'", ImageView.class);
    target.detail_car_plate = Utils.findRequiredViewAsType(source, R.id.detail_car_plate, "field 'detail_car_plate'", TextView.class);
    target.detail_car_type_no = Utils.findRequiredViewAsType(source, R.id.detail_car_type_no, "field 'detail_car_type_no'", TextView.class);
    target.my_vp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'my_vp'", RecyclerView.class);
    target.car_no_data = Utils.findRequiredViewAsType(source, R.id.car_no_data, "field 'car_no_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_rent_minus, "field 'car_rent_minus' and method 'onClick'");
    target.car_rent_minus = Utils.castView(view, R.id.car_rent_minus, "field 'car_rent_minus'", ImageButton.class);
    carRentMinusView = view;
    // DebouncingOnClickListener drops a click that arrives right after a previous one, so a double
    // tap reaches onClick once; all seven listeners forward to the same onClick, which must tell
    // the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_rent_plus, "field 'car_rent_plus' and method 'onClick'");
    target.car_rent_plus = Utils.castView(view, R.id.car_rent_plus, "field 'car_rent_plus'", ImageButton.class);
    carRentPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.car_rent_times = Utils.findRequiredViewAsType(source, R.id.car_rent_times, "field 'car_rent_times'", TextView.class);
    // The field name differs from the id here: the view with id calendar_view is bound to
    // monthPagerCalendar.
    target.monthPagerCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPagerCalendar'", MNMonthPagerCalendar.class);
    target.car_rent_lv = Utils.findRequiredViewAsType(source, R.id.car_rent_lv, "field 'car_rent_lv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_car_reason, "field 'apply_car_reason' and method 'onClick'");
    target.apply_car_reason = Utils.castView(view, R.id.apply_car_reason, "field 'apply_car_reason'", TextView.class);
    applyCarReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.car_rent_et = Utils.findRequiredViewAsType(source, R.id.car_rent_et, "field 'car_rent_et'", EditText.class);
    target.car_rent_tv = Utils.findRequiredViewAsType(source, R.id.car_rent_tv, "field 'car_rent_tv'", TextView.class);
    target.approval_view = Utils.findRequiredViewAsType(source, R.id.approval_view, "field 'approval_view'", ApprovalView.class);
    target.approval_copy_to = Utils.findRequiredViewAsType(source, R.id.approval_copy_to, "field 'approval_copy_to'", ApprovalUserView.class);
    target.choose_location_price = Utils.findRequiredViewAsType(source, R.id.choose_location_price, "field 'choose_location_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_car_submit, "field 'apply_car_submit' and method 'onClick'");
    target.apply_car_submit = Utils.castView(view, R.id.apply_car_submit, "field 'apply_car_submit'", Button.class);
    applyCarSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_car, "field 'tv_my_car' and method 'onClick'");
    target.tv_my_car = Utils.castView(view, R.id.tv_my_car, "field 'tv_my_car'", TextView.class);
    myCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.car_rent_title = Utils.findRequiredViewAsType(source, R.id.car_rent_title, "field 'car_rent_title'", TextView.class);
    // The id car_rent_customview is bound to the field customView, so searching the layout by
    // field name will not find it.
    target.customView = Utils.findRequiredViewAsType(source, R.id.car_rent_customview, "field 'customView'", CustomView.class);
    target.llApproveUser = Utils.findRequiredViewAsType(source, R.id.ll_approve_user, "field 'llApproveUser'", LinearLayout.class);
    target.llCopyTo = Utils.findRequiredViewAsType(source, R.id.ll_copy_to, "field 'llCopyTo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clSelectAll = Utils.findRequiredViewAsType(source, R.id.cl_select_all, "field 'clSelectAll'", ConstraintLayout.class);
    target.cvCalendar = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'cvCalendar'", CalendarView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    // tv_select_all has no field in the activity; it is looked up only to attach a click listener,
    // so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onClick'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    CarRentActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_car_pic = null;
    target.detail_car_plate = null;
    target.detail_car_type_no = null;
    target.my_vp = null;
    target.car_no_data = null;
    target.car_rent_minus = null;
    target.car_rent_plus = null;
    target.car_rent_times = null;
    target.monthPagerCalendar = null;
    target.car_rent_lv = null;
    target.apply_car_reason = null;
    target.car_rent_et = null;
    target.car_rent_tv = null;
    target.approval_view = null;
    target.approval_copy_to = null;
    target.choose_location_price = null;
    target.apply_car_submit = null;
    target.tv_my_car = null;
    target.car_rent_title = null;
    target.customView = null;
    target.llApproveUser = null;
    target.llCopyTo = null;
    target.ivSelectAll = null;
    target.clSelectAll = null;
    target.cvCalendar = null;
    target.tvCalendar = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // listeners that point back to the activity.
    carRentMinusView.setOnClickListener(null);
    carRentMinusView = null;
    carRentPlusView.setOnClickListener(null);
    carRentPlusView = null;
    applyCarReasonView.setOnClickListener(null);
    applyCarReasonView = null;
    applyCarSubmitView.setOnClickListener(null);
    applyCarSubmitView = null;
    myCarView.setOnClickListener(null);
    myCarView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;

    // The base binding is cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
