/*
 * Builds a summary view of car-use record counts with a link to the full record list, and hides
 * that view when every count is zero. request() fetches the totals through the injected
 * GwycHttpUtils. On success, showUseCarRecordData fills four count labels, sets the view's
 * visibility and records that choice in isShowUseCar for callers. Failed requests are ignored, so
 * the view keeps its earlier state.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.UseCarRecordBean;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UseCarRecordHelper {

    /**
     * Limits setContentViewVisibility to VISIBLE or GONE. The check is done by lint at source
     * level only, because the annotation is not kept at runtime.
     */
    @IntDef({View.VISIBLE,View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility{}

    private View contentView;
    private TextView tvTitle;

    private TextView tvApproveNum;
    private TextView tvRefuseNum;
    private TextView tvExpenseNum;
    private TextView tvFinishApplyForNum;

    /**
     * Stays false until a response arrives with at least one nonzero total.
     */
    private boolean isShowUseCar = false;

    private AppCompatActivity mActivity;

    private GwycHttpUtils mHttpUtils;


    public UseCarRecordHelper(AppCompatActivity activity, GwycHttpUtils httpUtils) {
        mActivity = activity;
        mHttpUtils = httpUtils;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_layout_use_car_record,null);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvApproveNum = contentView.findViewById(R.id.tv_approve_num);
        tvRefuseNum = contentView.findViewById(R.id.tv_approve_refuse_num);
        tvExpenseNum = contentView.findViewById(R.id.tv_expense_num);
        tvFinishApplyForNum = contentView.findViewById(R.id.tv_finish_apply_for_num);
        // Opens the full car rental list, unless the tap is a quick repeat click.
        contentView.findViewById(R.id.tv_use_car_more).setOnClickListener(v -> {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            ActivityLauncher.viewCarRentListActivity(mActivity);
        });
    }

    /**
     * The result only reaches the view through the success callback. Nothing happens on failure.
     */
    public void request() {
        if (mHttpUtils == null) {
            return;
        }
        mHttpUtils.getUseCarRecordData(new BaseObserver<UseCarRecordBean>() {
            @Override
            public void onSuccess(UseCarRecordBean useCarRecordBean) {
                showUseCarRecordData(useCarRecordBean);
            }

            @Override
            public void onFailure(String message, int errorCode, boolean success) {

            }
        });
    }

    private void showUseCarRecordData(UseCarRecordBean bean) {
        if (contentView == null) {
            return;
        }
        // The view is hidden only when all four totals are zero. For example, totals 0, 0, 0, 2
        // keep the view visible and set isShowUseCar to true.
        if (
                bean.getApprovalProcessingTotal() == 0 &&
                        bean.getApprovalRefuseTotal() == 0 &&
                        bean.getExpenseDoneTotal() == 0 &&
                        bean.getExpensePendingTotal() == 0

        ) {
            contentView.setVisibility(View.GONE);
            isShowUseCar = false;
        } else {
            contentView.setVisibility(View.VISIBLE);
            isShowUseCar = true;
        }
        // The labels are filled even when the view is hidden, so they are current if a caller
        // shows it again.
        tvApproveNum.setText(String.valueOf(bean.getApprovalProcessingTotal()));
        tvRefuseNum.setText(String.valueOf(bean.getApprovalRefuseTotal()));
        // The pending expense total goes to tvExpenseNum and the done total goes to
        // tvFinishApplyForNum. This is not the same order as the zero check above.
        tvExpenseNum.setText(String.valueOf(bean.getExpensePendingTotal()));
        tvFinishApplyForNum.setText(String.valueOf(bean.getExpenseDoneTotal()));
    }

    /**
     * Lets a caller override the visibility chosen by the last response. isShowUseCar is not
     * updated here.
     */
    public void setContentViewVisibility(@Visibility int visibility) {
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(visibility);
    }

    public View getContentView() {
        return contentView;
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public boolean isShowUseCar() {
        return isShowUseCar;
    }

    /**
     * Releases the injected network helper that request() uses.
     */
    public void destroy() {
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
        }
    }
}
