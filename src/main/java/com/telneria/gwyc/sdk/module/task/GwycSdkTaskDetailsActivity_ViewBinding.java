/*
 * Connects GwycSdkTaskDetailsActivity's view fields to the views in its layout and clears them
 * again. The constructor looks up each id in the source view, casts it to the field's type and
 * assigns it. It also hooks the back arrow to the activity's onClick through a debouncing
 * listener. unbind later nulls every field and removes that listener. A second unbind throws
 * IllegalStateException, so binding and unbinding happen once each, in that order.
 */
package com.telneria.gwyc.sdk.module.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkTaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private GwycSdkTaskDetailsActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View titlebarIvBackView;

  public GwycSdkTaskDetailsActivity_ViewBinding(GwycSdkTaskDetailsActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkTaskDetailsActivity_ViewBinding(final GwycSdkTaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing from the source, naming the field in
    // the message. A layout that lacks any of these views therefore stops binding at that point.
    target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
    // The back arrow is looked up once as a plain View. The same object is cast into the field,
    // remembered for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "field 'titlebarIvBack' and method 'onClick'");
    target.titlebarIvBack = Utils.castView(view, R.id.titlebar_iv_back, "field 'titlebarIvBack'", ImageView.class);
    titlebarIvBackView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending, so
    // a quick double tap on the back arrow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebarRl = Utils.findRequiredViewAsType(source, R.id.titlebar_rl, "field 'titlebarRl'", RelativeLayout.class);
    target.ivUseReason = Utils.findRequiredViewAsType(source, R.id.iv_use_reason, "field 'ivUseReason'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvMainCompany = Utils.findRequiredViewAsType(source, R.id.tv_main_company, "field 'tvMainCompany'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'tvCallName'", TextView.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.tvPassengerPhone = Utils.findRequiredViewAsType(source, R.id.tv_passenger_phone, "field 'tvPassengerPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.ivCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_car_photo, "field 'ivCarPhoto'", ImageView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_car_type_name, "field 'tvCarTypeName'", TextView.class);
    target.tvMileageType = Utils.findRequiredViewAsType(source, R.id.tv_mileage_type, "field 'tvMileageType'", TextView.class);
    target.tvDriveMileage = Utils.findRequiredViewAsType(source, R.id.tv_drive_mileage, "field 'tvDriveMileage'", TextView.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
    target.tvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'tvUseExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycSdkTaskDetailsActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails loudly instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTvTitle = null;
    target.titlebarIvBack = null;
    target.titlebarRl = null;
    target.ivUseReason = null;
    target.tvProjectName = null;
    target.tvMainCompany = null;
    target.tvDriver = null;
    target.tvCallName = null;
    target.tvPassengerName = null;
    target.tvPassengerPhone = null;
    target.tvTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.ivCarPhoto = null;
    target.tvCarNum = null;
    target.tvCarTypeName = null;
    target.tvMileageType = null;
    target.tvDriveMileage = null;
    target.tvRemarkContent = null;
    target.tvUseExplain = null;

    // Removing the listener drops its hold on the activity, which the anonymous listener captures
    // through target.
    titlebarIvBackView.setOnClickListener(null);
    titlebarIvBackView = null;
  }
}
