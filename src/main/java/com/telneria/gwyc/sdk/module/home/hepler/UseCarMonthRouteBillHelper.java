/*
 * Builds the monthly trip bill header, showing trip mileage, approved mileage and a reimbursement
 * cost that stays masked until the eye icon is tapped. request fetches a MileageInfoBean through
 * the GwycHttpUtils passed in and fills the labels. Both the toggle and the fill step read
 * isShowRoute and the stored bean, so the cost follows the eye state whichever runs last. destroy
 * calls destroy on that same helper.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.MileageInfoBean;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.bumptech.glide.Glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 用车月度行程账单

public class UseCarMonthRouteBillHelper {

    private AppCompatActivity mActivity;
    private GwycHttpUtils mHttpUtils;

    private View contentView;
    private boolean isShowRoute = false;
    private TextView tvTitle;
    private TextView tvTripMileage;
    private TextView tvApproveMileage;
    private TextView tvApplyForCost;
    /**
     * Holds the last successful response. It stays null until request succeeds, which is why the
     * toggle checks it before reading the cost.
     */
    private MileageInfoBean mMileageInfoBean;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    public UseCarMonthRouteBillHelper(AppCompatActivity mActivity, GwycHttpUtils httpUtils) {
        this.mActivity = mActivity;
        this.mHttpUtils = httpUtils;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_header_car_month_route_bill, null);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvTripMileage = (TextView) contentView.findViewById(R.id.tv_trip_all_mileage);
        tvApproveMileage = (TextView) contentView.findViewById(R.id.tv_approve_mileage);
        tvApplyForCost = (TextView) contentView.findViewById(R.id.tv_apply_for_cost);
        ImageView ivIsOpen = (ImageView) contentView.findViewById(R.id.iv_is_open);
        TextView tvAllRoute = (TextView) contentView.findViewById(R.id.tv_All_route);

        Glide.with(mActivity).load(isShowRoute ? R.drawable.gwycsdk_icon_use_car_open_eye : R.drawable.gwycsdk_icon_use_car_close_eye).into(ivIsOpen);
        // The all-routes link is visible only while the bill is unmasked.
        tvAllRoute.setVisibility(isShowRoute ? View.VISIBLE : View.GONE);
        // 隐藏、显示行程账单
        ivIsOpen.setOnClickListener(v -> {
            isShowRoute = !isShowRoute;
            Glide.with(mActivity).load(isShowRoute ? R.drawable.gwycsdk_icon_use_car_open_eye : R.drawable.gwycsdk_icon_use_car_close_eye).into(ivIsOpen);
            tvAllRoute.setVisibility(isShowRoute ? View.VISIBLE : View.GONE);
            // Before any data arrives, or while masked, the cost reads "****". After a response,
            // unmasking shows the bean's assembled cost string.
            tvApplyForCost.setText(isShowRoute && mMileageInfoBean != null ? mMileageInfoBean.getAssembleExpensesCost() : "****");
        });
    }

    public void request(){
        // mHttpUtils is dereferenced without a check, so the constructor must receive a non-null
        // helper.
        mHttpUtils.getRouteBillData(new BaseObserver<MileageInfoBean>() {
            @Override
            public void onSuccess(MileageInfoBean data) {
                showRouteBillData(data);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode, boolean isNetWorkError) {

            }
        });
    }

    private void showRouteBillData(MileageInfoBean bean) {
        // 报销数据
        mMileageInfoBean = bean;
        // Both mileage figures are shown whatever the eye state is; only the cost is masked.
        tvTripMileage.setText(mMileageInfoBean.getAssembleRouteMileage());
        tvApproveMileage.setText(mMileageInfoBean.getAssembleApprovalMileage());
        tvApplyForCost.setText(isShowRoute ? mMileageInfoBean.getAssembleExpensesCost() : "****");
    }

    public void setContentViewVisibility(@Visibility int visibility) {
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(visibility);
    }

    // 设置Title
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Destroys the helper the caller passed into the constructor, not one created by this class.
     */
    public void destroy() {
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
        }
    }

}
