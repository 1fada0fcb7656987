/*
 * Builds a home-screen notice dialog that shows a car owner's trip totals and rental fee from a
 * RouteTipBean. The caller passes the bean with setContentData before create. create fills each
 * TextView from the bean's data object, wires the continue button to OnClick.affirm and wires the
 * close button to dismiss.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.utils.StringUtils;

public class HomeNoticeDialog extends Dialog {

    public HomeNoticeDialog(Context context) {
        super(context);
    }

    public HomeNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HomeNoticeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    public static class Builder {

        private Context mContext;

        private OnClick mOnClick;

        private RouteTipBean mRouteTipBean;

        public Builder(Context context, OnClick mOnClick) {
            this.mContext = context;
            this.mOnClick = mOnClick;
        }

        /**
         * Must be called before create, which reads the bean and its data object with no null
         * checks.
         */
        public Builder setContentData(RouteTipBean routeTipBean) {
            mRouteTipBean = routeTipBean;
            return this;
        }

        public HomeNoticeDialog create() {

            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Final so the close listener below can capture and dismiss this instance.
            final HomeNoticeDialog homeNoticeDialog = new HomeNoticeDialog(mContext, R.style.ConventionDialogStyle);
            //获取布局
            View view = inflater.inflate(R.layout.gwycsdk_dialog_home_notice, null);

            TextView tvCarNum = view.findViewById(R.id.tv_car_num);//车牌号
            TextView tvGoNum = view.findViewById(R.id.tv_go_num);//累计出行次数
            TextView tvApproveNum = view.findViewById(R.id.tv_approve_num);//累计审核通过
            TextView tvAllMileage = view.findViewById(R.id.tv_all_mileage);//累计里程
            TextView tvApproveMileage = view.findViewById(R.id.tv_approve_mileage);//审核通过里程
            TextView tvUnitPrice = view.findViewById(R.id.tv_unit_price);//单价
            TextView tvUnit = view.findViewById(R.id.tv_unit);//租赁费单位
            TextView tvAllCost = view.findViewById(R.id.tv_all_cost);//出行合计费用
            ImageView ivGoOn = view.findViewById(R.id.iv_go_on);//继续出行按钮
            ImageView ivClose = view.findViewById(R.id.iv_close);//关闭按钮
            TextView tvPriceUnit = view.findViewById(R.id.tv_price_unit);//租赁费用单位

            // An empty or null plate number falls back to a greeting without the plate.
            if(TextUtils.isEmpty(mRouteTipBean.getData().getCarNumber())){
                tvCarNum.setText("亲爱的车主，您好");
            }else{
                tvCarNum.setText("亲爱的"+mRouteTipBean.getData().getCarNumber()+"的车主，您好");
            }
            // Counts and mileages are shown through String.valueOf of the getters, with no unit
            // formatting.
            tvGoNum.setText(String.valueOf(mRouteTipBean.getData().getRouteFrequency()));
            tvApproveNum.setText(String.valueOf(mRouteTipBean.getData().getApprovalFrequency()));
            tvAllMileage.setText(String.valueOf(mRouteTipBean.getData().getRouteMileage()));
            tvApproveMileage.setText(String.valueOf(mRouteTipBean.getData().getApprovalMileage()));
            tvUnitPrice.setText(String.valueOf(mRouteTipBean.getData().getRentalAvgFee()));
            tvUnit.setText(mRouteTipBean.getData().getRentalFeeUnitShow());
            /**
             * 租赁费合计金额达到1w显示单位万元
             */
            if(mRouteTipBean.getData().getRentalFee() >= 10000.0){
                tvPriceUnit.setText("租赁费合计（万元）");
                tvAllCost.setText(StringUtils.formatDecimal(mRouteTipBean.getData().getRentalFee()/10000.0));
            }else{
                tvAllCost.setText(String.valueOf(mRouteTipBean.getData().getRentalFee()));
            }

            ivGoOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // affirm does not dismiss the dialog; closing it after continuing is left to
                    // the caller.
                    mOnClick.affirm();
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      homeNoticeDialog.dismiss();
                }
            });

            homeNoticeDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            homeNoticeDialog.setContentView(view);

            return homeNoticeDialog;
        }

    }

    /**
     * Implemented by the caller to handle the continue button.
     */
    public interface OnClick {
        void affirm();
    }

}
