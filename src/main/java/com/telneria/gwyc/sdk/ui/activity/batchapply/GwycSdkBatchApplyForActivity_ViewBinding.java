/*
 * Connects the batch-apply activity to its layout. The constructor looks up each required view in
 * a root view by id, casts it to the field's type and stores it on the activity. It also gives
 * fourteen of those views a debouncing click listener, and every one of these listeners calls the
 * activity's single onClick(View). A missing id or a view of the wrong type stops binding with an
 * exception, so the layout and the activity's field types must match. unbind() undoes the work in
 * reverse: it clears the activity's fields, detaches the listeners from the views it kept, and
 * then lets the base class clear its own bindings.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.comm.lib.coverflow.core.PagerContainer;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.batchapply.view.StickHeaderScrollView;

/**
 * Extends the base binding so that views shared by every activity are bound by the superclass
 * before this class binds the screen-specific ones.
 */
public class GwycSdkBatchApplyForActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind() sets it to null, and unbind() uses that null as its
   * already-cleared check. The anonymous listeners capture the constructor parameter rather than
   * this field, so clearing the field alone does not release the activity from them.
   */
  private GwycSdkBatchApplyForActivity target;

  /**
   * Each of these View fields keeps the clickable view itself so that unbind() can remove its
   * listener after the activity's own field has been nulled. There is one such field for each
   * clickable view.
   */
  private View ivDeleteView;

  private View tvLookTrackView;

  private View tvMyCarView;

  private View llStartPhotoTimeView;

  private View llEndPhotoTimeView;

  private View llUseCarReasonView;

  private View llUserMoreView;

  private View llAddApprovalView;

  private View btApplyForView;

  private View llAddRouteView;

  private View llPeerView;

  private View llAddRouteLittleView;

  private View btManagerCarView;

  private View tvLookDetailView;

  /**
   * Uses the window's decor view as the root, so a view can be found anywhere in the window's
   * hierarchy. The content view must already be set when this runs, or every required lookup
   * fails.
   */
  public GwycSdkBatchApplyForActivity_ViewBinding(GwycSdkBatchApplyForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Calls super(target, source) first so the base class fields are bound before any lookup here.
   * After that, each step either binds a plain field or binds a clickable view together with its
   * listener.
   */
  public GwycSdkBatchApplyForActivity_ViewBinding(final GwycSdkBatchApplyForActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the exception message that is thrown when the id is
    // absent from the source hierarchy, so a missing view is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    // castView checks the found view against ImageView, and a mismatch is reported as an exception
    // naming the field instead of failing later at a use site.
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap reaches onClick once. The activity's onClick
    // then tells the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and is used for views
    // that only need a field and no click handler.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.stickScrollView = Utils.findRequiredViewAsType(source, R.id.stick_scroll_view, "field 'stickScrollView'", StickHeaderScrollView.class);
    target.hoveredLayout = Utils.findRequiredViewAsType(source, R.id.hovered_layout, "field 'hoveredLayout'", LinearLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    // Binding pattern for a clickable view: look it up, cast it into the field, keep the raw view
    // for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_track, "field 'tvLookTrack' and method 'onClick'");
    target.tvLookTrack = Utils.castView(view, R.id.tv_look_track, "field 'tvLookTrack'", TextView.class);
    tvLookTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAllMileage = Utils.findRequiredViewAsType(source, R.id.tv_all_mileage, "field 'tvAllMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Look_my_car, "field 'tvMyCar' and method 'onClick'");
    target.tvMyCar = Utils.castView(view, R.id.tv_Look_my_car, "field 'tvMyCar'", TextView.class);
    tvMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvStartTime'", TextView.class);
    // The start and end time rows are clickable, while the TextViews inside them are bound
    // separately so the activity can write the chosen times into them.
    view = Utils.findRequiredView(source, R.id.ll_begin_photo_time, "field 'llStartPhotoTime' and method 'onClick'");
    target.llStartPhotoTime = Utils.castView(view, R.id.ll_begin_photo_time, "field 'llStartPhotoTime'", LinearLayout.class);
    llStartPhotoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_photo_time, "field 'llEndPhotoTime' and method 'onClick'");
    target.llEndPhotoTime = Utils.castView(view, R.id.ll_end_photo_time, "field 'llEndPhotoTime'", LinearLayout.class);
    llEndPhotoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_use_car_reason, "field 'llUseCarReason' and method 'onClick'");
    target.llUseCarReason = Utils.castView(view, R.id.ll_use_car_reason, "field 'llUseCarReason'", LinearLayout.class);
    llUseCarReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.tvAtPresent = Utils.findRequiredViewAsType(source, R.id.tv_at_present, "field 'tvAtPresent'", TextView.class);
    target.ivUserMore = Utils.findRequiredViewAsType(source, R.id.iv_user_more, "field 'ivUserMore'", ImageView.class);
    target.tvNameOrMore = Utils.findRequiredViewAsType(source, R.id.tv_name_or_more, "field 'tvNameOrMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_more, "field 'llUserMore' and method 'onClick'");
    target.llUserMore = Utils.castView(view, R.id.ll_user_more, "field 'llUserMore'", LinearLayout.class);
    llUserMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivUserHead1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_1, "field 'ivUserHead1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    // This id is bound as an ImageView, so the activity's llAddApproval field must be able to hold
    // an ImageView even though its name begins with "ll".
    view = Utils.findRequiredView(source, R.id.iv_add_approval, "field 'llAddApproval' and method 'onClick'");
    target.llAddApproval = Utils.castView(view, R.id.iv_add_approval, "field 'llAddApproval'", ImageView.class);
    llAddApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The apply button goes through the same shared onClick, so its handling lives in that one
    // method with the other thirteen clicks.
    view = Utils.findRequiredView(source, R.id.bt_apply_for, "field 'btApplyFor' and method 'onClick'");
    target.btApplyFor = Utils.castView(view, R.id.bt_apply_for, "field 'btApplyFor'", Button.class);
    btApplyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'tvAddressNum'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_route, "field 'llAddRoute' and method 'onClick'");
    target.llAddRoute = Utils.castView(view, R.id.ll_add_route, "field 'llAddRoute'", LinearLayout.class);
    llAddRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRouteBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_route_begin_time, "field 'tvRouteBeginTime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvRouteEndTime = Utils.findRequiredViewAsType(source, R.id.tv_route_end_time, "field 'tvRouteEndTime'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_peer, "field 'llPeer' and method 'onClick'");
    target.llPeer = Utils.castView(view, R.id.ll_peer, "field 'llPeer'", LinearLayout.class);
    llPeerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The "little" route button, pager, container and hovered layout are bound to ids of their
    // own, separate from the full-size set bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_add_route_little, "field 'llAddRouteLittle' and method 'onClick'");
    target.llAddRouteLittle = Utils.castView(view, R.id.ll_add_route_little, "field 'llAddRouteLittle'", LinearLayout.class);
    llAddRouteLittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewPagerLittle = Utils.findRequiredViewAsType(source, R.id.viewPager_little, "field 'viewPagerLittle'", ViewPager.class);
    target.pagerContainerLittle = Utils.findRequiredViewAsType(source, R.id.pager_container_little, "field 'pagerContainerLittle'", PagerContainer.class);
    target.hoveredLayoutLittle = Utils.findRequiredViewAsType(source, R.id.hovered_layout_little, "field 'hoveredLayoutLittle'", LinearLayout.class);
    target.tvChooseHint = Utils.findRequiredViewAsType(source, R.id.tv_choose_hint, "field 'tvChooseHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_manager_car, "field 'btManagerCar' and method 'onClick'");
    target.btManagerCar = Utils.castView(view, R.id.bt_manager_car, "field 'btManagerCar'", Button.class);
    btManagerCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining fields are bound for display only and get no listener, so unbind() only nulls
    // them.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llApproveUser1 = Utils.findRequiredViewAsType(source, R.id.ll_approve_user_1, "field 'llApproveUser1'", LinearLayout.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.llBatchApply = Utils.findRequiredViewAsType(source, R.id.ll_batch_apply, "field 'llBatchApply'", LinearLayout.class);
    // tvLookDetail is the last clickable view bound, and its listener is the fourteenth one that
    // unbind() removes.
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onClick'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    tvLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRepetition = Utils.findRequiredViewAsType(source, R.id.tv_repetition, "field 'tvRepetition'", TextView.class);
    target.llRepetitionHint = Utils.findRequiredViewAsType(source, R.id.ll_repetition_hint, "field 'llRepetitionHint'", LinearLayout.class);
  }

  /**
   * Tears the bindings down once. A second call finds target already null and throws instead of
   * clearing anything twice.
   */
  @Override
  public void unbind() {
    GwycSdkBatchApplyForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fields of the local copy are, so even a partly failed
    // teardown leaves this binding marked as cleared.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, and any later use of
    // these fields in the activity will see null.
    target.ivDelete = null;
    target.viewPager = null;
    target.stickScrollView = null;
    target.hoveredLayout = null;
    target.pagerContainer = null;
    target.tvLookTrack = null;
    target.tvAllMileage = null;
    target.tvMyCar = null;
    target.rvPhoto = null;
    target.tvStartTime = null;
    target.llStartPhotoTime = null;
    target.tvEndTime = null;
    target.llEndPhotoTime = null;
    target.tvReason = null;
    target.llUseCarReason = null;
    target.etQuestion = null;
    target.tvAtPresent = null;
    target.ivUserMore = null;
    target.tvNameOrMore = null;
    target.llUserMore = null;
    target.ivUserHead1 = null;
    target.tvName1 = null;
    target.llAddApproval = null;
    target.btApplyFor = null;
    target.tvAddressNum = null;
    target.llPhoto = null;
    target.llAddRoute = null;
    target.tvRouteBeginTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvRouteEndTime = null;
    target.tvUser = null;
    target.rvUser = null;
    target.llPeer = null;
    target.llAddRouteLittle = null;
    target.viewPagerLittle = null;
    target.pagerContainerLittle = null;
    target.hoveredLayoutLittle = null;
    target.tvChooseHint = null;
    target.btManagerCar = null;
    target.llNoData = null;
    target.llApproveUser1 = null;
    target.rvCar = null;
    target.llBatchApply = null;
    target.tvLookDetail = null;
    target.tvRepetition = null;
    target.llRepetitionHint = null;

    // Removing each listener matters because the anonymous listener holds the activity, and the
    // views could otherwise keep it reachable after unbind().
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvLookTrackView.setOnClickListener(null);
    tvLookTrackView = null;
    tvMyCarView.setOnClickListener(null);
    tvMyCarView = null;
    llStartPhotoTimeView.setOnClickListener(null);
    llStartPhotoTimeView = null;
    llEndPhotoTimeView.setOnClickListener(null);
    llEndPhotoTimeView = null;
    llUseCarReasonView.setOnClickListener(null);
    llUseCarReasonView = null;
    llUserMoreView.setOnClickListener(null);
    llUserMoreView = null;
    llAddApprovalView.setOnClickListener(null);
    llAddApprovalView = null;
    btApplyForView.setOnClickListener(null);
    btApplyForView = null;
    llAddRouteView.setOnClickListener(null);
    llAddRouteView = null;
    llPeerView.setOnClickListener(null);
    llPeerView = null;
    llAddRouteLittleView.setOnClickListener(null);
    llAddRouteLittleView = null;
    btManagerCarView.setOnClickListener(null);
    btManagerCarView = null;
    tvLookDetailView.setOnClickListener(null);
    tvLookDetailView = null;

    // The superclass is unbound last, after this class has released everything it set up.
    super.unbind();
  }
}
