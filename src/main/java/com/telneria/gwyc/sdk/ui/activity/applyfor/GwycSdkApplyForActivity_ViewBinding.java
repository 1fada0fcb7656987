/*
 * Looks up the views of the GwycSdkApplyForActivity layout by id and stores them in the activity's
 * fields. It also attaches click handlers to eight of those views, and each handler calls the
 * activity's single onClick method. The constructor must run after the layout is inflated. unbind
 * reverses everything and may run only once: the target reference doubles as the "still bound"
 * flag, so a second call throws. The eight viewXXXX fields keep the clickable views themselves, so
 * that unbind can detach their listeners even after the activity's fields are nulled.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.AddAddressView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.CarSelectView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;

public class GwycSdkApplyForActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private GwycSdkApplyForActivity target;

  /**
   * Holds the ll_use_car_reason view so that unbind can remove its click listener.
   */
  private View view7df1;

  /**
   * Holds the bt_apply_for button so that unbind can remove its click listener.
   */
  private View view5559;

  /**
   * Holds the ll_peer view so that unbind can remove its click listener.
   */
  private View view5b8b;

  /**
   * Holds the ll_begin_photo_time view so that unbind can remove its click listener.
   */
  private View view5515;

  /**
   * Holds the ll_end_photo_time view so that unbind can remove its click listener.
   */
  private View view5531;

  /**
   * Holds the bt_back button so that unbind can remove its click listener.
   */
  private View view563b;

  /**
   * Holds the bt_look_track button so that unbind can remove its click listener.
   */
  private View view581a;

  /**
   * Holds the tv_look_detail view so that unbind can remove its click listener.
   */
  private View view7f00;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole window.
   * The activity must already have set its content view, or every required lookup below fails.
   */
  public GwycSdkApplyForActivity_ViewBinding(GwycSdkApplyForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first and binds the fields declared on the base activity. This class
   * then binds the fields that belong to the subclass.
   */
  public GwycSdkApplyForActivity_ViewBinding(final GwycSdkApplyForActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class. The quoted description names the field in that error message.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", AddAddressView.class);
    target.llEstimate = Utils.findRequiredViewAsType(source, R.id.ll_estimate, "field 'llEstimate'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // Clickable views are found and cast in two steps because the raw View is kept in view7df1 for
    // unbinding. The description names both the field and the method, so a missing id reports
    // both.
    view7df1 = Utils.findRequiredView(source, R.id.ll_use_car_reason, "field 'llUseCarReason' and method 'onClick'");
    target.llUseCarReason = Utils.castView(view7df1, R.id.ll_use_car_reason, "field 'llUseCarReason'", LinearLayout.class);
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable,
    // which is posted to the main thread, has run. A fast double tap therefore reaches onClick
    // only once.
    view7df1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this class forwards to the same target.onClick. That method has to tell
        // the source view apart itself, for example by p0.getId().
        target.onClick(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.tvAtPresent = Utils.findRequiredViewAsType(source, R.id.tv_at_present, "field 'tvAtPresent'", TextView.class);
    target.approvalView = Utils.findRequiredViewAsType(source, R.id.approval_view, "field 'approvalView'", ApprovalView.class);
    target.approvalCopyTo = Utils.findRequiredViewAsType(source, R.id.approval_copy_to, "field 'approvalCopyTo'", ApprovalUserView.class);
    view5559 = Utils.findRequiredView(source, R.id.bt_apply_for, "field 'btApplyFor' and method 'onClick'");
    target.btApplyFor = Utils.castView(view5559, R.id.bt_apply_for, "field 'btApplyFor'", Button.class);
    view5559.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view5b8b = Utils.findRequiredView(source, R.id.ll_peer, "field 'llPeer' and method 'onClick'");
    target.llPeer = Utils.castView(view5b8b, R.id.ll_peer, "field 'llPeer'", LinearLayout.class);
    view5b8b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTimeSelect = Utils.findRequiredViewAsType(source, R.id.time_select_view, "field 'vTimeSelect'", TimeSelectView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    view5515 = Utils.findRequiredView(source, R.id.ll_begin_photo_time, "field 'llBeginPhotoTime' and method 'onClick'");
    target.llBeginPhotoTime = Utils.castView(view5515, R.id.ll_begin_photo_time, "field 'llBeginPhotoTime'", LinearLayout.class);
    view5515.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view5531 = Utils.findRequiredView(source, R.id.ll_end_photo_time, "field 'llEndPhotoTime' and method 'onClick'");
    target.llEndPhotoTime = Utils.castView(view5531, R.id.ll_end_photo_time, "field 'llEndPhotoTime'", LinearLayout.class);
    view5531.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.carSelectView = Utils.findRequiredViewAsType(source, R.id.car_select_view, "field 'carSelectView'", CarSelectView.class);
    target.rvTrack = Utils.findRequiredViewAsType(source, R.id.rv_track, "field 'rvTrack'", RecyclerView.class);
    target.tvAllMileage = Utils.findRequiredViewAsType(source, R.id.tv_all_mileage, "field 'tvAllMileage'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.llAllPrice = Utils.findRequiredViewAsType(source, R.id.ll_all_price, "field 'llAllPrice'", LinearLayout.class);
    // The field name customView differs from its layout id, first_apply_for_customview. Renaming
    // either one means editing this lookup.
    target.customView = Utils.findRequiredViewAsType(source, R.id.first_apply_for_customview, "field 'customView'", CustomNewView.class);
    view563b = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view563b, R.id.bt_back, "field 'btBack'", Button.class);
    view563b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
    view581a = Utils.findRequiredView(source, R.id.bt_look_track, "field 'btLookTrack' and method 'onClick'");
    target.btLookTrack = Utils.castView(view581a, R.id.bt_look_track, "field 'btLookTrack'", Button.class);
    view581a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f00 = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onClick'");
    target.tvLookDetail = Utils.castView(view7f00, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    view7f00.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRepetitionHint = Utils.findRequiredViewAsType(source, R.id.ll_repetition_hint, "field 'llRepetitionHint'", LinearLayout.class);
    target.tvRepetition = Utils.findRequiredViewAsType(source, R.id.tv_repetition, "field 'tvRepetition'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing starts. A repeated unbind then
    // fails at the check instead of dereferencing views that have already been released.
    GwycSdkApplyForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any code in the activity that still reads these 34 fields gets null, so
    // nothing may touch them after unbind.
    target.addressView = null;
    target.llEstimate = null;
    target.tvUser = null;
    target.rvUser = null;
    target.tvReason = null;
    target.llUseCarReason = null;
    target.etQuestion = null;
    target.tvAtPresent = null;
    target.approvalView = null;
    target.approvalCopyTo = null;
    target.btApplyFor = null;
    target.llPeer = null;
    target.vTimeSelect = null;
    target.tvBeginTime = null;
    target.llBeginPhotoTime = null;
    target.tvEndTime = null;
    target.llEndPhotoTime = null;
    target.rvPhoto = null;
    target.llPhoto = null;
    target.carSelectView = null;
    target.rvTrack = null;
    target.tvAllMileage = null;
    target.llAll = null;
    target.tvRentPrice = null;
    target.llRent = null;
    target.tvAllPrice = null;
    target.llAllPrice = null;
    target.customView = null;
    target.btBack = null;
    target.nScrollView = null;
    target.btLookTrack = null;
    target.tvLookDetail = null;
    target.llRepetitionHint = null;
    target.tvRepetition = null;

    // Listeners are removed before the view fields are nulled. Otherwise the views would keep
    // handler objects that capture the activity.
    view7df1.setOnClickListener(null);
    view7df1 = null;
    view5559.setOnClickListener(null);
    view5559 = null;
    view5b8b.setOnClickListener(null);
    view5b8b = null;
    view5515.setOnClickListener(null);
    view5515 = null;
    view5531.setOnClickListener(null);
    view5531 = null;
    view563b.setOnClickListener(null);
    view563b = null;
    view581a.setOnClickListener(null);
    view581a = null;
    view7f00.setOnClickListener(null);
    view7f00 = null;

    // The base class is cleared last, after the subclass fields and listeners.
    super.unbind();
  }
}
