/*
 * Runs a car-use application form as one RecyclerView. Nine fixed sections cover use time,
 * available cars, boarding and alighting photos, trip stops, companions and reason, custom fields,
 * approvers, copy recipients, and the submit button. convert binds each section and caches its
 * views and child adapters in fields. The presenter's results come back through the public
 * setters, which update those cached views, so a setter that touches a section's views needs that
 * section to have been bound first. setResultData loads an existing route into every section. The
 * submit click checks the input, builds approval nodes, copy recipients and photo URLs, and then
 * calls the presenter, asking for confirmation first when an approver appears more than once.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IUseCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TimerNewPick;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ViewUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ReasonPopupWindow;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The adapter listens to its own child clicks and to the reason-detail EditText. All sections
 * share one set of fields, so any view field refers to the holder that was bound most recently for
 * that section.
 */
@Deprecated
public class FirstApplyForAdapter extends BaseMultiItemQuickAdapter<FirstApplyForAdapter.FirstApplyMultiEntity, BaseViewHolder> implements OnItemChildClickListener, TextWatcher {

    /**
     * These start as empty beans rather than null, so the car list and reason checks can call
     * getData() before the presenter has delivered real data.
     */
    private CanChoseCarBean mCanUseCarBean = new CanChoseCarBean();
    private UseCarReasonBean mUseCarReasonBean = new UseCarReasonBean();
    private GoingTripAddressBody mGoingTripAddressBody = new GoingTripAddressBody();
    private TimerNewPick timerNewPick;
    private TimerNewPick timerNewPick1;
    /**
     * Epoch milliseconds of the chosen use window, taken at minute precision; 0 means "not chosen
     * yet", and both pickers branch on that value.
     */
    private long beginTime=0;
    private long endTime=0;
    /**
     * Epoch milliseconds of the chosen boarding and alighting photo times; 0 means unset, and the
     * begin photo picker uses that to decide whether to clear the end.
     */
    private long beginPhotoTime=0;
    private long endPhotoTime=0;

    /**
     * Cached views start as null and are assigned only when their section is bound by convert.
     */
    private TextView tvBeginTime;
    private TextView tvEndTime;

    private RecyclerView carTypeChose;
    private TextView tvNoCarHint;
    private ApplyForPhotoAdapter applyForPhotoAdapter;

    private TextView tvReason;

    private TextView tvUser;
    private EditText etUseDetail;

    /**
     * tvMileage shows the predicted or actual distance, and tvMileageTitle switches between the
     * predicted and actual wording depending on isOver.
     */
    private TextView tvMileage, tvMileageTitle;

    private ApprovalView approvalView;
    private ApprovalUserView approveCopyTo;
    private BusinessFlowBean mBusinessFlowBean = new BusinessFlowBean();
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();

    private Button  btLookTrack;
    private TextView tvLeaseMoney, tvMoneyTotalSum;
    /**
     * Rebuilt from the companion grid on every submit click, so it never carries companions from
     * an earlier attempt.
     */
    private  List<PeerPeopleBody> mCommitPeerList = new ArrayList<>();
    private List<BusinessFlowBean.NodesBean.AssigneesData> mCommitApprovalList = new ArrayList<>();
    /**
     * Cleared and refilled with complete destinations on submit; setResultData also appends loaded
     * destinations here, and onRemove takes removed ones out.
     */
    private List<GoingTripAddressBody> goingTripAddressBodyList  = new ArrayList<>();
    /**
     * Stays null until setUseCarPrice runs; every cost calculation checks it before use.
     */
    private CarLeasePriceBean  mCarLeasePriceBean;
    /**
     * Distance in kilometres as text. Double.valueOf parses it when a per-kilometre cost is
     * computed; it is null until a mileage or a loaded route supplies it.
     */
    private String mileages;
    private  IUseCarPresenter mPresenter;

    /**
     * beginTimes and endTimes hold "yyyy-MM-dd HH:mm" text for the available-car query.
     * beginPhotoTimes and endPhotoTimes hold epoch milliseconds written as decimal strings for the
     * submit call.
     */
    private String  beginPhotoTimes, endPhotoTimes, beginTimes, endTimes;
    /**
     * Null for a new application; setDataRouteId fills it for an existing route, and both the
     * submit call and the track screen use it.
     */
    private String mRouteId = null;
    private LinearLayout llPhoto;
    private TextView tvPhotoBeginTime,tvPhotoEndTime;
    /**
     * False only after setResultData loads a route whose status is "4"; together with routeType
     * "3", it decides whether the time pickers and stop editing are open.
     */
    private boolean isOver = true;
    private boolean isApprvoalAdd = false;
    private boolean isCopyToAdd = false;
    private boolean isApprovalEdit = false;
    private boolean isCopyEdit = false;
    /**
     * Whether the chosen car type needs boarding and alighting photos, as reported through
     * setIsShowPhoto; submit checks and collects photos only when this is true.
     */
    private boolean isNeedPicture = false;
    /**
     * Photo slot to overwrite: 0 for boarding, 1 for alighting. selectPic and the photo adapter's
     * callback write it, and addOrSetPhoto reads it once the photo list already holds two entries.
     */
    public  int takePicture = 0;
    /**
     * Set when the submit section is bound, and only if the host activity is a BaseActivity;
     * progress dialogs are skipped while it is null.
     */
    private BaseActivity showActivity;

    /**
     * Approval nodes from the presenter; convert turns them into approver groups only while the
     * approval view has none of its own.
     */
    private List<BusinessApproveBean.ApproveData> mApproveDataList = new ArrayList<>();
    private Activity mActivity;
    private LinearLayout llBeginTime;
    private LinearLayout llEndTime;
    private String mileage;
    private TimerNewPick timerNewPick2;
    private TimerNewPick timerNewPick3;
    private String mUseCarDetail;
    private String mReasonId;
    /**
     * Coordinate strings of the trip stops, sent to the mileage prediction; a query is made only
     * when at least two are present.
     */
    private List<String> mileageList = new ArrayList<>();


    //获取审批人最新返回值
    private WeakReference<ApprovalUserView> approvaluserViewStartActivityForResult = null;

    //获取审批抄送人最新返回值
    private WeakReference<ApprovalUserView> approveCopyToForResult = null;

    private CustomView customView;

    private String mReasonName;

    private FirstAddressAdapter firstAddressAdapter;
    private String startAddress, startLocal;
    private List<StaffEntity> copyStaff;
    private static final String END_ROUTE = "0";
    /**
     * Created once, when the trip section is first bound, and released in
     * onDetachedFromRecyclerView.
     */
    private ILocationClient locationClient;
    private LinearLayout addUseAddress;
    private FirstUserAdapter firstUserAdapter;
    private List<StaffEntity> approvalStaff;
    private FirstChoseCarAdapter firstChoseCarAdapter;
    /**
     * Non-null once an existing route has been loaded; the location callback then leaves the start
     * point alone, and the photo rules switch to the loaded route's status.
     */
    private DataRouteInfo mResultData;
    /**
     * Route type text set by setTripType or setResultData. "3" lifts the time limits and the
     * isOver gating, and "4" changes where loaded stops and mileage come from.
     */
    private String routeType;
    private String mNodeJson;


    /**
     * Each item type is mapped to its layout; the type ids must match those used in
     * FirstApplyMultiEntity and buildDefault, or a section would have no layout. The adapter
     * registers itself to receive child clicks.
     */
    public FirstApplyForAdapter(List<FirstApplyMultiEntity> data, Activity activity, IUseCarPresenter iUseCarPresenter) {
        super(data);
        this.mActivity = activity;
        mPresenter = iUseCarPresenter;
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_TIME, R.layout.gwycsdk_item_first_apply_for_trip);// 用车时间
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_CAR, R.layout.gwycsdk_item_first_apply_for_car);// 可用车辆
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_PHOTO, R.layout.gwycsdk_item_first_apply_for_photo);// 上下车照片
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_TRIP_PLAN, R.layout.gwycsdk_item_first_apply_for_trip_plan);// 出行方案
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_PEOPLE_REASON, R.layout.gwycsdk_item_first_apply_for_people_reason);// 用车事由
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_PEOPLE_CUSTOM, R.layout.gwycsdk_item_first_apply_for_custom);// 自定义
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_APPROVE, R.layout.gwycsdk_item_first_apply_for_approve);// 审批人
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_COPY_TO, R.layout.gwycsdk_item_first_apply_for_copy_to);// 抄送人员
        addItemType(FirstApplyMultiEntity.ITEM_TYPE_MODEL_AFFIRM, R.layout.gwycsdk_item_first_affirm);// 确定


        this.setOnItemChildClickListener(this);
    }

    /**
     * Stops and destroys the location client and nulls the field. Location callbacks that arrive
     * later then skip their stop call instead of touching a released client.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (locationClient != null) {
            locationClient.stop();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Builds one entity per section in display order: time, car, photos, trip, companions and
     * reason, custom, approvers, copy recipients, submit. The form relies on each type appearing
     * once, because every section overwrites the same view fields.
     */
    public static FirstApplyForAdapter buildDefault(Activity mActivity,  IUseCarPresenter presenter) {

        List<FirstApplyMultiEntity> data = new ArrayList<>();
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_TIME));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_CAR));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_PHOTO));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_TRIP_PLAN));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_PEOPLE_REASON));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_PEOPLE_CUSTOM));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_APPROVE));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_COPY_TO));
        data.add(new FirstApplyMultiEntity(FirstApplyMultiEntity.ITEM_TYPE_MODEL_AFFIRM));
        FirstApplyForAdapter mAdapter = new FirstApplyForAdapter(data, mActivity, presenter);
        return mAdapter;
    }

    /**
     * Runs on every bind, including after each notifyDataSetChanged, so view fields are re-cached
     * and listeners are set again. Child adapters and the location client are created only on the
     * first bind because their fields are null-checked.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull FirstApplyMultiEntity item) {
        switch (item.getItemType()) {
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_TIME://用车时间
                tvBeginTime = helper.getView(R.id.tv_begin_time);
                tvEndTime = helper.getView(R.id.tv_end_time);

                break;
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_CAR://可用车辆
                carTypeChose = helper.getView(R.id.rv_car_type_chose);
                tvNoCarHint = helper.getView(R.id.tv_no_car_hint);
                // The car list adapter is created once, with whatever mCanUseCarBean holds at that
                // moment; later car lists arrive through setUseCarData.
                if (firstChoseCarAdapter == null) {
                    carTypeChose.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    firstChoseCarAdapter = new FirstChoseCarAdapter(mActivity,mCanUseCarBean.getData());

                    carTypeChose.setAdapter(firstChoseCarAdapter);
                }

                if (firstChoseCarAdapter != null) {
                    // Choosing a car triggers presenter queries based on its use type. Any
                    // non-empty use type asks whether the company needs photos for it. Use type
                    // "0" also asks for the lease price; any other type hides the price and photo
                    // views. For example, use type "0" sends both queries and shows the progress
                    // dialog twice.
                    firstChoseCarAdapter.setOnItemClickListener(new FirstChoseCarAdapter.OnItemClickListener() {
                        @Override
                        public void onChose() {
                            if (firstChoseCarAdapter.getChoseCar() != null) {
                                CanChoseCarBean.ChoseCar choseCar = firstChoseCarAdapter.getChoseCar();
                                firstChoseCarAdapter.notifyDataSetChanged();
                                DataUserInfoBean.UserInfoBean.CompanysBean companysBean = UserHelper.getInstance().getLoginCompany();
                                if (!TextUtils.isEmpty(choseCar.getUseType())) {
                                    if(showActivity!=null){
                                        showActivity.showProgressDialog();
                                    }
                                    mPresenter.getQueryCompanyIsPhoto(companysBean.getCompanyId(), choseCar.getUseType());
                                }
                                if (!TextUtils.isEmpty(choseCar.getUseType()) && choseCar.getUseType().equals("0")) {
                                    if(showActivity!=null){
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
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_PHOTO://上下车照片
                // Photo section: a three-column grid whose adapter is created once and then
                // receives photos through addOrSetPhoto or setResultData.
                llPhoto = helper.getView(R.id.ll_photo);
                tvPhotoBeginTime = helper.getView(R.id.tv_photo_begin_time);
                tvPhotoEndTime = helper.getView(R.id.tv_photo_end_time);
                RecyclerView photoView = helper.getView(R.id.rv_photo_view);

                if (applyForPhotoAdapter == null) {
                    photoView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    applyForPhotoAdapter = new ApplyForPhotoAdapter(getContext(), new ArrayList<>());
                    photoView.setAdapter(applyForPhotoAdapter);
                }

                // Tapping a photo records which slot it belongs to, so the next selected image
                // replaces that slot in addOrSetPhoto.
                applyForPhotoAdapter.setOnItemClickListern(new ApplyForPhotoAdapter.onItemClickListener() {
                    @Override
                    public void onItemCallBack(int takeOnPicture) {
                        takePicture = takeOnPicture;
                    }
                });

                break;
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_TRIP_PLAN://出行方案

                // The stop list and its add button are wired only on the first bind, together with
                // a one-shot location fix for the start point.
                RecyclerView addressView = helper.getView(R.id.rv_address);
                addUseAddress = helper.getView(R.id.ll_add_address);
                if (firstAddressAdapter == null) {
                    addressView.setLayoutManager(new LinearLayoutManager(
                            getContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                    ));
                    firstAddressAdapter = new FirstAddressAdapter(mActivity,FirstAddressAdapter.buildDefault());
                    addressView.setAdapter(firstAddressAdapter);
                    addUseAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // New stops are added only while the list holds fewer than four
                            // entries, so it can grow to four in total; past that, a toast
                            // explains the limit.
                            if(firstAddressAdapter.getData().size()<4){
                                FirstAddressAdapter.AddressMultiEntity addressMultiEntity = new FirstAddressAdapter.AddressMultiEntity(2);
                                firstAddressAdapter.addPoint(addressMultiEntity);
                                firstAddressAdapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.showLocalToast("最多只能增加3个计划用车点");
                            }

                        }
                    });

                    // Asks for a location and stops the client after the first success or failure,
                    // so it only seeds the start point.
                    locationClient = LocationClientFactory.create(MapType.AMap);
                    locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            //当前已有数据，无需为其赋值定位城市
                            if (mResultData == null) {
                                String city = location.getCity();
                                GoingTripAddressBody orderAddressBody = new GoingTripAddressBody();
                                if (TextUtils.isEmpty(location.getAoiName())) {
                                    orderAddressBody.setAddress(location.getAddress());
                                } else {
                                    orderAddressBody.setAddress(location.getAoiName());
                                }
                                orderAddressBody.setLocal(FormatUtils.formatNumber6(location.getLatitude()) + "," + FormatUtils.formatNumber6(location.getLongitude()));
                                orderAddressBody.setOrder("");
                                firstAddressAdapter.addStartData(orderAddressBody, true);
                                firstAddressAdapter.setNowCity(city);
                                firstAddressAdapter.notifyDataSetChanged();
                            }
                         if(locationClient!=null){
                             locationClient.stop();
                         }
                        }

                        @Override
                        public void onLocationFailed(String errorInfo) {
                            // On failure, only a toast is shown; the start point stays empty until
                            // the user picks one.
                            ToastUtils.showToast("获取定位失败，请重试");
                            if(locationClient!=null){
                                locationClient.stop();
                            }
                        }
                    });
                    locationClient.init(1, 5000, true, true);
                    locationClient.start();
                }

                if(firstAddressAdapter!=null){
                    // When a stop is removed, mileageList is kept in step. If the stop had
                    // coordinates, the first matching string is dropped. Otherwise the list is
                    // rebuilt from the remaining destinations with coordinates, with the start
                    // appended last. A new prediction is requested when two or more points remain.
                    firstAddressAdapter.setOnRemoveClickListener(new FirstAddressAdapter.OnRemoveOnItemClickListener() {
                        @Override
                        public void onRemove(GoingTripAddressBody mGoingTripAddressBean) {
                            goingTripAddressBodyList.remove(mGoingTripAddressBean);
                            List<GoingTripAddressBody> endData = firstAddressAdapter.getEnds();
                            if(mGoingTripAddressBean.getLocal()!=null){
                                if(mileageList.size()>0){
                                    mileageList.remove(mGoingTripAddressBean.getLocal());
                                }

                            }else{
                                mileageList.clear();
                                for(GoingTripAddressBody body:endData){
                                    if(body.getLocal()!=null){
                                        mileageList.add(body.getLocal());
                                    }
                                }
                                GoingTripAddressBody startTime = firstAddressAdapter.getStart();
                                mileageList.add(startTime.getLocal());

                            }
                            if(mileageList.size()>1){
                                mPresenter.getQueryPredictMileage(mileageList);
                            }


                        }
                    });
                }

                break;
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_PEOPLE_REASON://用车事由

                // Companion grid with five columns; hint and reason views are cached here for use
                // by setResultData and the setters.
                RecyclerView peopleView = helper.getView(R.id.rv_user);
                tvUser = helper.getView(R.id.tv_user);
                etUseDetail = helper.getView(R.id.et_use_detail);
                etUseDetail.addTextChangedListener(this);
                if(firstUserAdapter==null){
                    peopleView.setLayoutManager(new GridLayoutManager(mActivity, 5));
                    firstUserAdapter = new FirstUserAdapter(mActivity,FirstUserAdapter.buildDefault());
                    peopleView.setAdapter(firstUserAdapter);
                }
                // On finger release, the grid opens the staff picker with request code 101 and a
                // limit of 20, passing the current companions. It returns false, so the grid's own
                // touch handling still runs.
                peopleView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (ClickUtil.isQuickClick()) return false;
                            ActivityLauncher.viewSignApprovalActivity(mActivity,
                                    "选择同行人员", false, 20,
                                    firstUserAdapter.getStaffs(), true, -1, 0, 101, false);
                        }
                        return false;
                    }
                });


                etUseDetail = helper.getView(R.id.et_use_detail);
                etUseDetail.addTextChangedListener(this);
                // The remark accepts input only through InputEmailLegalFilter and is capped at 200
                // characters.
                etUseDetail.setFilters(new InputFilter[]{new InputEmailLegalFilter(),new InputFilter.LengthFilter(200)});
                tvReason = helper.getView(R.id.tv_reason);

                tvMileage = helper.getView(R.id.tv_mileage);
                tvMileageTitle = helper.getView(R.id.tv_mileage_title);
                btLookTrack = helper.getView(R.id.bt_look_track);
                tvLeaseMoney = helper.getView(R.id.tv_lease_money);
                tvMoneyTotalSum = helper.getView(R.id.tv_money_total_sum);
                 // A saved reason is restored from shared preferences only when both its name and
                 // its id are non-empty; otherwise the reason stays unset until the user picks
                 // one.
                 String reason = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_NAME");

                 String reasonId = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID");
                 if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(reasonId)) {

                     mReasonId = reasonId;
                     mReasonName = reason;
                     tvReason.setText(reason);

                 }


                break;
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_PEOPLE_CUSTOM://自定义
                // The custom-field view is initialised with the "route_apply" key on every bind;
                // submit later reads its state through isDone and getJsonData.
                customView = helper.getView(R.id.first_apply_for_customview);
                customView.init("route_apply");
                break;
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_APPROVE://审批人员

                // Approver picker using request code 102, with no size limit; whether the user may
                // add approvers follows isApprovalEdit.
                approvalView = helper.getView(R.id.approval_view);
                approvalView.setRequestCode(102);
                approvalView.setLimitSize(0);
                approvalView.setShowArrow(true);
                approvalView.setTitleText("选择审批人员");
                approvalView.setAddUse(isApprovalEdit);
                // The presenter's nodes are copied into the view only when the view has no
                // approver data yet, so a user's edits are not overwritten by a rebind. They are
                // also copied when the view's data list is null.
                if (approvalView.getEntityData()!=null&&(approvalView.getEntityData().size()!=0||mApproveDataList.size()==0) ) {
                } else {
                    for(BusinessApproveBean.ApproveData approveArrData: mApproveDataList){
                        if(!TextUtils.isEmpty(approveArrData.getActivityType())&&approveArrData.getAssignees().size()!=0){
                            // Nodes with a type and at least one assignee become groups.
                            // ParallelGateway becomes type 2, or type 1 when it has a single
                            // assignee, and ExclusiveGateway becomes type 3. A node with any other
                            // type is skipped.
                            if(approveArrData.getActivityType().equals("ParallelGateway")){//会签
                                List<StaffEntity> approvalList = new ArrayList<>();
                                for(BusinessApproveBean.ApproveData.AssignData assignee:approveArrData.getAssignees()){
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(assignee.getActivityName());
                                    staffEntity.setStaffId(assignee.getAssignee());
                                    approvalList.add(staffEntity);
                                }
                                if(approvalList.size()==1){//会签默认，当人数为1时，自动变为普通审批
                                    approvalView.setAddData(approvalList, -1,1);
                                }else{
                                    approvalView.setAddData(approvalList, -1,2);
                                }

                            }else if(approveArrData.getActivityType().equals("ExclusiveGateway")){//或签
                                List<StaffEntity> approvalList = new ArrayList<>();
                                for(BusinessApproveBean.ApproveData.AssignData assignee:approveArrData.getAssignees()){
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(assignee.getActivityName());
                                    staffEntity.setStaffId(assignee.getAssignee());
                                    approvalList.add(staffEntity);
                                }
                                approvalView.setAddData(approvalList, -1,3);
                            }

                        }

                    }
                }

                break;
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_COPY_TO://抄送人员

                // Copy-recipient picker using request code 103, limited to 20; the presenter's
                // list is applied only while the view holds no staff.
                approveCopyTo = helper.getView(R.id.approval_copy_to);
                approveCopyTo.setLimitSize(20);
                approveCopyTo.setLimit(false);
                approveCopyTo.setTitle("选择抄送人员");
                approveCopyTo.setRequestCode(103);
                if (approveCopyTo.getStaffs() != null && approveCopyTo.getStaffs().size() != 0) {

                } else {
                    approveCopyTo.setStaffs(copyStaff, isCopyEdit);
                }
                break;
            case FirstApplyMultiEntity.ITEM_TYPE_MODEL_AFFIRM://确定
                // Recomputed on each bind of the submit section, so it always reflects the current
                // host activity's type.
                showActivity = null;
                if(mActivity instanceof BaseActivity){
                    showActivity = ( BaseActivity)mActivity;
                }
                break;
        }
    }

    /**
     * 子控件点击事件处理
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch first drops rapid repeat taps through ClickUtil.isQuickClick, then mostly
        // closes the keyboard before opening a picker.
        if (R.id.ll_begin_time == view.getId()) {
                if (ClickUtil.isQuickClick()) return;
                ViewUtils.closeKeybord(view);

            // The begin time can be changed only on new or finished routes, or on type "3". The
            // picker is created once and reused.
            if (isOver||routeType.equals("3")) {
                if (timerNewPick == null) {
                    timerNewPick = new TimerNewPick(mActivity, new TimerNewPick.TimerPickNewCallback() {
                        @Override
                        public void done(String time, long newDateTime) {
                            // Now is cut to whole minutes before comparing. For example, a current
                            // time of 10:30:45 gives an allowed minimum of 10:30:00, so picking
                            // 10:30 is accepted. Route type "3" skips this check.
                            String nowString = FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis());
                            long allow = FormatDataUtil.stringToLong(nowString, "yyyy-MM-dd HH:mm");
                            if (routeType != null && routeType.equals("3") || newDateTime >= allow) {
                                // Picking a new begin time while an end is set clears the end. The
                                // user must then pick the end again, which re-checks that end is
                                // not before begin and re-runs the car query.
                                if (endTime != 0) {
                                    endTime = 0;
                                    endTimes = null;
                                    tvEndTime.setText("结束时间");
                                    beginTime = newDateTime;
                                    beginTimes = time;
                                    tvBeginTime.setText(time);
                                    return;
                                }

                                beginTime = newDateTime;
                                beginTimes = time;
                                tvBeginTime.setText(time);
                            } else {
                                ToastUtils.showLocalToast("开始时间必须大于或等于当前时间");
                            }
                        }
                    });
                }
                timerNewPick.show(tvBeginTime, null);

            }
        } else if (R.id.ll_end_time == view.getId()) {
             if (ClickUtil.isQuickClick()) return;
                ViewUtils.closeKeybord(view);

                // The end time follows the same gate and minute-level check as the begin time.
                if (isOver||routeType.equals("3")) {
                    if (timerNewPick1 == null) {
                        timerNewPick1 = new TimerNewPick(mActivity, new TimerNewPick.TimerPickNewCallback() {
                            @Override
                            public void done(String time, long newDateTime) {
                                String nowString = FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis());
                                long allow = FormatDataUtil.stringToLong(nowString, "yyyy-MM-dd HH:mm");
                                if (routeType != null && routeType.equals("3") || newDateTime >= allow) {
                                    // Without a begin time, the end is only stored. With one, an
                                    // end earlier than the begin is rejected (an equal time is
                                    // accepted), and the available cars for this staff member are
                                    // then queried for the window.
                                    if (beginTime == 0) {
                                        endTime = newDateTime;
                                        endTimes = time;
                                        tvEndTime.setText(time);
                                    } else {
                                        if (newDateTime < beginTime) {
                                            ToastUtils.showLocalToast("结束时间必须大于开始时间");
                                            return;
                                        } else {
                                            tvEndTime.setText(time);
                                            endTime = newDateTime;
                                            endTimes = time;
                                        }
                                        String staffId = UserHelper.getInstance().getStaffId();
                                        mPresenter.getCanUseCar(staffId, beginTimes, endTimes);

                                    }
                                } else {
                                    ToastUtils.showLocalToast("结束时间必须大于当前时间");
                                }
                            }
                        });
                    }
                    timerNewPick1.show(tvEndTime, null);

                }
        } else if (R.id.bt_manage_car == view.getId()) {
                if (ClickUtil.isQuickClick()) return;
                // Adds noBackRoot=1 to the car-management page address, using "&" when the address
                // already has a query and "?" when it does not; an empty address opens nothing.
                String carH5USerCarUrl = AccessTokenSP.getInstance().getCarH5Url();
                if (!TextUtils.isEmpty(carH5USerCarUrl)) {
                    if(carH5USerCarUrl.contains("?")){
                        carH5USerCarUrl += "&noBackRoot=1";
                    }else{
                        carH5USerCarUrl += "?noBackRoot=1";
                    }

                    ActivityLauncher.viewH5WebActivity(getContext(), carH5USerCarUrl);
                }
        } else if (R.id.ll_photo_begin_time == view.getId()) {
                if (ClickUtil.isQuickClick()) return;
                ViewUtils.closeKeybord(view);
                // Boarding photo time: there is no check against the current time. An existing
                // alighting time is cleared, and the image selector then opens for slot 0.
                if (timerNewPick2 == null) {
                    timerNewPick2 = new TimerNewPick(mActivity, new TimerNewPick.TimerPickNewCallback() {
                        @Override
                        public void done(String time, long newDateTime) {

                            if (endPhotoTime != 0) {
                                endPhotoTime = 0;
                                tvPhotoEndTime.setText("下车结束时间");
                                endPhotoTimes = null;
                                beginPhotoTimes = String.valueOf(newDateTime);
                                beginPhotoTime = newDateTime;
                                tvPhotoBeginTime.setText(time);
                            } else {
                                beginPhotoTimes = String.valueOf(newDateTime);
                                beginPhotoTime = newDateTime;
                                tvPhotoBeginTime.setText(time);
                            }
                            selectPic(0);
                        }
                    });
                }
                timerNewPick2.show(tvPhotoBeginTime, null);

        }  else if (R.id.ll_photo_end_time == view.getId()) {
             if (ClickUtil.isQuickClick()) return;
                ViewUtils.closeKeybord(view);

                if (timerNewPick3 == null) {
                    timerNewPick3 = new TimerNewPick(mActivity, new TimerNewPick.TimerPickNewCallback() {
                        @Override
                        public void done(String time, long newDateTime) {
                            // The alighting time needs at least one photo already chosen, and it
                            // may not be earlier than beginPhotoTime. While beginPhotoTime is 0,
                            // any time passes the second check.
                            if (applyForPhotoAdapter.getData().size() == 0) {
                                ToastUtils.showLocalToast("请先选择开始上车照片");
                                return;
                            }
                            if (newDateTime < beginPhotoTime) {
                                ToastUtils.showLocalToast("结束时间必须大于开始时间");
                                return;
                            }
                            endPhotoTimes = String.valueOf(newDateTime);
                            endPhotoTime = newDateTime;
                            tvPhotoEndTime.setText(time);
                            selectPic(1);
                        }
                    });

                }
                timerNewPick3.show(tvPhotoEndTime, null);

        } else if (R.id.ll_reason == view.getId()) {
                if (ClickUtil.isQuickClick()) return;
                ViewUtils.closeKeybord(view);

                // Does nothing until setUseCarReason has delivered a reason list.
                if(mUseCarReasonBean.getData()==null){
                   return;
                }


                showUseReasonDialog();

            } else if (R.id.ll_add_people == view.getId()) {
                if (ClickUtil.isQuickClick()) return;
                ViewUtils.closeKeybord(view);

                 // Opens the same companion picker as the grid touch, with request code 101.
                 ActivityLauncher.viewSignApprovalActivity(mActivity,
                        "选择同行人员", false, 20,
                        firstUserAdapter.getStaffs(), true, -1, 0, 101, false);

        } else if (R.id.bt_look_track == view.getId()) {
                if (ClickUtil.isQuickClick()) return;
                // Opens the route track screen for the loaded route id with mode "1".
                ActivityLauncher.viewRouteInfoActivity(getContext(), mRouteId, "1", null);

        } else if (R.id.bt_apply_for == view.getId()) {
                // Submit. Checks run in order and the first failure shows a toast and returns:
                // begin time, end time, car, start address, at least one destination, the first
                // destination's address and coordinates, photos, reason, approvers.
                if (ClickUtil.isQuickClick()) return;
                DataUserInfoBean.UserInfoBean.CompanysBean companysBean = UserHelper.getInstance().getLoginCompany();
                String staffId = UserHelper.getInstance().getStaffId();
                String mCompanyId = companysBean.getCompanyId();
                String startAddress = firstAddressAdapter.getStart().getAddress();
                String startLocal = firstAddressAdapter.getStart().getLocal();
                String useCarId = null;
                if(firstChoseCarAdapter.getChoseCar()!=null){
                   CanChoseCarBean.ChoseCar useCar =   firstChoseCarAdapter.getChoseCar();
                   useCarId = useCar.getId();
                }
                if (TextUtils.isEmpty(beginTimes)) {
                    ToastUtils.showLocalToast("请选择用车开始时间");
                    return;
                }

                if (TextUtils.isEmpty(endTimes)) {
                    ToastUtils.showLocalToast("请选择用车结束时间");
                    return;
                }

                if (TextUtils.isEmpty(useCarId)) {
                    ToastUtils.showLocalToast("你还未选择车辆");
                    return;
                }

                if (firstAddressAdapter.getStart().getAddress()==null) {
                    ToastUtils.showLocalToast("出发地不能为空");
                    return;
                }

                if (firstAddressAdapter.getEnds().size()==0) {
                    ToastUtils.showLocalToast("计划目的地不能为空");
                    return;
                }

                if (1<=firstAddressAdapter.getEnds().size()) {
                    if(TextUtils.isEmpty(firstAddressAdapter.getEnds().get(0).getAddress())||TextUtils.isEmpty(firstAddressAdapter.getEnds().get(0).getLocal())){
                        ToastUtils.showLocalToast("计划目的地不能为空");
                        return;
                    }

                }

                // Two photos are required only when the car needs pictures and the route is type
                // "3" or is an in-progress route with status "4".
                if(isNeedPicture){
                    if(routeType!=null&&(routeType.equals("3")||!isOver)){
                        if(applyForPhotoAdapter.getData()!=null&&applyForPhotoAdapter.getData().size()<2){
                            ToastUtils.showLocalToast("你还未选择上下车拍照记录");
                            return;
                        }
                    }

                }

                if (TextUtils.isEmpty(mReasonId)) {
                    ToastUtils.showLocalToast("请选择用车事由");
                    return;
                }

                // An empty approver list blocks submission, but a null one passes this check.
                if (approvalView.getEntityData()!=null&&approvalView.getEntityData().size() == 0) {
                    ToastUtils.showLocalToast("请选择审批人");
                    return;
                }

                mCommitPeerList.clear();

                for(StaffEntity staffEntity: firstUserAdapter.getStaffs()){
                    PeerPeopleBody peerPeopleBody = new PeerPeopleBody();
                    peerPeopleBody.setPassenger(staffEntity.getName());
                    peerPeopleBody.setPassengerId(staffEntity.getStaffId());
                    mCommitPeerList.add(peerPeopleBody);
                }

                goingTripAddressBodyList = new ArrayList<>();

                // Only destinations with both coordinates and an address are sent, so blank stops
                // added through the add button are dropped.
                for(GoingTripAddressBody goingTripAddressBean: firstAddressAdapter.getEnds()){
                    if(!TextUtils.isEmpty(goingTripAddressBean.getLocal())&&!TextUtils.isEmpty(goingTripAddressBean.getAddress())){
                        goingTripAddressBodyList.add(goingTripAddressBean);
                    }

                }

                // The submit stops here until setBusinessFlowBean supplies a flow with nodes,
                // because the field starts as an empty bean.
                if(mBusinessFlowBean.getNodes()==null){
                    ToastUtils.showLocalToast("第三方节点信息为空");
                    return;
                }else{
                    List<BusinessApproveBean.ApproveData> approveDataList = new ArrayList<>();
                    // Each approver group becomes one node. Types 1 and 2 become ParallelGateway
                    // and anything else becomes ExclusiveGateway, and each member becomes a
                    // UserTask assignee. For example, a type-2 group of three staff becomes
                    // ParallelGateway named "3人会签" with three assignees.
                    for(int i =0;i<approvalView.getEntityData().size();i++) {
                        BusinessApproveBean.ApproveData approveData =  new BusinessApproveBean.ApproveData();
                        List<BusinessApproveBean.ApproveData.AssignData> assignDataList = new ArrayList<>();
                        SignStaffBean signStaffBean = approvalView.getEntityData().get(i);
                        if(signStaffBean.getType()==1||signStaffBean.getType()==2){//会签
                            approveData.setActivityType("ParallelGateway");
                            approveData.setActivityName(signStaffBean.getStaffEntity().size()+"人会签");
                        }else{//或签和审批都为或签
                            approveData.setActivityType("ExclusiveGateway");
                            approveData.setActivityName(signStaffBean.getStaffEntity().size()+"人或签");
                        }

                        for(int j =0;j<signStaffBean.getStaffEntity().size();j++){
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

                // Copy recipients are reset first so a stale list from an earlier submit is not
                // resent; each recipient is sent with flag 1.
                mBusinessApproveBean.setCcUsers(null);
                if(approveCopyTo!=null&&(approveCopyTo.getStaffs()!=null&&approveCopyTo.getStaffs().size()!=0)){
                    List<BusinessApproveBean.CopyData> ccUsersArr = new ArrayList<>();
                    for(StaffEntity staffEntity : approveCopyTo.getStaffs()){
                        BusinessApproveBean.CopyData ccUsers = new BusinessApproveBean.CopyData();
                        ccUsers.setCcUserId(staffEntity.getStaffId());
                        ccUsers.setCcUserName(staffEntity.getName());
                        ccUsers.setFlag(1);
                        ccUsersArr.add(ccUsers);
                    }
                    mBusinessApproveBean.setCcUsers(ccUsersArr);

                }

                // customFlow is sent as 1 when the approval list may be edited, otherwise 0.
                if(isApprovalEdit){
                    mBusinessApproveBean.setCustomFlow(1);
                }else{
                    mBusinessApproveBean.setCustomFlow(0);
                }

                JsonObject customJson = null;
                if(customView!=null){
                    // An unfinished custom form stops the submit without a toast from this method.
                    if(!customView.isDone()){
                        return;
                    }
                     customJson =   customView.getJsonData();
                }

                 String getOnCarPhotoBegin = null;
                 String getOnCarPhotoEnd = null;


                 // Photo URLs are collected only under the same conditions as the two-photo check.
                 // Type 0 becomes the boarding URL and any other type the alighting URL; if a type
                 // appears twice, the later entry wins.
                 if(isNeedPicture) {
                     if(routeType!=null){
                         if(routeType.equals("3")){
                             if(applyForPhotoAdapter.getData().size() != 0){
                                 for(ApplyForPhotoBody photoBody : applyForPhotoAdapter.getData()){
                                     if(photoBody.getPictureType()==0){
                                         getOnCarPhotoBegin = photoBody.getPhtotoUrl();
                                     }else{
                                         getOnCarPhotoEnd = photoBody.getPhtotoUrl();
                                     }
                                 }
                             }

                         }else{
                             if(mResultData!=null&&!isOver) {
                                 if(applyForPhotoAdapter.getData().size() != 0){
                                     for(ApplyForPhotoBody photoBody : applyForPhotoAdapter.getData()){
                                         if(photoBody.getPictureType()==0){
                                             getOnCarPhotoBegin = photoBody.getPhtotoUrl();
                                         }else{
                                             getOnCarPhotoEnd = photoBody.getPhtotoUrl();
                                         }
                                     }
                                 }
                             }
                         }
                     }

                 }
                
               // Submits directly unless some staff id occurs in more than one approver slot, in
               // which case confirmation is asked first. Times are sent as epoch milliseconds in
               // text.
               boolean isContain =  isContain(approvalView.getEntityData());

                if(isContain){
                    showContainDialog(mRouteId, routeType, mCompanyId, staffId, beginPhotoTimes,
                            getOnCarPhotoBegin, endPhotoTimes, getOnCarPhotoEnd, String.valueOf(beginTime),
                            String.valueOf(endTime), startAddress, startLocal, goingTripAddressBodyList, useCarId, mReasonId,
                            mUseCarDetail, mCommitPeerList,mBusinessApproveBean, customJson);
                }else{
                    if(showActivity!=null){
                        showActivity.showProgressDialog();
                    }
                    mPresenter.getSubmitUseCarApply(mRouteId, routeType, mCompanyId, staffId, beginPhotoTimes,
                            getOnCarPhotoBegin, endPhotoTimes, getOnCarPhotoEnd, String.valueOf(beginTime),
                            String.valueOf(endTime), startAddress, startLocal, goingTripAddressBodyList, useCarId, mReasonId,
                            mUseCarDetail, mCommitPeerList,mBusinessApproveBean, customJson);
                }
        }
    }

    /**
     * Shows a confirmation dialog. Only the positive button submits, using the same arguments, and
     * then dismisses the dialog; cancelling leaves the form as it was.
     */
    private void showContainDialog(String mRouteId, String routeType, String mCompanyId, String staffId, String beginPhotoTimes, String getOnCarPhotoBegin, String endPhotoTimes, String getOnCarPhotoEnd, String beginTimeString, String endTimeString, String startAddress, String startLocal, List<GoingTripAddressBody> goingTripAddressBodyList, String useCarId, String mReasonId, String mUseCarDetail, List<PeerPeopleBody> mCommitPeerList, BusinessApproveBean mBusinessApproveBean, JsonObject customJson) {
        TipUtils.showTip(getContext(), "提示", "审批人有重复，是否继续提交？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                if(showActivity!=null){
                    showActivity.showProgressDialog();
                }
                mPresenter.getSubmitUseCarApply(mRouteId, routeType, mCompanyId, staffId, beginPhotoTimes,
                        getOnCarPhotoBegin, endPhotoTimes, getOnCarPhotoEnd, String.valueOf(beginTime),
                        String.valueOf(endTime), startAddress, startLocal, goingTripAddressBodyList, useCarId, mReasonId,
                        mUseCarDetail, mCommitPeerList,mBusinessApproveBean,customJson);
                dialog.dismiss();
            }
        });
    }

    /**
     * Gathers staff from all approver groups and reports a duplicate on the first repeated staff
     * id. For example, groups [A, B] and [B] return true, while null or empty input returns false.
     * Two null ids also count as a repeat, because HashMap accepts a null key.
     */
    private boolean isContain(List<SignStaffBean> mApprovalSignStaff) {
        if(mApprovalSignStaff==null){
            return false;
        }
        List<StaffEntity> staffEntityList = new ArrayList<>();
        for(SignStaffBean signStaffBean:mApprovalSignStaff){
            staffEntityList.addAll(signStaffBean.getStaffEntity());
        }

        Map<String, StaffEntity> map = new HashMap<>();
        for(StaffEntity staffEntity:staffEntityList){
            StaffEntity oldStaffEntity = map.get(staffEntity.getStaffId());
            if (oldStaffEntity == null){
                map.put(staffEntity.getStaffId(), staffEntity);
            }else {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the reason picker; a choice updates the id, the name and the label together, so the
     * submit check and the getters stay in step.
     */
    private void showUseReasonDialog() {
        ReasonPopupWindow mPopupWindow = new ReasonPopupWindow(mActivity, new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String reasonId, String mReasonName) {
                mReasonId = reasonId;
                FirstApplyForAdapter.this.mReasonName = mReasonName;
                tvReason.setText(mReasonName);
            }
        });

        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showRankingPopupWindow();
        }
        // The data is handed over after the window is shown, so the popup must accept setData
        // while it is visible.
        mPopupWindow.setData(mUseCarReasonBean);
    }

    public WeakReference<ApprovalUserView> getApproveCopyToForResult() {
        return approveCopyToForResult;
    }

    public WeakReference<ApprovalUserView> getApprovaluserViewStartActivityForResult() {
        return approvaluserViewStartActivityForResult;
    }

    /**
     * 添加审批人员回调值
     */
    public void addApprovalList(List<StaffEntity> list, int index, int logo) {
        // Forwards picker results to the approval view, so the approval section must have been
        // bound before this is called.
        approvalView.setAddData(list, index,logo);
    }

    /**
     * 添加抄送人员回调值
     */
    public void addCopyToList(List<StaffEntity> list) {
        // Copy-recipient picker results replace the view's staff, using the current edit flag.
        approveCopyTo.setStaffs(list, isCopyEdit);
    }

    /**
     * 监听内容，有变化及时进行更新数据
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Reads from the most recently bound remark field rather than from the Editable argument,
        // so the stored remark follows whichever EditText the field holds.
        mUseCarDetail = etUseDetail.getText().toString();
    }

    public void setDataRouteId(String routeId) {
        this.mRouteId = routeId;
    }

    /**
     * Loads an existing route into the form. Status "4" marks it as in progress (isOver false);
     * any other or missing status counts as finished. Every section's views must already be bound,
     * since they are used without null checks.
     */
    public void setResultData(DataRouteInfo dataInfo) {
        mResultData = dataInfo;

        if (dataInfo != null) {
            routeType = dataInfo.getData().getRoute().getRouteType();
            if (dataInfo.getData().getRoute() == null || dataInfo.getData().getRoute().getRouteStatus() == null) {
                isOver = true;
            } else if (dataInfo.getData().getRoute().getRouteStatus().equals("4")) {
                isOver = false;
            } else {
                isOver = true;
            }

            // More stops may be added only on finished routes or on type "3".
            if (addUseAddress != null) {
                Log.i("fyyy","addUseAddress"+isOver);
                if(isOver || "3".equals(routeType)){
                    addUseAddress.setVisibility(View.VISIBLE);
                }else{
                    addUseAddress.setVisibility(View.GONE);
                }

            }

            if (isOver) {
                btLookTrack.setVisibility(View.GONE);
                tvMileageTitle.setText("预计里程");
            } else {
                btLookTrack.setVisibility(View.VISIBLE);
                tvMileageTitle.setText("里程");
            }
            Log.i("fyyy","data"+isOver);
            // Uses the actual start time when present, otherwise the expected one. The text is
            // parsed with seconds and reformatted without them, so a value ending in 08:15:40
            // becomes 08:15. A parse failure is printed and the previous values are kept.
            if (TextUtils.isEmpty(dataInfo.getData().getRoute().getStartTime())) {
                try {
                    Date beginTimeLong = FormatDataUtil.getTheDate(dataInfo.getData().getRoute().getExpectStartTime(), "yyyy-MM-dd HH:mm:ss");
                    String beginTimeNoSS = FormatDataUtil.dateFormatWithoutSS(beginTimeLong);
                    beginTimes = beginTimeNoSS;
                    beginTime = FormatDataUtil.stringToLong(beginTimeNoSS, "yyyy-MM-dd HH:mm");

                    tvBeginTime.setText(beginTimeNoSS);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Date beginTimeLong = FormatDataUtil.getTheDate(dataInfo.getData().getRoute().getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    String beginTimeNoSS = FormatDataUtil.dateFormatWithoutSS(beginTimeLong);
                    beginTimes = beginTimeNoSS;
                    beginTime = FormatDataUtil.stringToLong(beginTimeNoSS, "yyyy-MM-dd HH:mm");
                    tvBeginTime.setText(beginTimeNoSS);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // The end time is resolved the same way, preferring the actual end over the expected
            // end.
            if (TextUtils.isEmpty(dataInfo.getData().getRoute().getEndTime())) {
                try {
                    Date endTimeLong = FormatDataUtil.getTheDate(dataInfo.getData().getRoute().getExpectEndTime(), "yyyy-MM-dd HH:mm:ss");
                    String endTimeNoSS = FormatDataUtil.dateFormatWithoutSS(endTimeLong);
                    endTimes = endTimeNoSS;
                    endTime = FormatDataUtil.stringToLong(endTimeNoSS, "yyyy-MM-dd HH:mm");
                    tvEndTime.setText(endTimeNoSS);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Date endTimeLong = FormatDataUtil.getTheDate(dataInfo.getData().getRoute().getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    String endTimeNoSS = FormatDataUtil.dateFormatWithoutSS(endTimeLong);
                    endTimes = endTimeNoSS;
                    endTime = FormatDataUtil.stringToLong(endTimeNoSS, "yyyy-MM-dd HH:mm");

                    tvEndTime.setText(endTimeNoSS);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Both server photos must be present. The labels show the raw server text, the photo
            // times are kept as millisecond strings, and the adapter gets the boarding photo at
            // index 0 and the alighting photo at index 1.
            if (dataInfo.getData().getRouteApply().getGetOnCarPic() != null && dataInfo.getData().getRouteApply().getGetOffCarPic() != null) {
                llPhoto.setVisibility(View.VISIBLE);
                try {
                    Date getOnCarTime = FormatDataUtil.getTheDate(dataInfo.getData().getRouteApply().getGetOnCarTime(), "yyyy-MM-dd HH:mm");
                    Date getOffCarTime = FormatDataUtil.getTheDate(dataInfo.getData().getRouteApply().getGetOffCarTime(), "yyyy-MM-dd HH:mm");
                    String getOnTimeString = FormatDataUtil.dateFormatWithoutSS(getOnCarTime);
                    String getOffTimeString = FormatDataUtil.dateFormatWithoutSS(getOffCarTime);
                    long getOnTime = FormatDataUtil.stringToLong(getOnTimeString, "yyyy-MM-dd HH:mm");
                    long getOffTime = FormatDataUtil.stringToLong(getOffTimeString, "yyyy-MM-dd HH:mm");
                    beginPhotoTimes = String.valueOf(getOnTime);
                    endPhotoTimes = String.valueOf(getOffTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                tvPhotoBeginTime.setText(dataInfo.getData().getRouteApply().getGetOnCarTime());
                tvPhotoEndTime.setText(dataInfo.getData().getRouteApply().getGetOffCarTime());

                List<ApplyForPhotoBody> applyForPhotoLists = new ArrayList<>();
                ApplyForPhotoBody applyForPhotoIn = new ApplyForPhotoBody();
                applyForPhotoIn.setPhtotoUrl(dataInfo.getData().getRouteApply().getGetOnCarPic());
                applyForPhotoIn.setPictureType(0);

                ApplyForPhotoBody applyForPhotoOut = new ApplyForPhotoBody();
                applyForPhotoOut.setPhtotoUrl(dataInfo.getData().getRouteApply().getGetOffCarPic());
                applyForPhotoOut.setPictureType(1);

                applyForPhotoLists.add(applyForPhotoIn);
                applyForPhotoLists.add(applyForPhotoOut);

                applyForPhotoAdapter.setData(applyForPhotoLists);
                applyForPhotoAdapter.notifyDataSetChanged();
            }

            mReasonId = dataInfo.getData().getRouteApply().getCarPurposeId();
            mReasonName = dataInfo.getData().getRouteApply().getCarPurpose();
            tvReason.setText(mReasonName);

            mUseCarDetail = dataInfo.getData().getRouteApply().getCarPurposeRemark();
            etUseDetail.setText(dataInfo.getData().getRouteApply().getCarPurposeRemark());

            List<FirstUserAdapter.UserMultiEntity> dataList = new ArrayList<>();
            if (firstUserAdapter != null) {
                // The loaded passengers replace the companion grid, and the empty-hint label is
                // hidden when any remain.
                for (DataRouteInfo.DataBean.RoutePassengerBean passengerBean : dataInfo.getData().getRoutePassenger()) {
                    StaffEntity staffEntity = new StaffEntity();
                    staffEntity.setStaffId(passengerBean.getPassengerId());
                    staffEntity.setName(passengerBean.getPassenger());
                    dataList.add(new FirstUserAdapter.UserMultiEntity(1, staffEntity));
                }

                firstUserAdapter.replaceData(dataList);
                if (firstUserAdapter.getStaffs().size() != 0) {
                    tvUser.setVisibility(View.GONE);
                } else {
                    tvUser.setVisibility(View.VISIBLE);
                }
            }

            // The loaded car is marked as chosen before the car query, so setUseCarData can find
            // it when the list arrives.
            String useCarId = dataInfo.getData().getRoute().getCarInfoId();
            firstChoseCarAdapter.setChoseCarId(useCarId);

            String staffId = UserHelper.getInstance().getStaffId();
            mPresenter.getCanUseCar(staffId, beginTimes, endTimes);
            // On a finished route, the start comes from the actual address when present, else from
            // the expected one. The destinations are then appended in server order with orders 0,
            // 1, 2 and so on.
            if (isOver) {
                if (firstAddressAdapter != null) {
                    GoingTripAddressBody goingTripAddressBean = new GoingTripAddressBody();
                    if (TextUtils.isEmpty(dataInfo.getData().getRoute().getStartAddress())) {
                        startAddress = dataInfo.getData().getRoute().getExpectStartAddress();
                        startLocal = dataInfo.getData().getRoute().getExpectStartLocal();
                        goingTripAddressBean.setAddress(startAddress);
                        goingTripAddressBean.setLocal(startLocal);
                        goingTripAddressBean.setOrder("");
                    } else {
                        startAddress = dataInfo.getData().getRoute().getStartAddress();
                        startLocal = dataInfo.getData().getRoute().getStartLocal();
                        goingTripAddressBean.setAddress(startAddress);
                        goingTripAddressBean.setLocal(startLocal);
                        goingTripAddressBean.setOrder("");
                    }

                    firstAddressAdapter.addStartData(goingTripAddressBean, true);
                    firstAddressAdapter.notifyDataSetChanged();


                    int i = 0;
                    for (DataRouteInfo.DataBean.RouteEndBean endArr : dataInfo.getData().getRouteEnd()) {
                        GoingTripAddressBody goingTripAddressBodyEnd = new GoingTripAddressBody();
                        goingTripAddressBodyEnd.setOrder(String.valueOf(i));
                        goingTripAddressBodyEnd.setLocal(endArr.getLocal());
                        goingTripAddressBodyEnd.setAddress(endArr.getAddress());
                        if (i == 0) {
                            firstAddressAdapter.addEndData(goingTripAddressBodyEnd, new FirstAddressAdapter.AddressMultiEntity(2));
                        } else {
                            firstAddressAdapter.addEndData(goingTripAddressBodyEnd, new FirstAddressAdapter.AddressMultiEntity(2));
                        }
                        i++;
                    }

                    firstAddressAdapter.notifyDataSetChanged();
                    // The predicted distance is shown and kept for costing. With rent type "1",
                    // the cost is distance times price per kilometre, for example 12.5 km at 2.0
                    // gives 25.0 before formatting; other rent types show zero amounts.
                    tvMileage.setText("预计总里程：" + dataInfo.getData().getRouteDetail().getExpectPredis() + "公里");

                    mileages = dataInfo.getData().getRouteDetail().getExpectPredis();
                    if (mCarLeasePriceBean != null && mCarLeasePriceBean.getData() != null && mCarLeasePriceBean.getData().getRentType() != null) {

                        if (mCarLeasePriceBean.getData().getRentType().equals("1")) {
                            String money = StringUtils.formatDecimal(Double.valueOf(mileages) * mCarLeasePriceBean.getData().getRentPrice());
                            tvMoneyTotalSum.setText("费用总额：" + money+"元");
                            tvMoneyTotalSum.setVisibility(View.VISIBLE);

                        }else{
                            tvLeaseMoney.setText("租赁单价：0.00元");
                            tvMoneyTotalSum.setText("费用总额：0.00元");
                            tvLeaseMoney.setVisibility(View.VISIBLE);
                            tvMoneyTotalSum.setVisibility(View.VISIBLE);
                        }


                    }

                }

            } else {
                if (firstAddressAdapter != null) {

                    // On an in-progress route, the start always uses the actual address, and its
                    // coordinates are placed first in mileageList.
                    GoingTripAddressBody goingTripAddressBean = new GoingTripAddressBody();
                    goingTripAddressBean.setAddress(dataInfo.getData().getRoute().getStartAddress());
                    goingTripAddressBean.setLocal(dataInfo.getData().getRoute().getStartLocal());
                    goingTripAddressBean.setOrder("");

                    mileageList.add(dataInfo.getData().getRoute().getStartLocal());
                    firstAddressAdapter.notifyDataSetChanged();
                    // Type "3" reads stops from the route-end list. An incomplete stop is still
                    // added, but without an address or coordinates.
                    if(routeType != null && routeType.equals("3")) {
                        firstAddressAdapter.addStartData(goingTripAddressBean, true);
                        int u = 0;
                        for (DataRouteInfo.DataBean.RouteEndBean routeBean : dataInfo.getData().getRouteEnd()) {
                            GoingTripAddressBody goingTripAddressBody = new GoingTripAddressBody();
                            goingTripAddressBody.setOrder(String.valueOf(u));

                            if (routeBean.getAddress() == null || routeBean.getLocal() == null) {

                            } else {
                                goingTripAddressBody.setAddress(routeBean.getAddress());
                                goingTripAddressBody.setLocal(routeBean.getLocal());
                                mileageList.add(routeBean.getLocal());

                            }

                            if(u==0){
                                firstAddressAdapter.addEndData(goingTripAddressBody, new FirstAddressAdapter.AddressMultiEntity(2));
                            }else{
                                firstAddressAdapter.addEndData(goingTripAddressBody, new FirstAddressAdapter.AddressMultiEntity(2));
                            }


                            goingTripAddressBodyList.add(goingTripAddressBody);
                            u++;
                        }

                    }else if (routeType != null && routeType.equals("4")) {
                        firstAddressAdapter.addStartData(goingTripAddressBean, false);
                        int u = 0;

                        for(DataRouteInfo.DataBean.RouteLocation routeBean : dataInfo.getData().getExpectLocation()){
                            if(routeBean.getAddressType()!=0){
                                GoingTripAddressBody goingTripAddressBody = new GoingTripAddressBody();
                                goingTripAddressBody.setOrder(String.valueOf(u));

                                if (routeBean.getAddress() == null || routeBean.getLocation() == null) {

                                } else {
                                    goingTripAddressBody.setAddress(routeBean.getAddress());
                                    goingTripAddressBody.setLocal(routeBean.getLocation());
                                    mileageList.add(routeBean.getLocation());

                                }

                                if(u==0){
                                    firstAddressAdapter.addEndData(goingTripAddressBody, new FirstAddressAdapter.AddressMultiEntity(2));
                                }else{
                                    firstAddressAdapter.addEndData(goingTripAddressBody, new FirstAddressAdapter.AddressMultiEntity(2));
                                }


                                goingTripAddressBodyList.add(goingTripAddressBody);
                                u++;

                            }
                        }



                    }  else {
                        // Other types read stops from the sub-routes, using the actual end when
                        // its address is present and the expected end otherwise.
                        firstAddressAdapter.addStartData(goingTripAddressBean, false);
                        int u = 0;
                        for (DataRouteInfo.DataBean.RouteSubBean routeBean : dataInfo.getData().getRouteSub()) {
                            GoingTripAddressBody goingTripAddressBody = new GoingTripAddressBody();
                            goingTripAddressBody.setOrder(String.valueOf(u));

                            if (TextUtils.isEmpty(routeBean.getEndAddress())) {
                                goingTripAddressBody.setLocal(routeBean.getExpectEndLocal());
                                goingTripAddressBody.setAddress(routeBean.getExpectEndAddress());
                                mileageList.add(routeBean.getExpectEndLocal());

                            } else {
                                goingTripAddressBody.setLocal(routeBean.getEndLocal());
                                goingTripAddressBody.setAddress(routeBean.getEndAddress());
                                mileageList.add(routeBean.getEndLocal());
                            }

                            if(u==0){
                                firstAddressAdapter.addEndData(goingTripAddressBody, new FirstAddressAdapter.AddressMultiEntity(2));
                            }else{
                                firstAddressAdapter.addEndData(goingTripAddressBody, new FirstAddressAdapter.AddressMultiEntity(2));
                            }

                            goingTripAddressBodyList.add(goingTripAddressBody);
                            u++;
                        }

                    }

                    firstAddressAdapter.notifyDataSetChanged();
                    // Type "4" labels the distance with the repair-road value while costing uses
                    // the predicted distance; other types use the run-road value for both.
                    if (!TextUtils.isEmpty(dataInfo.getData().getRoute().getRouteType()) && "4".equals(dataInfo.getData().getRoute().getRouteType())) {
                        tvMileage.setText("总里程：" + dataInfo.getData().getRouteDetail().getRepairRoad() + "公里");
                        mileages = dataInfo.getData().getRouteDetail().getExpectPredis();
                    } else {
                        tvMileage.setText("总里程：" + dataInfo.getData().getRouteDetail().getRunRoad() + "公里");
                        mileages = dataInfo.getData().getRouteDetail().getRunRoad();
                    }
                    // A rent type of "1" computes the total; a missing rent type shows zero
                    // amounts; any other rent type leaves the price views unchanged.
                    if (mCarLeasePriceBean != null && mCarLeasePriceBean.getData() != null) {

                        if (mCarLeasePriceBean.getData().getRentType() != null) {
                            if (mCarLeasePriceBean.getData().getRentType().equals("1")) {
                                String money = StringUtils.formatDecimal(Double.valueOf(mileages) * mCarLeasePriceBean.getData().getRentPrice());
                                tvMoneyTotalSum.setText("费用总额：" + money+"元");
                                tvMoneyTotalSum.setVisibility(View.VISIBLE);
                            }
                        }else{
                            tvLeaseMoney.setText("租赁单价：0.00元");
                            tvMoneyTotalSum.setText("费用总额：0.00元");
                            tvLeaseMoney.setVisibility(View.VISIBLE);
                            tvMoneyTotalSum.setVisibility(View.VISIBLE);
                        }
                    }


                }

            }

        }
    }

    /**
     * Sets the route type that gates the time pickers, the photo rules and stop editing.
     */
    public void setTripType(String routeType) {
        this.routeType = routeType;
    }

    /**
     * Replaces the car list. An empty list shows the no-car hint and hides the list. Otherwise the
     * car already marked as chosen drives the lease-price and photo queries, the same way as a
     * manual choice. If the car adapter does not exist yet, only the hint is shown.
     */
    public void setUseCarData(CanChoseCarBean bean) {
        mCanUseCarBean = bean;
        if(firstChoseCarAdapter != null){
            firstChoseCarAdapter.getData().clear();
            firstChoseCarAdapter.addData(bean.getData());
            firstChoseCarAdapter.notifyDataSetChanged();
            if(firstChoseCarAdapter.getData()==null||firstChoseCarAdapter.getData().size()==0){
                tvNoCarHint.setVisibility(View.VISIBLE);
                tvNoCarHint.setText("暂无车辆数据");
                carTypeChose.setVisibility(View.GONE);
            }else{
                DataUserInfoBean.UserInfoBean.CompanysBean companysBean = UserHelper.getInstance().getLoginCompany();

                CanChoseCarBean.ChoseCar choseCar = firstChoseCarAdapter.getChoseCar();
                tvNoCarHint.setVisibility(View.GONE);
                carTypeChose.setVisibility(View.VISIBLE);
                if (choseCar != null && !TextUtils.isEmpty(choseCar.getUseType()) && Objects.equals(choseCar.getUseType(), "0")) {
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
                if(choseCar!=null&& !TextUtils.isEmpty(choseCar.getUseType())){
                    mPresenter.getQueryCompanyIsPhoto(companysBean.getCompanyId(),choseCar.getUseType());
                }
            }
        }else{
            tvNoCarHint.setVisibility(View.VISIBLE);
            tvNoCarHint.setText("暂无车辆数据");
            carTypeChose.setVisibility(View.GONE);
        }


    }

    /**
     * Stores whether photos are needed. The photo row is toggled for type "3", and for other types
     * only on an in-progress loaded route. When routeType is null, only the flag changes. The
     * closing notifyDataSetChanged rebinds every section.
     */
    public void setIsShowPhoto(boolean isShowPhoto) {
        isNeedPicture = isShowPhoto;
        if(routeType!=null){
            if(routeType.equals("3")){
                if (isShowPhoto) {
                    llPhoto.setVisibility(View.VISIBLE);
                } else {
                    llPhoto.setVisibility(View.GONE);
                }
            }else{
                if(mResultData!=null&&!isOver) {
                    if (isShowPhoto) {
                        llPhoto.setVisibility(View.VISIBLE);
                    } else {
                        llPhoto.setVisibility(View.GONE);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Records the target slot and opens a single-image selector with camera and preview, using
     * request code 107; the context must be an Activity for this cast to work.
     */
    private void selectPic(int position) {
        takePicture = position;
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片
                .start((Activity) getContext(), 107); // 打开相册
    }


    /**
     * The reason list that showUseReasonDialog passes to the popup; until this is set, the reason
     * click does nothing.
     */
    public void setUseCarReason(UseCarReasonBean bean) {
        mUseCarReasonBean = bean;
    }

    /**
     * Photo slots are positional: index 0 holds the boarding photo and index 1 holds the alighting
     * photo. If the list is empty, the new photo is appended. If one photo is present, a new
     * type-0 photo replaces a boarding photo in slot 0 or is placed before an alighting photo, and
     * anything else is appended as slot 1. If two are present,
     * takePicture picks the slot to overwrite. lists must hold at least one element.
     */
    public void addOrSetPhoto(List<ApplyForPhotoBody> lists) {
        // For example, with [alighting] present, a new boarding photo gives [boarding, alighting],
        // while a new alighting photo gives [alighting, alighting].
        if (applyForPhotoAdapter.getData() != null && applyForPhotoAdapter.getData().size() <= 1) {
            if (applyForPhotoAdapter.getData().size() == 0) {
                applyForPhotoAdapter.addData(lists);
            } else {
                if (lists.get(0).getPictureType() == 0) {
                    if (applyForPhotoAdapter.getData().get(0).getPictureType() == 0) {
                        applyForPhotoAdapter.setIndexData(0, lists.get(0));
                    } else {
                        List<ApplyForPhotoBody> newData = new ArrayList<>(lists);
                        newData.addAll(applyForPhotoAdapter.getData());
                        applyForPhotoAdapter.setData(newData);
                    }
                } else {
                    applyForPhotoAdapter.addData(lists);
                }
            }
        } else if (applyForPhotoAdapter.getData() != null) {
            if (takePicture == 0) {
                applyForPhotoAdapter.setIndexData(0, lists.get(0));
            } else {
                applyForPhotoAdapter.setIndexData(1, lists.get(0));
            }
        }
        applyForPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the unit price by rent type. "1" is per kilometre and also shows a total when the
     * mileage is known. "0" is per month and its text is set but hidden. "2" is per day, and
     * anything else is per trip. The total is hidden for every type except "1", and a missing rent
     * type shows zero amounts.
     */
    public void setUseCarPrice(CarLeasePriceBean bean) {
        mCarLeasePriceBean = bean;

        if (mCarLeasePriceBean != null && mCarLeasePriceBean.getData() != null) {

            if (mCarLeasePriceBean.getData().getRentType() != null) {

                if (mCarLeasePriceBean.getData().getRentType().equals("1")) {
                    tvLeaseMoney.setText("租赁单价：" +mCarLeasePriceBean.getData().getRentPrice()+"元/公里");
                    tvLeaseMoney.setVisibility(View.VISIBLE);

                    if(mileages!=null){
                        String money = StringUtils.formatDecimal(Double.valueOf(mileages) * mCarLeasePriceBean.getData().getRentPrice());
                        tvMoneyTotalSum.setText("费用总额：" + money+"元");
                        tvMoneyTotalSum.setVisibility(View.VISIBLE);

                    }

                } else {

                    tvMoneyTotalSum.setVisibility(View.GONE);
                    if (mCarLeasePriceBean.getData().getRentType().equals("0")) {
                        tvLeaseMoney.setText("租赁单价：" + mCarLeasePriceBean.getData().getRentPrice()+"元/月");
                        tvLeaseMoney.setVisibility(View.GONE);
                    } else if (mCarLeasePriceBean.getData().getRentType().equals("2")) {
                        tvLeaseMoney.setText("租赁单价：" + mCarLeasePriceBean.getData().getRentPrice()+"元/日");
                        tvLeaseMoney.setVisibility(View.VISIBLE);
                    } else {
                        tvLeaseMoney.setText("租赁单价：" + mCarLeasePriceBean.getData().getRentPrice()+"元/次");
                        tvLeaseMoney.setVisibility(View.VISIBLE);
                    }

                }
            }else{
                tvLeaseMoney.setText("租赁单价：0.00元");
                tvMoneyTotalSum.setText("费用总额：0.00元");
                tvLeaseMoney.setVisibility(View.VISIBLE);
                tvMoneyTotalSum.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Applies a picked address to the stop list and rebuilds mileageList with the start first,
     * then each destination that has coordinates. For example, a start plus one located
     * destination gives two points and triggers a prediction; a start without coordinates leaves
     * the list empty and sends no query.
     */
    public void setGoingTripAddress(GoingTripAddressBody bean) {
        mGoingTripAddressBody = bean;
        if (firstAddressAdapter != null) {

            firstAddressAdapter.setAddressInfo(bean);

            mileageList.clear();
            if(firstAddressAdapter.getEnds().size()>0){
                 if(firstAddressAdapter.getStart().getLocal() !=null ){
                     GoingTripAddressBody goingTime = firstAddressAdapter.getStart();
                     mileageList.add(goingTime.getLocal());
                     for(GoingTripAddressBody body:firstAddressAdapter.getEnds()){
                         if(body.getLocal()!=null){
                             mileageList.add(body.getLocal());
                         }
                     }
                     if(mileageList.size()>1){
                         mPresenter.getQueryPredictMileage(mileageList);
                     }

                 }
            }


        }
        // This runs even when the address adapter is null, so the trip section must already be
        // bound.
        firstAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Picker results replace the companions with type-1 entries and toggle the empty hint; nothing
     * changes if the grid is not yet bound.
     */
    public void setAccompanyPeople(List<StaffEntity> users) {
        List<FirstUserAdapter.UserMultiEntity> dataList = new ArrayList<>();
        if (firstUserAdapter != null) {
            for (StaffEntity staffEntity : users) {
                dataList.add(new FirstUserAdapter.UserMultiEntity(1, staffEntity));
            }
            firstUserAdapter.replaceData(dataList);
            if (firstUserAdapter.getStaffs().size() != 0) {
                tvUser.setVisibility(View.GONE);
            } else {
                tvUser.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * A null prediction changes only the mileage field. Otherwise it updates the label and the
     * cost, the same way as setResultData: rent type "1" multiplies, and a missing rent type shows
     * zeros.
     */
    public void setPredictMileage(String predictMileage) {
        mileage = predictMileage;
        if (predictMileage != null) {
            tvMileage.setText("预计总里程：" + predictMileage + "公里");
            mileages = predictMileage;
            if (mCarLeasePriceBean != null && mCarLeasePriceBean.getData() != null) {
                if (mCarLeasePriceBean.getData().getRentType() != null) {

                    if (mCarLeasePriceBean.getData().getRentType().equals("1")) {
                        String money = StringUtils.formatDecimal(Double.valueOf(mileages) * mCarLeasePriceBean.getData().getRentPrice());
                        tvMoneyTotalSum.setText("费用总额：" + money+"元");
                        tvMoneyTotalSum.setVisibility(View.VISIBLE);

                    }
                }else{
                    tvLeaseMoney.setText("租赁单价：0.00元");
                    tvMoneyTotalSum.setText("费用总额：0.00元");
                    tvLeaseMoney.setVisibility(View.VISIBLE);
                    tvMoneyTotalSum.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Stores the presenter's nodes and the edit flag, then rebinds all sections so convert can
     * copy the nodes into an empty approval view.
     */
    public void setApprovalList(List<BusinessApproveBean.ApproveData> approvalList, boolean isChangeType) {
        mApproveDataList = approvalList;
        isApprovalEdit = isChangeType;
        Log.i("fyyy",isChangeType+"---setApprovalList");
        notifyDataSetChanged();
    }

    /**
     * Stores the copy recipients and edit flag; the rebind applies them only if the view holds no
     * staff.
     */
    public void setCopyToList(List<StaffEntity> copyToList, boolean isChangeType) {
        this.copyStaff = copyToList;
        isCopyEdit = isChangeType;
        notifyDataSetChanged();
    }

    public void setNodeJsonInfo(String nodesJson) {
        mNodeJson = nodesJson;
    }

    /**
     * Supplies the flow whose nodes the submit requires; its custom-flow flag decides whether
     * approvers may be added and whether the copy-recipient button shows.
     */
    public void setBusinessFlowBean(BusinessFlowBean businessFlowBean) {
        mBusinessFlowBean = businessFlowBean;
        Log.i("fyyy",new Gson().toJson(mBusinessFlowBean)+"----");
        if(approvalView != null){
            approvalView.setAddUse(mBusinessFlowBean.isCustomFlow());
        }

        if(approveCopyTo != null){
            approveCopyTo.setIsShowButton(mBusinessFlowBean.isCustomFlow());
            approveCopyTo.notifyDataSetChanged();
        }

    }

    /**
     * Returns the reason name last set by the preferences, the popup or a loaded route.
     */
    public String getUseCarName() {
        return mReasonName;
    }

    public String getUseCarId() {
        return mReasonId;
    }

    /**
     * A list item that carries only its section type. The ids 1 to 9 must match the layouts
     * registered in the constructor.
     */
    public static class FirstApplyMultiEntity implements MultiItemEntity {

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

        public FirstApplyMultiEntity(int itemType) {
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
     * 监听内容，每输入一次文本即进行一次回调
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    /**
     * 监听内容，每输入一次文本即进行一次回调
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
