/*
 * Builds and runs a car-use application form as a RecyclerView of nine fixed sections: trip times,
 * car choice, boarding and alighting photos, trip plan, companions with reason, custom fields,
 * approvers, copy-to people and a confirm button. convert binds each section, caches its views in
 * fields and creates each child adapter once, so later rebinds keep what the user entered. The
 * hosting screen pushes server data and picked results in through the public setters, which write
 * straight into those cached views and so only work once the matching section has been bound.
 * Child clicks go through onItemChildClick, which opens time pickers, the image selector and staff
 * pickers (request codes 104 to 107) and, on submit, checks the form and passes everything to the
 * presenter. Choosing a car makes the adapter ask the presenter for the photo rule and the lease
 * price of that car.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.ApplyForPhotoBody;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IGoingOutPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TimerNewPick;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ViewUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ReasonPopupWindow;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in this adapter's fields, not in the item entities, which carry only a type.
 * Each view field holds the most recently bound view of its section and stays null until that
 * section has been bound once. The adapter is also the TextWatcher for the use-detail box and
 * handles its own child clicks.
 */
@Deprecated
public class FirstGoingOutAdapter extends BaseMultiItemQuickAdapter<FirstGoingOutAdapter.FirstGoingOutMultiEntity, BaseViewHolder> implements OnItemChildClickListener, TextWatcher {

    private static final String END_ROUTE = "0";
    /**
     * Cached by convert for the time section; setResultData writes the route's start and end times
     * into these.
     */
    private TextView tvBeginTime;
    private TextView tvEndTime;
    private RecyclerView carTypeChose;
    private TextView tvNoCarHint;
    private LinearLayout llPhoto;
    private TextView tvPhotoBeginTime;
    private TextView tvPhotoEndTime;
    private ApplyForPhotoAdapter applyForPhotoAdapter;
    private FirstChoseCarAdapter firstChoseCarAdapter;
    private GoingOutChoseCarAdapter goingOutChoseCarAdapter;
    private GoingTripPlanAdapter goingTripPlanAdapter;
    private GoingPeopleReasonAdapter goingPeopleReasonAdapter;
    /**
     * Created on the first tap of the boarding-time row and reused after that, so its callback
     * keeps working on the same fields; timerNewPick1 plays the same role for the alighting time.
     */
    private TimerNewPick timerNewPick;
    private TimerNewPick timerNewPick1;
    private CustomView customView;
    private EditText etUseDetail;
    private TextView tvUser;
    private TextView tvMileage;
    private TextView tvReason;
    private TextView tvLeaseMoney;
    private TextView tvMoneyTotalSum;
    /**
     * Start time formatted to minute precision by setResultData and passed to getCanUseCar;
     * beginTime holds the same moment in milliseconds and is sent as a decimal string on submit,
     * so it goes out as "0" if setResultData never ran.
     */
    private String beginTimes;
    private String endTimes;
    /**
     * Boarding photo time as a millisecond string, as sent on submit; beginPhotoTime is the same
     * value as a long, used to reject an earlier alighting time.
     */
    private String beginPhotoTimes;
    private String endPhotoTimes;
    private long beginTime = 0L;
    private long endTime = 0L;
    private long beginPhotoTime = 0L;
    private long endPhotoTime = 0L;
    private String routeType;

    /**
     * Start point of the trip, taken from the route's actual start when present and otherwise from
     * its expected start.
     */
    private String startAddress;
    private String startLocal;

    /**
     * Mirrors the use-detail text box through afterTextChanged and is also set from a loaded
     * route's remark.
     */
    private String mUseCarDetail;
    /**
     * Required before submit; filled from the saved preference when the reason section binds, from
     * the reason popup, or from a loaded route.
     */
    private String mReasonId;

    /**
     * Rebuilt from the companion grid on every submit press.
     */
    private List<PeerPeopleBody> mCommitPeerList = new ArrayList<>();
    private List<BusinessFlowBean.NodesBean.AssigneesData> mCommitApprovalList = new ArrayList<>();

    private List<StaffEntity> approvalStaff;
    private List<StaffEntity> copyStaff;

    private WeakReference<ApprovalUserView> approvaluserViewStartActivityForResult = null;
    private WeakReference<ApprovalUserView> approveCopyToForResult = null;

    private String mReasonName;
    private ApprovalUserView approvalUserView;

    private Activity mActivity;
    private IGoingOutPresenter mPresenter;
    /**
     * Last price passed to setUseCarPrice; setResultData reads it to recompute the total once the
     * mileage is known.
     */
    private CarLeasePriceBean mCarLeasePriceBean;

    /**
     * Submit builds approver nodes only when this bean reports nodes; it starts with an empty bean
     * and is replaced by setBusinessFlowBean.
     */
    private BusinessFlowBean mBusinessFlowBean = new BusinessFlowBean();
    /**
     * Reused across submit presses: nodes, cc users and the custom-flow flag are written into it
     * each time before it is handed to the presenter.
     */
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();
    /**
     * Has no initial value; the reason row's click handler reads its data, so setUseCarReason has
     * to run before that row is tapped.
     */
    private UseCarReasonBean mUseCarReasonBean;
    private DataRouteInfo mResultData = new DataRouteInfo();

    /**
     * Destinations sent on submit; setResultData appends one entry for each route sub-segment.
     */
    private List<GoingTripAddressBody> goingTripList = new ArrayList<>();

    /**
     * Supplies the car list's first data when the car section first binds; setCanUseCarList
     * replaces it.
     */
    private CanChoseCarBean mCanUseCarBean = new CanChoseCarBean();

    /**
     * Mileage string from the route detail, parsed as a double when a per-kilometre total is
     * computed.
     */
    private String mileages;
    /**
     * Set by setApprovalList; controls whether the approval view allows adding people and becomes
     * customFlow 1 or 0 on submit.
     */
    private boolean isApprovalEdit = false;
    private boolean isCopyEdit = false;
    /**
     * Set when the confirm section binds and only when the host is a BaseActivity; while null, no
     * progress dialog is shown before presenter calls.
     */
    private BaseActivity showActivity;

    public int takePicture = 0; //0 代表开始拍摄  1代表结束拍摄
    /**
     * Set through setDataRouteId; used to open the track screen and sent with the submission.
     */
    private String mRouteId;
    /**
     * Set by setIsShowPhoto; when true, submit requires two photos and sends their URLs.
     */
    private boolean isNeedPicture = false;
    /**
     * Preset approver nodes from setApprovalList, copied into the approval view only while that
     * view has no entries.
     */
    private List<BusinessApproveBean.ApproveData> mApproveDataList = new ArrayList<>();
    private ApprovalView approvalView;
    private ApprovalUserView approveCopyTo;

    /**
     * Every type from FirstGoingOutMultiEntity is registered with its own layout. Child clicks
     * from this list reach onItemChildClick through the listener set on the last line.
     */
    public FirstGoingOutAdapter(List<FirstGoingOutMultiEntity> data, Activity activity, IGoingOutPresenter presenter) {
        super(data);
        this.mActivity = activity;
        this.mPresenter = presenter;

        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_TIME, R.layout.gwycsdk_item_first_apply_for_trip);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_CAR, R.layout.gwycsdk_item_first_apply_for_car);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PHOTO, R.layout.gwycsdk_item_first_apply_for_photo);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_TRIP_PLAN, R.layout.gwycsdk_item_first_apply_for_trip_plan);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PEOPLE_REASON, R.layout.gwycsdk_item_first_going_out_people_reason);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PEOPLE_CUSTOM, R.layout.gwycsdk_item_first_apply_for_custom);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_APPROVE, R.layout.gwycsdk_item_first_apply_for_approve);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_COPY_TO, R.layout.gwycsdk_item_first_apply_for_copy_to);
        addItemType(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_AFFIRM, R.layout.gwycsdk_item_first_affirm);
        setOnItemChildClickListener(this);
    }

    /**
     * Called on every bind, including the full rebinds that notifyDataSetChanged causes in several
     * setters, so each case refreshes its view fields and re-attaches listeners while keeping
     * child adapters and their data.
     */
    @Override
    protected void convert(BaseViewHolder helper, FirstGoingOutMultiEntity item) {
        switch (item.getItemType()) {
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_TIME:
                tvBeginTime = helper.getView(R.id.tv_begin_time);
                tvEndTime = helper.getView(R.id.tv_end_time);
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_CAR:
                carTypeChose = helper.getView(R.id.rv_car_type_chose);
                tvNoCarHint = helper.getView(R.id.tv_no_car_hint);

                // Created only once so the chosen car survives rebinds; it starts with whatever
                // mCanUseCarBean held at first bind.
                if (firstChoseCarAdapter == null) {
                    carTypeChose.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    firstChoseCarAdapter = new FirstChoseCarAdapter(mActivity, mCanUseCarBean.getData());
                    carTypeChose.setAdapter(firstChoseCarAdapter);
                }

                if (firstChoseCarAdapter != null) {
                    firstChoseCarAdapter.setOnItemClickListener(new FirstChoseCarAdapter.OnItemClickListener() {
                        @Override
                        public void onChose() {
                            // When a car is chosen, a non-empty use type starts a presenter query
                            // for whether photos are required. Use type "0" also starts a lease
                            // price query, so the progress dialog is requested twice. Any other
                            // use type hides the price, total and photo rows at once. For example,
                            // use type "1" triggers only the photo query and hides those rows.
                            if (firstChoseCarAdapter.getChoseCar() != null) {
                                CanChoseCarBean.ChoseCar choseCar = firstChoseCarAdapter.getChoseCar();
                                firstChoseCarAdapter.notifyDataSetChanged();
                                // Needs a logged-in company, since its id is read without a null
                                // check when the photo query runs.
                                DataUserInfoBean.UserInfoBean.CompanysBean companysBean = UserHelper.getInstance().getLoginCompany();
                                if (choseCar != null && !TextUtils.isEmpty(choseCar.getUseType())) {
                                    if (showActivity != null) {
                                        showActivity.showProgressDialog();
                                    }
                                    mPresenter.getQueryCompanyIsPhoto(companysBean.getCompanyId(), choseCar.getUseType());
                                }

                                if (choseCar != null && !TextUtils.isEmpty(choseCar.getUseType()) && choseCar.getUseType().equals("0")) {
                                    if (showActivity != null) {
                                        showActivity.showProgressDialog();
                                    }
                                    mPresenter.getQueryLeaseCarPrice(choseCar.getId());
                                } else {
                                    if (tvLeaseMoney != null && tvMoneyTotalSum != null) {
                                        tvLeaseMoney.setVisibility(View.GONE);
                                        tvMoneyTotalSum.setVisibility(View.GONE);
                                    }

                                    if (llPhoto != null) {
                                        llPhoto.setVisibility(View.GONE);
                                    }

                                }
                            }
                        }
                    });
                }
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PHOTO:
                llPhoto = helper.getView(R.id.ll_photo);
                tvPhotoBeginTime = helper.getView(R.id.tv_photo_begin_time);
                tvPhotoEndTime = helper.getView(R.id.tv_photo_end_time);
                RecyclerView rvPhotoView = helper.getView(R.id.rv_photo_view);
                // The photo grid shows three columns and starts empty; photos enter only through
                // addOrSetPhoto and setResultData.
                if (applyForPhotoAdapter == null) {
                    rvPhotoView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    applyForPhotoAdapter = new ApplyForPhotoAdapter(getContext(), new ArrayList<ApplyForPhotoBody>());
                    rvPhotoView.setAdapter(applyForPhotoAdapter);
                }

                // Re-attached on every bind; the slot it records is what addOrSetPhoto uses to
                // choose which of two existing photos to replace.
                applyForPhotoAdapter.setOnItemClickListern(new ApplyForPhotoAdapter.onItemClickListener() {
                    @Override
                    public void onItemCallBack(int state) {
                        takePicture = state;
                    }
                });
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_TRIP_PLAN:
                RecyclerView rvAddress = helper.getView(R.id.rv_address);
                if (goingTripPlanAdapter == null) {
                    rvAddress.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    // Starts from GoingTripPlanAdapter's default rows; setResultData later fills
                    // in the start and destinations.
                    goingTripPlanAdapter = new GoingTripPlanAdapter(GoingTripPlanAdapter.buildDefault());
                    rvAddress.setAdapter(goingTripPlanAdapter);
                }
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PEOPLE_REASON:
                RecyclerView rvPeopleReason = helper.getView(R.id.rv_user_going);
                tvUser = helper.getView(R.id.tv_user);
                tvMileage = helper.getView(R.id.tv_mileage);
                tvReason = helper.getView(R.id.tv_reason);
                tvLeaseMoney = helper.getView(R.id.tv_lease_money);
                tvMoneyTotalSum = helper.getView(R.id.tv_money_total_sum);

                etUseDetail = helper.getView(R.id.et_use_detail);
                // Typing keeps mUseCarDetail current through afterTextChanged. The filters cap the
                // text at 200 characters on top of the InputEmailLegalFilter check, and the
                // watcher is added again on each bind of this section.
                etUseDetail.addTextChangedListener(this);
                etUseDetail.setFilters(new InputFilter[]{new InputEmailLegalFilter(), new InputFilter.LengthFilter(200)});
                if (goingPeopleReasonAdapter == null) {
                    rvPeopleReason.setLayoutManager(new GridLayoutManager(mActivity, 5));
                    // Five columns of companions; the adapter is kept across rebinds so picked
                    // people are not lost.
                    goingPeopleReasonAdapter = new GoingPeopleReasonAdapter(GoingPeopleReasonAdapter.buildDefault());
                    rvPeopleReason.setAdapter(goingPeopleReasonAdapter);
                }

                // Lifting a finger anywhere on the companion grid opens the same companion picker
                // as the add-people row (up to 20 people, request code 104). The listener returns
                // false so the grid still handles the touch, and quick repeated taps are ignored.
                rvPeopleReason.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                if (ClickUtil.isQuickClick()) {
                                    return false;
                                }
                                ActivityLauncher.viewSignApprovalActivity(mActivity, "选择同行人员", false, 20, goingPeopleReasonAdapter.getStaffs(), true, -1, 0, 104, false);
                                break;
                        }
                        return false;
                    }
                });

                // A previously saved reason preselects the choice, but only when both the name and
                // the id are stored; otherwise the label keeps its layout text.
                String reasonName = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_NAME");
                String reasonId = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID");
                if (!TextUtils.isEmpty(reasonName) && !TextUtils.isEmpty(reasonId)) {
                    mReasonId = reasonId;
                    mReasonName = reasonName;
                    tvReason.setText(reasonName);
                }
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PEOPLE_CUSTOM:
                customView = helper.getView(R.id.first_apply_for_customview);
                // Initialized with the "route_apply" key; submit will not proceed until this view
                // reports isDone.
                customView.init("route_apply");
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_APPROVE:
                approvalView = helper.getView(R.id.approval_view);
                // Request code 105 matches what the approval picker result is tied to; limit size
                // 0 is passed through unchanged.
                approvalView.setRequestCode(105);
                approvalView.setLimitSize(0);
                approvalView.setShowArrow(true);
                approvalView.setTitleText("选择审批人员");
                approvalView.setAddUse(isApprovalEdit);
                // Prefill runs only when the view has no entries (or a null list) and preset nodes
                // exist, so people added by hand are not overwritten on rebind. ParallelGateway
                // nodes become type 1 with one assignee and type 2 with several, ExclusiveGateway
                // nodes become type 3, and other types or nodes with no assignees are skipped. For
                // example, a parallel node with two assignees calls setAddData(list, -1, 2). Each
                // staff name comes from the assignee's activityName.
                if (approvalView.getEntityData() == null || (approvalView.getEntityData().size() == 0 && mApproveDataList.size() != 0)) {
                    for (BusinessApproveBean.ApproveData approveData : mApproveDataList) {
                        if (!TextUtils.isEmpty(approveData.getActivityType()) && approveData.getAssignees().size() != 0) {
                            if (approveData.getActivityType().equals("ParallelGateway")) {
                                List<StaffEntity> staffEntities = new ArrayList<>();
                                for (BusinessApproveBean.ApproveData.AssignData assignData : approveData.getAssignees()) {
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(assignData.getActivityName());
                                    staffEntity.setStaffId(assignData.getAssignee());
                                    staffEntities.add(staffEntity);
                                }
                                if (staffEntities.size() == 1) {
                                    approvalView.setAddData(staffEntities, -1, 1);
                                } else {
                                    approvalView.setAddData(staffEntities, -1, 2);
                                }
                            } else if (approveData.getActivityType().equals("ExclusiveGateway")) {
                                List<StaffEntity> staffEntities = new ArrayList<>();
                                for (BusinessApproveBean.ApproveData.AssignData assignData : approveData.getAssignees()) {
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(assignData.getActivityName());
                                    staffEntity.setStaffId(assignData.getAssignee());
                                    staffEntities.add(staffEntity);
                                }
                                approvalView.setAddData(staffEntities, -1, 3);
                            }
                        }
                    }
                }
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_COPY_TO:
                // Limit of 20 people, request code 106. Preset copy-to staff are applied only
                // while the view is empty, so later picks survive rebinds.
                approveCopyTo = helper.getView(R.id.approval_copy_to);
                approveCopyTo.setLimitSize(20);
                approveCopyTo.setLimit(false);
                approveCopyTo.setTitle("选择抄送人员");
                approveCopyTo.setRequestCode(106);
                if (approveCopyTo.getStaffs() == null || approveCopyTo.getStaffs().size() == 0) {
                    approveCopyTo.setStaffs(copyStaff, isCopyEdit);
                }
                break;
            case FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_AFFIRM:
                // Reset first so a host that is not a BaseActivity leaves the field null instead
                // of keeping an earlier value.
                showActivity = null;
                if (mActivity instanceof BaseActivity) {
                    showActivity = (BaseActivity) mActivity;
                }
                break;
        }
    }

    /**
     * Creates one entity per section in display order; since each type appears once, each cached
     * view field maps to exactly one row.
     */
    public static FirstGoingOutAdapter buildDefault(Activity activity, IGoingOutPresenter presenter) {
        List<FirstGoingOutMultiEntity> data = new ArrayList<>();
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_TIME));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_CAR));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PHOTO));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_TRIP_PLAN));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PEOPLE_REASON));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_PEOPLE_CUSTOM));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_APPROVE));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_COPY_TO));
        data.add(new FirstGoingOutMultiEntity(FirstGoingOutMultiEntity.ITEM_TYPE_MODEL_AFFIRM));
        return new FirstGoingOutAdapter(data, activity, presenter);
    }

    /**
     * Dispatches on the clicked view id; every branch first asks ClickUtil.isQuickClick and
     * returns at once when it reports a rapid repeat.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.bt_manage_car == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Opens the car management web page only when a URL is stored. A URL with no '?' gets
            // "?noBackRoot=1" appended, and one that already has a query gets "&noBackRoot=1".
            String h5url = AccessTokenSP.getInstance().getCarH5Url();
            if (!TextUtils.isEmpty(h5url)) {
                if (h5url.contains("?")) {
                    h5url = h5url + "&noBackRoot=1";
                } else {
                    h5url = h5url + "?noBackRoot=1";
                }
                ActivityLauncher.viewH5WebActivity(getContext(), h5url);
            }
        } else if (R.id.bt_look_track == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // The track screen is opened for the current mRouteId with the fixed argument "1".
            ActivityLauncher.viewRouteInfoActivity(getContext(), mRouteId, "1", null);
        } else if (R.id.ll_photo_begin_time == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            ViewUtils.closeKeybord(view);
            // A new boarding time wipes any alighting time already chosen (value, string and
            // label), so the alighting time must be picked again after the boarding time changes.
            // Both branches then store the new boarding time and open the image selector for slot
            // 0.
            if (timerNewPick == null) {
                timerNewPick = new TimerNewPick(mActivity, new TimerNewPick.TimerPickNewCallback() {
                    @Override
                    public void done(String time, long longTime) {
                        if (endPhotoTime != 0) {
                            endPhotoTime = 0;
                            tvPhotoEndTime.setText("下车结束时间");
                            endPhotoTimes = null;
                            beginPhotoTimes = String.valueOf(longTime);
                            beginPhotoTime = longTime;
                            tvPhotoBeginTime.setText(time);
                        } else {
                            beginPhotoTimes = String.valueOf(longTime);
                            beginPhotoTime = longTime;
                            tvPhotoBeginTime.setText(time);
                        }
                        selectPic(0);
                    }
                });
            }
            timerNewPick.show(tvPhotoBeginTime, null);
        } else if (R.id.ll_photo_end_time == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            ViewUtils.closeKeybord(view);
            // An alighting time is rejected with a toast when no photo exists yet or when it is
            // earlier than the boarding time; an equal time is accepted. For example, boarding
            // 1000 ms and alighting 900 ms stores nothing. An accepted time opens the image
            // selector for slot 1.
            if (timerNewPick1 == null) {
                timerNewPick1 = new TimerNewPick(mActivity, new TimerNewPick.TimerPickNewCallback() {
                    @Override
                    public void done(String time, long longTime) {
                        if (applyForPhotoAdapter.getData().size() == 0) {
                            ToastUtils.showLocalToast("请先选择开始上车照片");
                            return;
                        }

                        if (longTime < beginPhotoTime) {
                            ToastUtils.showLocalToast("结束时间必须大于开始时间");
                            return;
                        }

                        endPhotoTimes = String.valueOf(longTime);
                        endPhotoTime = longTime;
                        tvPhotoEndTime.setText(time);
                        selectPic(1);
                    }
                });
            }
            timerNewPick1.show(tvPhotoEndTime, null);
        } else if (R.id.ll_use_car_reason == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            ViewUtils.closeKeybord(view);
            // The reason popup opens only once reason data has been loaded into mUseCarReasonBean.
            if (mUseCarReasonBean.getData() == null) {
                return;
            }
            showUseReasonDialog();
        } else if (R.id.ll_add_people == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            ViewUtils.closeKeybord(view);
            // Opens the companion picker with the current companions preselected, a limit of 20
            // and request code 104.
            ActivityLauncher.viewSignApprovalActivity(mActivity, "选择同行人员", false, 20, goingPeopleReasonAdapter.getStaffs(), true, -1, 0, 104, false);
        } else if (R.id.bt_apply_for == view.getId()) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Checks run in a fixed order and the first failure shows a toast and stops: car
            // chosen, two photos when photos are required, reason chosen, at least one approver.
            // The photo check is skipped when the photo list is null, and the approver check fails
            // only for a non-null empty list.
            DataUserInfoBean.UserInfoBean.CompanysBean companysBean = UserHelper.getInstance().getLoginCompany();
            String staffId = UserHelper.getInstance().getStaffId();
            String currentCompanyId = companysBean.getCompanyId();

            String useCarId = null;
            if (firstChoseCarAdapter.getChoseCar() != null) {
                useCarId = firstChoseCarAdapter.getChoseCar().getId();
            }
            if (TextUtils.isEmpty(useCarId)) {
                ToastUtils.showLocalToast("你还未选择车辆");
                return;
            }

            if (isNeedPicture && applyForPhotoAdapter.getData() != null && applyForPhotoAdapter.getData().size() < 2) {
                ToastUtils.showLocalToast("你还未选择上下车拍照记录");
                return;
            }

            if (TextUtils.isEmpty(mReasonId)) {
                ToastUtils.showLocalToast("请选择用车事由");
                return;
            }

            if (approvalView.getEntityData() != null && approvalView.getEntityData().size() == 0) {
                ToastUtils.showLocalToast("请选择审批人");
                return;
            }

            // The companions sent are always the grid's current people, converted to passenger
            // name and id pairs.
            mCommitPeerList.clear();
            for (StaffEntity staffEntity : goingPeopleReasonAdapter.getStaffs()) {
                PeerPeopleBody peerPeopleBody = new PeerPeopleBody();
                peerPeopleBody.setPassenger(staffEntity.getName());
                peerPeopleBody.setPassengerId(staffEntity.getStaffId());
                mCommitPeerList.add(peerPeopleBody);
            }

            // Without flow nodes only a toast is shown and submission goes on, sending whatever
            // nodes mBusinessApproveBean already held.
            if (mBusinessFlowBean.getNodes() == null) {
                ToastUtils.showLocalToast("第三方节点信息为空");
            } else {
                List<BusinessApproveBean.ApproveData> approveDataList = new ArrayList<>();
                for (int i = 0; i < approvalView.getEntityData().size(); i++) {
                    BusinessApproveBean.ApproveData approveData = new BusinessApproveBean.ApproveData();
                    List<BusinessApproveBean.ApproveData.AssignData> assignDataList = new ArrayList<>();
                    SignStaffBean signStaffBean = approvalView.getEntityData().get(i);
                    // Reverses the prefill mapping: types 1 and 2 become a ParallelGateway node
                    // named with the head count plus "人会签", and anything else becomes an
                    // ExclusiveGateway node with "人或签". Every person in a group becomes a UserTask
                    // assignee. For example, a type-2 group of three gives a parallel node named
                    // "3人会签" with three assignees.
                    if (signStaffBean.getType() == 1 || signStaffBean.getType() == 2) {
                        approveData.setActivityType("ParallelGateway");
                        approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人会签");
                    } else {
                        approveData.setActivityType("ExclusiveGateway");
                        approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人或签");
                    }
                    for (int j = 0; j < signStaffBean.getStaffEntity().size(); j++) {
                        BusinessApproveBean.ApproveData.AssignData assignData = new BusinessApproveBean.ApproveData.AssignData();
                        StaffEntity staffEntity = signStaffBean.getStaffEntity().get(j);
                        assignData.setActivityName(staffEntity.getName());
                        assignData.setActivityType("UserTask");
                        assignData.setAssignee(staffEntity.getStaffId());
                        assignDataList.add(assignData);
                    }
                    approveData.setAssignees(assignDataList);
                    approveDataList.add(approveData);
                }
                mBusinessApproveBean.setNodes(approveDataList);
            }

            // The cc list is cleared, then set only when the copy view has people. Each entry
            // carries flag 1.
            mBusinessApproveBean.setCcUsers(null);
            if (approveCopyTo != null && approveCopyTo.getStaffs() != null && approveCopyTo.getStaffs().size() != 0) {
                List<BusinessApproveBean.CopyData> copyDataList = new ArrayList<>();
                for (StaffEntity staffEntity : approveCopyTo.getStaffs()) {
                    BusinessApproveBean.CopyData copyData = new BusinessApproveBean.CopyData();
                    copyData.setCcUserId(staffEntity.getStaffId());
                    copyData.setCcUserName(staffEntity.getName());
                    copyData.setFlag(1);
                    copyDataList.add(copyData);
                }
                mBusinessApproveBean.setCcUsers(copyDataList);
            }

            // Custom flow is 1 when approvers were editable per setApprovalList, else 0.
            if (isApprovalEdit) {
                mBusinessApproveBean.setCustomFlow(1);
            } else {
                mBusinessApproveBean.setCustomFlow(0);
            }

            JsonObject jsonObject = null;
            // If the custom form is not done, the method returns without submitting; the approver
            // and cc data written above remain in mBusinessApproveBean.
            if (customView != null) {
                if (!customView.isDone()) {
                    return;
                }
                jsonObject = customView.getJsonData();
            }

            String beginPicture = null;
            String endPicture = null;
            // Photo URLs are chosen by picture type: type 0 is the boarding photo and any other
            // type the alighting one. If two entries share a type, the later one wins.
            if (isNeedPicture && applyForPhotoAdapter.getData().size() != 0) {
                for (ApplyForPhotoBody bean : applyForPhotoAdapter.getData()) {
                    if (bean.getPictureType() == 0) {
                        beginPicture = bean.getPhtotoUrl();
                    } else {
                        endPicture = bean.getPhtotoUrl();
                    }
                }
            }

            // A repeated approver leads to a confirmation dialog before submitting; otherwise the
            // progress dialog is shown and the presenter is called directly with the same
            // arguments.
            if (isContain(approvalView.getEntityData())) {
                showContainDialog(mRouteId, routeType, currentCompanyId, staffId, beginPhotoTimes, beginPicture, endPhotoTimes, endPicture, String.valueOf(beginTime), String.valueOf(endTime), startAddress, startLocal, goingTripList, useCarId, mReasonId, mUseCarDetail, mCommitPeerList, mBusinessApproveBean, jsonObject);
            } else {
                if (showActivity != null) {
                    showActivity.showProgressDialog();
                }
                mPresenter.getSubmitUseCarApply(mRouteId, routeType, currentCompanyId, staffId, beginPhotoTimes, beginPicture, endPhotoTimes, endPicture, String.valueOf(beginTime), String.valueOf(endTime), startAddress, startLocal, goingTripList, useCarId, mReasonId, mUseCarDetail, mCommitPeerList, mBusinessApproveBean, jsonObject);
            }
        }
    }

    /**
     * Confirming shows the progress dialog, makes the same submit call as the direct path and
     * closes the dialog. The times sent are read from the beginTime and endTime fields when the
     * button is pressed, not from the beginTimes and endTimes parameters.
     */
    private void showContainDialog(String mRouteId, String routeType, String companyId, String staffId, String beginPhotoTimes, String beginPicture, String endPhotoTimes, String endPicture, String beginTimes, String endTimes, String startAddress, String startLocal, List<GoingTripAddressBody> goingTripList, String useCarId, String mReasonId, String mUseCarDetail, List<PeerPeopleBody> mCommitPeerList, BusinessApproveBean mBusinessApproveBean, JsonObject jsonObject) {
        TipUtils.showTip(getContext(), "提示", "审批人有重复，是否继续提交？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                if (showActivity != null) {
                    showActivity.showProgressDialog();
                }
                mPresenter.getSubmitUseCarApply(mRouteId, routeType, companyId, staffId, beginPhotoTimes, beginPicture, endPhotoTimes, endPicture, String.valueOf(beginTime), String.valueOf(endTime), startAddress, startLocal, goingTripList, useCarId, mReasonId, mUseCarDetail, mCommitPeerList, mBusinessApproveBean, jsonObject);
                dialog.dismiss();
            }
        });
    }

    /**
     * Flattens all approver groups into one list and returns true at the first staff id already
     * seen, whether the repeat is inside one group or across groups. For example, groups [A, B]
     * and [B] give true, and an empty list gives false. Because a HashMap allows a null key, two
     * people with null ids also count as a repeat.
     */
    private boolean isContain(List<SignStaffBean> beanList) {
        if (beanList == null) {
            return false;
        }
        List<StaffEntity> staffEntityList = new ArrayList<>();
        for (SignStaffBean bean : beanList) {
            staffEntityList.addAll(bean.getStaffEntity());
        }

        Map<String, StaffEntity> map = new HashMap<>();
        for (StaffEntity entity : staffEntityList) {
            StaffEntity othEntity = map.get(entity.getStaffId());
            if (othEntity == null) {
                map.put(entity.getStaffId(), entity);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the text box rather than s; since the watcher may be registered more than once, each
     * call just copies the same current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mUseCarDetail = etUseDetail.getText().toString();
    }

    public WeakReference<ApprovalUserView> getGoingApproveCopyToForResult() {
        return approveCopyToForResult;
    }

    public WeakReference<ApprovalUserView> getGoinApprovaluserViewStartActivityForResult() {
        return approvaluserViewStartActivityForResult;
    }

    public void setDataRouteId(String routeId) {
        mRouteId = routeId;
    }

    /**
     * Item entity that carries only its section type; the nine constants match the layouts
     * registered in the constructor.
     */
    public static class FirstGoingOutMultiEntity implements MultiItemEntity {
        public static final int ITEM_TYPE_MODEL_TIME = 1;
        public static final int ITEM_TYPE_MODEL_CAR = 2;
        public static final int ITEM_TYPE_MODEL_PHOTO = 3;
        public static final int ITEM_TYPE_MODEL_TRIP_PLAN = 4;
        public static final int ITEM_TYPE_MODEL_PEOPLE_REASON = 5;
        public static final int ITEM_TYPE_MODEL_PEOPLE_CUSTOM = 6;
        public static final int ITEM_TYPE_MODEL_APPROVE = 7;
        public static final int ITEM_TYPE_MODEL_COPY_TO = 8;
        public static final int ITEM_TYPE_MODEL_AFFIRM = 9;

        private int itemType;

        public FirstGoingOutMultiEntity(int itemType) {
            setItemType(itemType);
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * A new popup is built on each call. Picking a reason stores its id and name and updates the
     * label, but does not write the choice back to the saved preference. The data is set after the
     * popup is shown.
     */
    private void showUseReasonDialog() {
        ReasonPopupWindow reasonPopupWindow = new ReasonPopupWindow(mActivity, new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String refid, String name) {
                mReasonId = refid;
                mReasonName = name;
                tvReason.setText(name);
            }
        });
        if (!reasonPopupWindow.isShowing()) {
            reasonPopupWindow.showRankingPopupWindow();
        }

        reasonPopupWindow.setData(mUseCarReasonBean);
    }

    /**
     * Replaces the companion grid with the picked staff, each wrapped as an entity of type 1, and
     * hides the hint text when anyone is present. Nothing happens if the companion section has not
     * been bound yet.
     */
    public void setAccompanyPeople(List<StaffEntity> staffEntities) {
        List<GoingPeopleReasonAdapter.PeopleReasonMultiEntity> entities = new ArrayList<>();
        if (goingPeopleReasonAdapter != null) {
            for (StaffEntity staffEntitie : staffEntities) {
                entities.add(new GoingPeopleReasonAdapter.PeopleReasonMultiEntity(1, staffEntitie));
            }
            goingPeopleReasonAdapter.replaceData(entities);
            if (goingPeopleReasonAdapter.getStaffs().size() != 0) {
                tvUser.setVisibility(View.GONE);
            } else {
                tvUser.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The flow's custom flag toggles adding approvers and the copy-to button on views that are
     * already bound; otherwise the bean is only stored. isApprovalEdit is not changed here.
     */
    public void setBusinessFlowBean(BusinessFlowBean flowBean) {
        mBusinessFlowBean = flowBean;
        if (approvalView != null) {
            approvalView.setAddUse(mBusinessFlowBean.isCustomFlow());
        }
        if (approveCopyTo != null) {
            approveCopyTo.setIsShowButton(mBusinessFlowBean.isCustomFlow());
            approveCopyTo.notifyDataSetChanged();
        }
    }

    public void setUseCarReason(UseCarReasonBean useCarReasonBean) {
        mUseCarReasonBean = useCarReasonBean;
    }

    /**
     * Fills the form from an existing route, so the time, photo, trip, reason and car sections
     * must already be bound. Actual start and end times win over expected ones; each is parsed
     * with seconds, reformatted to minutes and stored both as a string and in milliseconds. Photos
     * are restored only when both URLs exist. It then sets the reason, remark, companions and
     * selected car, asks the presenter for usable cars in that window, rebuilds the trip plan and
     * shows the mileage and any per-kilometre total.
     */
    public void setResultData(DataRouteInfo mResult) {
        mResultData = mResult;
        if (mResult != null) {
            if (mResult.getData().getRoute() != null && mResult.getData().getRoute().getRouteStatus() != null) {
                mResult.getData().getRoute().getRouteStatus().equals("4");
            }

            if (TextUtils.isEmpty(mResultData.getData().getRoute().getStartTime())) {
                try {
                    Date mBeginDate = FormatDataUtil.getTheDate(mResultData.getData().getRoute().getExpectStartTime(), "yyyy-MM-dd HH:mm:ss");
                    String startTime = FormatDataUtil.dateFormatWithoutSS(mBeginDate);
                    beginTimes = startTime;
                    beginTime = FormatDataUtil.stringToLong(beginTimes, "yyyy-MM-dd HH:mm");
                    tvBeginTime.setText(startTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Date mBeginDate = FormatDataUtil.getTheDate(mResultData.getData().getRoute().getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    String startTime = FormatDataUtil.dateFormatWithoutSS(mBeginDate);
                    beginTimes = startTime;
                    beginTime = FormatDataUtil.stringToLong(beginTimes, "yyyy-MM-dd HH:mm");
                    tvBeginTime.setText(startTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(mResultData.getData().getRoute().getEndTime())) {
                try {
                    Date mEndDate = FormatDataUtil.getTheDate(mResultData.getData().getRoute().getExpectEndTime(), "yyyy-MM-dd HH:mm:ss");
                    String endTime = FormatDataUtil.dateFormatWithoutSS(mEndDate);
                    endTimes = endTime;
                    this.endTime = FormatDataUtil.stringToLong(endTimes, "yyyy-MM-dd HH:mm");
                    tvEndTime.setText(endTimes);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Date mEndDate = FormatDataUtil.getTheDate(mResultData.getData().getRoute().getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    String endTime = FormatDataUtil.dateFormatWithoutSS(mEndDate);
                    endTimes = endTime;
                    this.endTime = FormatDataUtil.stringToLong(endTimes, "yyyy-MM-dd HH:mm");
                    tvEndTime.setText(endTimes);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Photo times are parsed with a pattern without seconds, unlike the route times, and
            // stored in milliseconds so submit and the alighting-time check work as if both had
            // been picked by hand.
            if (mResultData.getData().getRouteApply().getGetOnCarPic() != null && mResultData.getData().getRouteApply().getGetOffCarPic() != null) {
                try {
                    Date startDate = FormatDataUtil.getTheDate(mResultData.getData().getRouteApply().getGetOnCarTime(), "yyyy-MM-dd HH:mm");
                    Date endDate = FormatDataUtil.getTheDate(mResultData.getData().getRouteApply().getGetOffCarTime(), "yyyy-MM-dd HH:mm");
                    String beginPhotoTime = FormatDataUtil.dateFormatWithoutSS(startDate);
                    String endPhotoTime = FormatDataUtil.dateFormatWithoutSS(endDate);

                    long beginLong = FormatDataUtil.stringToLong(beginPhotoTime, "yyyy-MM-dd HH:mm");
                    long endLong = FormatDataUtil.stringToLong(endPhotoTime, "yyyy-MM-dd HH:mm");
                    beginPhotoTimes = String.valueOf(beginLong);
                    endPhotoTimes = String.valueOf(endLong);
                    this.beginPhotoTime = beginLong;
                    this.endPhotoTime = endLong;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The labels show the server's time strings as they are, not the reformatted ones.
                llPhoto.setVisibility(View.VISIBLE);
                tvPhotoBeginTime.setText(mResultData.getData().getRouteApply().getGetOnCarTime());
                tvPhotoEndTime.setText(mResultData.getData().getRouteApply().getGetOffCarTime());

                List<ApplyForPhotoBody> photoList = new ArrayList<>();
                ApplyForPhotoBody beginPhoto = new ApplyForPhotoBody();
                beginPhoto.setPhtotoUrl(mResultData.getData().getRouteApply().getGetOnCarPic());
                beginPhoto.setPictureType(0);
                ApplyForPhotoBody endPhoto = new ApplyForPhotoBody();
                endPhoto.setPhtotoUrl(mResultData.getData().getRouteApply().getGetOffCarPic());
                endPhoto.setPictureType(1);

                photoList.add(beginPhoto);
                photoList.add(endPhoto);

                // Slot order is boarding photo then alighting photo, the layout addOrSetPhoto and
                // submit expect.
                applyForPhotoAdapter.setData(photoList);
                applyForPhotoAdapter.notifyDataSetChanged();
            }

            // Only the reason id is restored, not mReasonName; a null id brings back the
            // placeholder label.
            mReasonId = mResultData.getData().getRouteApply().getCarPurposeId();
            tvReason.setText(mResultData.getData().getRouteApply().getCarPurpose());
            mUseCarDetail = mResultData.getData().getRouteApply().getCarPurposeRemark();
            etUseDetail.setText(mResultData.getData().getRouteApply().getCarPurposeRemark());
            if (mReasonId == null) {
                tvReason.setText("选择用车事由(必填)");
            }

            List<GoingPeopleReasonAdapter.PeopleReasonMultiEntity> entities = new ArrayList<>();
            if (goingPeopleReasonAdapter != null) {
                for (DataRouteInfo.DataBean.RoutePassengerBean bean : mResultData.getData().getRoutePassenger()) {
                    StaffEntity entity = new StaffEntity();
                    entity.setStaffId(bean.getPassengerId());
                    entity.setName(bean.getPassenger());
                    entities.add(new GoingPeopleReasonAdapter.PeopleReasonMultiEntity(1, entity));
                }
                goingPeopleReasonAdapter.replaceData(entities);
                if (goingPeopleReasonAdapter.getStaffs().size() != 0) {
                    tvUser.setVisibility(View.GONE);
                } else {
                    tvUser.setVisibility(View.VISIBLE);
                }
            }

            // The car is preselected by id before the car list arrives, so setCanUseCarList can
            // match it once the list is loaded.
            String carInfoId = mResultData.getData().getRoute().getCarInfoId();
            firstChoseCarAdapter.setChoseCarId(carInfoId);
            String staffId = UserHelper.getInstance().getStaffId();
            mPresenter.getCanUseCar(staffId, beginTimes, endTimes);

            // The start point uses the expected address when the actual one is empty, has an empty
            // order and is set with a type-1 entity.
            GoingTripAddressBody body = new GoingTripAddressBody();
            if (TextUtils.isEmpty(mResultData.getData().getRoute().getStartAddress())) {
                startAddress = mResultData.getData().getRoute().getExpectStartAddress();
                startLocal = mResultData.getData().getRoute().getExpectStartLocal();
                body.setAddress(startAddress);
                body.setLocal(startLocal);
                body.setOrder("");
            } else {
                startAddress = mResultData.getData().getRoute().getStartAddress();
                startLocal = mResultData.getData().getRoute().getStartLocal();
                body.setAddress(startAddress);
                body.setLocal(startLocal);
                body.setOrder("");
            }
            goingTripPlanAdapter.setAddressInfo(body, new GoingTripPlanAdapter.GoingTripPlanMultiEntity(1));
            int count = 0;
            // Each sub-route becomes a destination with a zero-based order. The expected end is
            // used when the sub-route has no actual start point, otherwise its actual end. The
            // first destination is passed with a null entity and later ones with type-2 entities.
            // For example, two sub-routes give orders "0" and "1", the second with a type-2
            // entity.
            for (DataRouteInfo.DataBean.RouteSubBean routeSubBean : mResultData.getData().getRouteSub()) {
                GoingTripAddressBody bodyEnd = new GoingTripAddressBody();
                bodyEnd.setOrder(String.valueOf(count));
                if (TextUtils.isEmpty(routeSubBean.getStartLocal())) {
                    bodyEnd.setLocal(routeSubBean.getExpectEndLocal());
                    bodyEnd.setAddress(routeSubBean.getExpectEndAddress());
                } else {
                    bodyEnd.setLocal(routeSubBean.getEndLocal());
                    bodyEnd.setAddress(routeSubBean.getEndAddress());
                }
                if (count == 0) {
                    goingTripPlanAdapter.setAddressInfo(bodyEnd, null);
                } else {
                    goingTripPlanAdapter.setAddressInfo(bodyEnd, new GoingTripPlanAdapter.GoingTripPlanMultiEntity(2));
                }
                goingTripList.add(bodyEnd);
                count++;
            }
            // The raw mileage string is shown with a kilometre label and kept for price totals.
            tvMileage.setText("总里程：" +  mResultData.getData().getRouteDetail().getRunRoad() + "公里");
            mileages = mResultData.getData().getRouteDetail().getRunRoad();

            // Recomputes the total only when a price is already known. For rent type "1" the total
            // is mileage times unit price, e.g. "12.5" times 2.0 gives 25.0 before formatDecimal.
            // A null rent type shows zero price and total.
            if (mCarLeasePriceBean != null && mCarLeasePriceBean.getData() != null) {
                if (mCarLeasePriceBean.getData().getRentType() != null) {
                    if (mCarLeasePriceBean.getData().getRentType().equals("1")) {
                        String sum = StringUtils.formatDecimal(Double.valueOf(mileages) * mCarLeasePriceBean.getData().getRentPrice());
                        tvMoneyTotalSum.setText("费用总额：" + sum + "元");
                        tvMoneyTotalSum.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvLeaseMoney.setText("租赁单价：0.00元");
                    tvMoneyTotalSum.setText("费用总额：0.00元");
                    tvLeaseMoney.setVisibility(View.VISIBLE);
                    tvMoneyTotalSum.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Replaces the car list contents. An empty result shows the no-car hint and hides the list.
     * Otherwise the current selection decides what follows: use type "0" starts a price query,
     * while no selection or any other type hides the price and photo rows. A non-empty use type
     * also starts the photo query. The final notifyDataSetChanged rebinds every section.
     */
    public void setCanUseCarList(CanChoseCarBean bean) {
        mCanUseCarBean = bean;
        if (firstChoseCarAdapter != null) {
            firstChoseCarAdapter.getData().clear();
            firstChoseCarAdapter.addData(bean.getData());
            if (firstChoseCarAdapter.getData() == null || firstChoseCarAdapter.getData().size() == 0) {
                tvNoCarHint.setVisibility(View.VISIBLE);
                tvNoCarHint.setText("暂无车辆数据");
                carTypeChose.setVisibility(View.GONE);
            } else {
                tvNoCarHint.setVisibility(View.GONE);
                carTypeChose.setVisibility(View.VISIBLE);
                CanChoseCarBean.ChoseCar choseCar = firstChoseCarAdapter.getChoseCar();
                DataUserInfoBean.UserInfoBean.CompanysBean companysBean = UserHelper.getInstance().getLoginCompany();

                if (choseCar == null || TextUtils.isEmpty(choseCar.getUseType()) || !choseCar.getUseType().equals("0")) {
                    if (tvLeaseMoney != null && tvMoneyTotalSum != null) {
                        tvLeaseMoney.setVisibility(View.GONE);
                        tvMoneyTotalSum.setVisibility(View.GONE);
                    }

                    if (llPhoto != null) {
                        llPhoto.setVisibility(View.GONE);
                    }

                } else {
                    mPresenter.getQueryLeaseCarPrice(choseCar.getId());
                }

                if (choseCar != null && !TextUtils.isEmpty(choseCar.getUseType())) {
                    mPresenter.getQueryCompanyIsPhoto(companysBean.getCompanyId(), choseCar.getUseType());
                }
            }
        } else {
            // Without a car adapter the hint is still shown, which needs the car section's views
            // to have been bound.
            tvNoCarHint.setVisibility(View.VISIBLE);
            tvNoCarHint.setText("暂无车辆数据");
            carTypeChose.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * Requires the photo section to be bound, since llPhoto is used without a null check; the
     * rebind that follows refreshes all sections.
     */
    public void setIsShowPhoto(boolean isNeed) {
        isNeedPicture = isNeed;
        if (isNeedPicture) {
            llPhoto.setVisibility(View.VISIBLE);
        } else {
            llPhoto.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * Records the slot before the image selector opens, so addOrSetPhoto knows which photo a
     * replacement targets. Single choice with camera allowed, started for request code 107; the
     * context must be an Activity for the cast.
     */
    private void selectPic(int state) {
        takePicture = state;
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片
                .start((Activity) getContext(), 107); // 打开相册
    }

    /**
     * Photo slots are positional: index 0 is the boarding photo, index 1 the alighting one. With
     * no photos the picked list is appended. With one photo, a type-0 pick replaces a boarding
     * photo at index 0 or is placed before an alighting photo, and any other pick is appended as
     * index 1. With two photos, takePicture decides which slot is
     * replaced. Only the first element of thumbPathList is used when replacing. For example,
     * [begin] plus an end pick gives [begin, end]; tapping begin again (takePicture 0) then
     * replaces index 0.
     */
    public void addOrSetPhoto(List<ApplyForPhotoBody> thumbPathList) {
        if (applyForPhotoAdapter.getData() != null && applyForPhotoAdapter.getData().size() <= 1) {
            if (applyForPhotoAdapter.getData().size() == 0) {
                applyForPhotoAdapter.addData(thumbPathList);
            } else {
                if (thumbPathList.get(0).getPictureType() == 0) {
                    if (applyForPhotoAdapter.getData().get(0).getPictureType() == 0) {
                        applyForPhotoAdapter.setIndexData(0, thumbPathList.get(0));
                    } else {
                        List<ApplyForPhotoBody> newData = new ArrayList<>(thumbPathList);
                        newData.addAll(applyForPhotoAdapter.getData());
                        applyForPhotoAdapter.setData(newData);
                    }
                } else {
                    applyForPhotoAdapter.addData(thumbPathList);
                }
            }
        } else {
            if (applyForPhotoAdapter.getData() != null) { //修改照片
                if (takePicture == 0) {
                    applyForPhotoAdapter.setIndexData(0, thumbPathList.get(0));
                } else {
                    applyForPhotoAdapter.setIndexData(1, thumbPathList.get(0));
                }
            }
        }
        applyForPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Rent type "1" is priced per kilometre and also shows a total when mileage is known. For
     * example, price 2.0 and mileage "12.5" give a total from 25.0. Type "0" sets a per-month text
     * but keeps the price row hidden, type "2" shows a per-day price and any other type a per-use
     * price; all non-"1" types hide the total. A null rent type shows zero amounts.
     */
    public void setUseCarPrice(CarLeasePriceBean bean) {
        mCarLeasePriceBean = bean;

        if (bean != null && bean.getData() != null) {
            if (bean.getData().getRentType() != null) {
                if (bean.getData().getRentType().equals("1")) {
                    tvLeaseMoney.setText("租赁单价：" + bean.getData().getRentPrice() + "元/公里");
                    tvLeaseMoney.setVisibility(View.VISIBLE);

                    if (mileages != null) {
                        String sum = StringUtils.formatDecimal(Double.valueOf(mileages) * bean.getData().getRentPrice());
                        tvMoneyTotalSum.setText("费用总额：" + sum + "元");
                        tvMoneyTotalSum.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvMoneyTotalSum.setVisibility(View.GONE);
                    if (bean.getData().getRentType().equals("0")) {
                        tvLeaseMoney.setText("租赁单价：" + bean.getData().getRentPrice() + "元/月");
                        tvLeaseMoney.setVisibility(View.GONE);
                    } else if (bean.getData().getRentType().equals("2")) {
                        tvLeaseMoney.setText("租赁单价：" + bean.getData().getRentPrice() + "元/日");
                        tvLeaseMoney.setVisibility(View.VISIBLE);
                    } else {
                        tvLeaseMoney.setText("租赁单价：" + bean.getData().getRentPrice() + "元/次");
                        tvLeaseMoney.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tvLeaseMoney.setText("租赁单价：0.00元");
                tvMoneyTotalSum.setText("费用总额：0.00元");
                tvLeaseMoney.setVisibility(View.VISIBLE);
                tvMoneyTotalSum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds picked approvers at the given index with the given group type, then reapplies
     * editability, because setAddData alone does not keep the add option. Requires the approval
     * section to be bound.
     */
    public void addApprovalList(List<StaffEntity> staffs, int index, int type) {
        approvalView.setAddData(staffs, index, type);
        approvalView.setAddUse(isApprovalEdit);
    }

    /**
     * Replaces the copy-to people with the picked staff, keeping the edit mode from setCopyToList.
     */
    public void addCopyToList(List<StaffEntity> staffs) {
        approveCopyTo.setStaffs(staffs, isCopyEdit);
    }

    /**
     * Stores preset approver nodes and the edit flag; they reach the approval view on the rebind
     * triggered here, and only if that view is still empty.
     */
    public void setApprovalList(List<BusinessApproveBean.ApproveData> dataList, boolean isCustomFlow) {
        isApprovalEdit = isCustomFlow;
        mApproveDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Stores preset copy-to staff and the edit flag; they reach the copy-to view on the rebind
     * triggered here, and only if that view is still empty.
     */
    public void setCopyToList(List<StaffEntity> staffs, boolean isCustomFlow) {
        copyStaff = staffs;
        isCopyEdit = isCustomFlow;
        notifyDataSetChanged();
    }

    /**
     * Returns the reason name from the saved preference or the popup; a route loaded by
     * setResultData does not change it.
     */
    public String getUseCarName() {
        return mReasonName;
    }

    /**
     * Returns the current reason id from whichever source set it last: preference, popup or loaded
     * route.
     */
    public String getUseCarId() {
        return mReasonId;
    }
}
