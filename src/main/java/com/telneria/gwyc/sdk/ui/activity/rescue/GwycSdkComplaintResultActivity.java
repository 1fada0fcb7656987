/*
 * Shows one rescue order's complaint. The order number from the launching intent goes to the
 * presenter, whose callbacks either fill four text views or show a toast. When no handling content
 * has come back, a fixed follow-up text stands in its place, so that row is never left empty after
 * a successful reply with data.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class GwycSdkComplaintResultActivity extends BaseMvpActivity<IComplaintPresenter> implements IComplaintView {


    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R2.id.tv_dispose_time)
    TextView tvDisposeTime;
    @BindView(R2.id.tv_complaint_dispose)
    TextView tvComplaintDispose;
    /**
     * Intent extra key under which callers pass the rescue order number.
     */
    public static final String RESCUE_NO = "rescue_no";

    private String rescueNo;


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_complaint_result;
    }

    @Override
    protected void configToolBar(View toolbar, TextView title) {
        title.setText("投诉详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // With no intent, nothing is requested and no dialog opens. A missing extra leaves
        // rescueNo null, and that null is still sent.
        if (intent != null) {
            rescueNo = intent.getStringExtra(RESCUE_NO);
            // The dialog is dismissed only by the two presenter callbacks. A missing token comes
            // back as a failure.
            showProgressDialog();
            mPresenter.getComplaint(rescueNo);
        }
    }


    @Override
    public void getComplaintSuccess(ComplaintBean complaintBean) {
        hideProgressDialog();

        // A null bean or null data only closes the dialog and leaves the views as the layout set
        // them.
        if (complaintBean != null && complaintBean.getData() != null) {
            tvTime.setText(complaintBean.getData().getTickeyDate());
            tvDisposeTime.setText(complaintBean.getData().getHandleDate());
            tvComplaint.setText(complaintBean.getData().getTickeyContent());
            // Null and empty handling content both select the fixed text.
            if (TextUtils.isEmpty(complaintBean.getData().getHandleContent())) {
                tvComplaintDispose.setText("您的投诉已收到，客服正抓紧跟进处理");
            }else {
                tvComplaintDispose.setText(complaintBean.getData().getHandleContent());
            }
        }
    }

    @Override
    public void getComplaintFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    protected IComplaintPresenter createPresenter() {
        return new ComplaintPresnter(this);
    }


}
