/*
 * Shows one car rental request and lets the user pick approvers and copy-to recipients. initData
 * reads the logged-in company and user and sets up the two approval widgets with request codes 113
 * and 114 and a limit of 20. It then asks the presenter to query the rental named by the
 * "detail_id" extra. Staff picker results come back through onActivityResult, matched on those
 * request codes. A location result (result code PURPOSE) is written into location_list at the
 * index carried by the request code. The presenter answers through the IApplyForNoCarView
 * callbacks, of which only a few act here: storing reasons, hiding progress and showing tips.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.adapter.ChooseLocationAdapter;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForNoCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForNoCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForNoCarView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.maning.calendarlibrary.entity.UnSelectTime;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarRentDetailActivity extends BaseMvpActivity<IApplyForNoCarPresenter> implements IApplyForNoCarView, ViewPager.OnPageChangeListener, OnCalendarRangeChooseListener, TextWatcher {
    /**
     * Used as the signType when an approver result carries no "signType" extra.
     */
    public static final int RECORD_SITE_TYPE = 1; //（审批 抄送）（发起人 常量）固定值，前端写死
    /**
     * Used as the recordSite when an approver result carries no "recordSite" extra.
     */
    public static final int RECORD_SITE_NUM = -1;     //（审批 抄送）（无固定标识）固定值，前端写死


    /**
     * Request code given to the approval view for its staff picker; onActivityResult matches the
     * returned request code against it.
     */
    public static final int FIRST_APPLY_ON_CAR_APPROVE = 113;
    /**
     * Request code given to the copy-to view; its result replaces choseCopyTolList.
     */
    public static final int FIRST_APPLY_ON_CAR_COPY_TO = 114;

    /**
     * Compared against the result code, not the request code, because for location picks the
     * request code carries the list index instead.
     */
    public static final int PURPOSE = 99; // 选择地点返回值

    private String mReasonId;
    private String mReasonName;
    private UseCarReasonBean use_car_reasons; // 用车原因

    private ChooseLocationAdapter location_adapter;

    /**
     * Indexed by page position in onPageSelected; the selected page's "applyType" string becomes
     * applyType.
     */
    private JSONArray car_array;

    private String comId;
    private String userId;
    private int current;
    /**
     * Held weakly, so this reference alone does not keep the copy-to view alive.
     */
    private WeakReference<ApprovalUserView> approveCopyToForResult = null;

    private boolean isStart;
    /**
     * Each entry is a map; a location result sets its "name" and "selectedPoi" keys, and the
     * adapter is then given the whole list again.
     */
    private ArrayList<HashMap<String, Object>> location_list = new ArrayList<>();


    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();
    private List<String> listAllDay = new ArrayList<>();
    /* 特殊时段选择集合数据源 */
    private Map<String, List<UnSelectTime.TimeDay>> listTimeDay = new HashMap<>();


    String start = "";
    String end = "";

    @BindView(R2.id.detail_title)
    TextView detail_title;
    @BindView(R2.id.detail_type)
    TextView detail_type;
    @BindView(R2.id.detail_times)
    TextView detail_times;
    @BindView(R2.id.detail_carnum)
    TextView detail_carnum;
    @BindView(R2.id.detail_price)
    TextView detail_price;
    @BindView(R2.id.detail_reason)
    TextView detail_reason;
    @BindView(R2.id.detail_desc)
    TextView detail_desc;
    @BindView(R2.id.detail_check_route)
    TextView detail_check_route;
    @BindView(R2.id.detail_routeinfo)
    TextView detail_routeinfo;

    @BindView(R2.id.approval_view)
    ApprovalView approval_view;
    @BindView(R2.id.approval_copy_to)
    ApprovalUserView approval_copy_to;
    /**
     * Id of the rental record, read from the "detail_id" intent extra in initData and passed to
     * queryRentCar.
     */
    private String detail_id="";

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_car_rent_detail;
    }

    @Override
    protected void configToolBar(View toolbar, TextView title) {
        title.setText(R.string.use_car_apply_for);
    }

    @Override
    protected IApplyForNoCarPresenter createPresenter() {
        return new ApplyForNoCarPresenter(this);
    }

    /**
     * Stays empty until a page is selected and its "applyType" is read.
     */
    private String applyType = "";

    /**
     * Passed to setStaffs when copy-to recipients come back, controlling whether that list can
     * still be edited.
     */
    private boolean isApprovalEdit = true; // 审批流信息是否可编辑


    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Expects a logged-in user, because the result of getUserInfo() is dereferenced directly.
        comId = UserHelper.getInstance().getLoginComId();
        userId = UserHelper.getInstance().getUserInfo().getId();
        // Calendar settings: today tip shown, two months, and a fixed colour behind the range's
        // start and end days.
        MNCalendarVerticalConfig build = MNCalendarVerticalConfig.getDefultBuilder().setShowTodayTip(true).build();
        build.setMnCalendar_countMonth(2);
        build.setMnCalendar_colorStartAndEndBg(ColorTransformUtils.getColor(R.color.gwycsdk_color_667bc2));
        approval_view.setRequestCode(FIRST_APPLY_ON_CAR_APPROVE);
        approval_view.setLimitSize(20);
        approval_view.setShowArrow(true);
        approval_view.setTitleText("选择审批人员");
        approval_copy_to.setLimitSize(20);
        approval_copy_to.setLimit(false);
        approval_copy_to.setTitle("选择抄送人员");
        approval_copy_to.setRequestCode(FIRST_APPLY_ON_CAR_COPY_TO);
        // choseCopyTolList is declared below but is already an empty list here, because field
        // initialisers run when the activity is constructed, before initData.
        approval_copy_to.setStaffs(choseCopyTolList, true);
        approveCopyToForResult = new WeakReference<>(approval_copy_to);


        location_adapter = new ChooseLocationAdapter(location_list, this);
        detail_id = getIntent().getStringExtra("detail_id");
        // The result arrives later through queryRentCarsSuc or queryRentCarsFail.
        mPresenter.queryRentCar(detail_id);
    }

    /**
     * Replaced as a whole by each picker result rather than merged with earlier choices.
     */
    private List<StaffEntity> choseApprovalList = new ArrayList<>();
    private List<StaffEntity> choseCopyTolList = new ArrayList<>();//抄送人

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FIRST_APPLY_ON_CAR_APPROVE: { //选择审批人员
                    // Unchecked cast of the serializable "result_data" extra to a staff list.
                    choseApprovalList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    // Example: if the picker returns neither extra, setAddData receives recordSite
                    // -1 and signType 1.
                    int recordSite = data.getIntExtra("recordSite", RECORD_SITE_NUM);
                    int signType = data.getIntExtra("signType", RECORD_SITE_TYPE);
                    approval_view.setAddData(choseApprovalList, recordSite, signType);
                }
                break;

                case FIRST_APPLY_ON_CAR_COPY_TO: {  //选择抄送人员
                    choseCopyTolList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    approval_copy_to.setStaffs(choseCopyTolList, isApprovalEdit);
                }
                break;
            }
        } else if (resultCode == PURPOSE) {
            // 选中的地点写回对应位置的列表项
            try{
                Poi selectedPoi = data.getParcelableExtra("selectedPoi");
                // An out-of-range index or a missing Poi throws before any put, so the catch below
                // logs the error and the list is left unchanged.
                HashMap<String, Object> itemMap = location_list.get(requestCode);
                itemMap.put("name", selectedPoi.getName());
                itemMap.put("selectedPoi", selectedPoi);
                // The map was already changed in place; set stores the same object, and setData
                // pushes the list to the adapter.
                location_list.set(requestCode, itemMap);
                location_adapter.setData(location_list);
            }catch (Exception e){
                Log.e("Exception", e.getMessage());
            }
        }
    }

    @OnClick({})
    public void onClick(View view) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("onPageSelected", position+"123");
        try {
            // If car_array is null or the entry lacks "applyType", the exception is swallowed and
            // applyType keeps its previous value.
            applyType = car_array.getJSONObject(position).getString("applyType");
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void getCarsSuc(CarBean car) {
    }

    @Override
    public void getCarsFail(String err) {

    }

    @Override
    public void queryRentCarsSuc(CarRentOrderBean car) {

    }

    @Override
    public void queryRentCarsFail(String err) {
        Log.e("queryRentCarsFail", "queryRentCarsFail");
    }

    @Override
    public void applyRentCarsSuc(JSONObject object) {
        // Success only hides the progress dialog; the failure path shows the error text as a tip
        // instead.
        hideProgressDialog();
    }

    @Override
    public void applyRentCarsFail(String err) {
        TipUtils.showTip(this, err);
    }

    @Override
    public void getApplyForInfoSuccess(ApplyForUseCarBean applyForUseCarBean) {

    }

    @Override
    public void getApplyForInfoFailure(String msg) {

    }

    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean res) {
        // Keeps the fetched use-car reasons on the activity.
        use_car_reasons = res;

    }

    @Override
    public void getCarUseReasonFailure(String msg) {

    }

    @Override
    public void onRangeDate(boolean longRange, Date date) {


    }

    @Override
    public void onRangeDateFail(String error) {
        // A rejected calendar range is reported to the user as a tip with the error text.
        TipUtils.showTip(this, error);
    }



    @Override
    public void getCarApplySuccess() {

    }

    @Override
    public void getCarApplyFailure(String msg) {

    }

    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean) {

    }

    @Override
    public void getBusinessFlowFailure(String msg) {

    }

}
