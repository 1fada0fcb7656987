/*
 * Shows the details of one task. init reads a task id and a use-reason id from the launching
 * Intent. requestNet asks TaskDetailPresenter for the details, and the presenter calls
 * showTaskDetailData to fill the ButterKnife-bound views. requestNet sends the taskId that init
 * stores, so init has to run before it. The title-bar back arrow closes the screen.
 */
package com.telneria.gwyc.sdk.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.StatusBarUtils;
import com.bumptech.glide.Glide;

public class GwycSdkTaskDetailsActivity extends BaseMvpActivity<TaskDetailPresenter> implements TaskDetailContract.View {

    /**
     * Intent extra keys: a caller starting this screen puts the task id and the use-reason id
     * under these names.
     */
    public static final String TASK_DETAIL_ID = "taskId";
    public static final String TASK_DETAIL_USE_REASON = "useReason";
    @BindView(R2.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @BindView(R2.id.titlebar_iv_back)
    ImageView titlebarIvBack;
    @BindView(R2.id.titlebar_rl)
    RelativeLayout titlebarRl;
    @BindView(R2.id.iv_use_reason)
    ImageView ivUseReason;
    @BindView(R2.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R2.id.tv_main_company)
    TextView tvMainCompany;
    @BindView(R2.id.tv_driver)
    TextView tvDriver;
    @BindView(R2.id.tv_call_name)
    TextView tvCallName;
    @BindView(R2.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R2.id.tv_passenger_phone)
    TextView tvPassengerPhone;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R2.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R2.id.iv_car_photo)
    ImageView ivCarPhoto;
    @BindView(R2.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R2.id.tv_car_type_name)
    TextView tvCarTypeName;
    @BindView(R2.id.tv_mileage_type)
    TextView tvMileageType;
    @BindView(R2.id.tv_drive_mileage)
    TextView tvDriveMileage;
    @BindView(R2.id.tv_remark_content)
    TextView tvRemarkContent;
    @BindView(R2.id.tv_use_explain)
    TextView tvUseExplain;


    /**
     * Both come from the Intent extras and are null when the extra is absent; reasonId only
     * chooses the reason icon.
     */
    private String taskId, reasonId;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_task_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtils.getInstance().setStatus(this, false);
        Intent intent = getIntent();
        taskId = intent.getStringExtra(TASK_DETAIL_ID);
        reasonId = intent.getStringExtra(TASK_DETAIL_USE_REASON);
    }

    @OnClick({R2.id.titlebar_iv_back})
    public void onClick(View view) {
        int id = view.getId();
        // Only the back arrow is wired to this handler, so any other id does nothing.
        if (id == R.id.titlebar_iv_back) {
            finish();
        }
    }

    @Override
    public void showTaskDetailData(TaskDetailBean taskDetailBean) {
        // Nothing is drawn unless both the bean and its task detail exist; otherwise the screen
        // keeps its layout defaults.
        if (taskDetailBean != null && taskDetailBean.getTaskDetail() != null) {
            TaskDetailBean.TaskDetail taskDetail = taskDetailBean.getTaskDetail();
            // carInfo may be null here; it is only dereferenced inside the null check further
            // down.
            TaskDetailBean.CarInfo carInfo = taskDetailBean.getCarInfo();
            tvProjectName.setText(taskDetail.getName());
            tvMainCompany.setText(taskDetail.getBusCompanyName());
            tvDriver.setText(taskDetail.getDriverStaffName());
            tvCallName.setText(taskDetail.getCallStaffName());
            tvPassengerName.setText(taskDetail.getPassengerName());
            tvPassengerPhone.setText(taskDetail.getPassengerMobile());
            // Start and end are joined with a full-width tilde; for example "08:00" and "18:00"
            // become "08:00～18:00".
            tvTime.setText(taskDetail.getStartTime() + "～" + taskDetail.getEndTime());
            tvStartAddress.setText(taskDetail.getStartAddress());
            tvEndAddress.setText(taskDetail.getEndAddress());
            tvUseExplain.setText(taskDetail.getUseInfo());
            DataRouteInfo.DataBean.RouteApplyBean routeApplyBean = taskDetailBean.getRouteApply();
            // The car photo comes from the route apply's carPic. An empty or null URL falls back
            // to the bundled default car image, and with no route apply the image view is left as
            // it was.
            if (null != routeApplyBean) {
                Glide.with(this)
                        .load(TextUtils.isEmpty(routeApplyBean.getCarPic()) ? R.mipmap.gwycsdk_bg_rentcar_car_default : routeApplyBean.getCarPic())
                        .into(ivCarPhoto);
            }
            // Car number and brand stay unchanged when the response carries no car info.
            if (null != taskDetailBean.getCarInfo()) {
                tvCarNum.setText(carInfo.getCarNumber());
                tvCarTypeName.setText(carInfo.getCarBrand());
            }
            // Maps the reason id to an icon: ids 8, 9, 10, 12 and 13 each pick their own drawable,
            // and any other non-empty id falls back to icon 5. For example "11" shows
            // gwycsdk_icon_use_car_5. An empty or missing id leaves the image untouched.
            if (!TextUtils.isEmpty(reasonId)) {
                if ("8".equals(reasonId)) {
                    Glide.with(this).load(R.drawable.gwycsdk_icon_use_car_1).into(ivUseReason);
                } else if ("9".equals(reasonId)) {
                    Glide.with(this).load(R.drawable.gwycsdk_icon_use_car_4).into(ivUseReason);
                } else if ("10".equals(reasonId)) {
                    Glide.with(this).load(R.drawable.gwycsdk_icon_use_car_2).into(ivUseReason);
                } else if ("12".equals(reasonId)) {
                    Glide.with(this).load(R.drawable.gwycsdk_icon_use_car_6).into(ivUseReason);
                } else if ("13".equals(reasonId)) {
                    Glide.with(this).load(R.drawable.gwycsdk_icon_use_car_3).into(ivUseReason);
                } else {
                    Glide.with(this).load(R.drawable.gwycsdk_icon_use_car_5).into(ivUseReason);
                }
            }
            //备注
            tvRemarkContent.setText(taskDetail.getRemark());
            // The expected mileage string is shown as is, with no units or formatting added.
            tvDriveMileage.setText(taskDetail.getExpectPredis());
        }
    }

    @Override
    protected void requestNet() {
        // Sends the taskId stored by init; a missing extra means a null id is passed through
        // unchanged.
        mPresenter.getTaskDetailInfo(taskId);
    }

    @Override
    protected TaskDetailPresenter createPresenter() {
        // Supplies the presenter whose getTaskDetailInfo method requestNet calls.
        return new TaskDetailPresenter();
    }

    @Override
    public void showError(String errorMsg, boolean showUi, String invokeId) {

    }
}
