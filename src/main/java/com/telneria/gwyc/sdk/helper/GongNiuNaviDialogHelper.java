/*
 * Decides whether a trip's current or destination area falls outside its planned areas and, if so,
 * shows a non-cancelable confirm dialog. isShowDialog validates the inputs, stores them in fields
 * and computes two match flags; showDialog later reads those same fields to build its message, so
 * it depends on a prior successful isShowDialog call. Two areas match when the longer text
 * contains the shorter one, or, at equal length, when they are equal. The listener learns whether
 * the user canceled or chose to start or end navigation.
 */
package com.telneria.gwyc.sdk.helper;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.pelbetec.dialog.v3.CustomDialog;

/**
 * @description 公牛导航弹窗
 */
public class GongNiuNaviDialogHelper {
    /**
     * Host activity on which the dialog is shown.
     */
    private AppCompatActivity mActivity; //当前宿主Activity

    private String mCurArea;//当前位置区
    private String mRealEndArea;//实际目的地区
    private String mPlanStartArea;//计划开始区
    private String mPlanEndArea;//计划结束区
    private String mFormatStartAddress; //格式化的开始地
    private String mFormatEndAddress; //格式化的目的地
    private String mRealStartAddress;//实际开始地
    private String mRealEndAddress;//实际目的地
    private boolean isStart;//开始还是结束导航
    /**
     * Both flags start true and are only reassigned inside isShowDialog; in end mode only
     * isEndAreaSame is recomputed, so isStartAreaSame keeps its earlier value.
     */
    private boolean isStartAreaSame = true;
    private boolean isEndAreaSame = true;

    public GongNiuNaviDialogHelper(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * 是否可以显示弹窗
     *
     * @param isStart           区分开始还是结束导航
     * @param curArea           当前位置区
     * @param realEndProvince   实际目的地区
     * @param planProvince      计划开始区
     * @param planEndProvince   计划结束区
     * @param realStartAddress  实际开始地
     * @param realEndAddress    实际目的地
     * @param formatStartAddress 格式化的开始地
     * @param formatEndAddress   格式化的目的地
     */
    public boolean isShowDialog(boolean isStart, String curArea, String realEndProvince,
                                String planProvince, String planEndProvince,
                                String realStartAddress, String realEndAddress,
                                String formatStartAddress, String formatEndAddress) {

        LogUtils.dTag("公牛导航弹窗", String.format("当前区:curArea: %s,实际目的地区:realEndArea: %s, 计划开始区:" +
                        "planStartArea: %s, 计划结束区:planEndArea: %s, 实际开始地:realStartAddress: %s," +
                        " 实际目的地:realEndAddress: %s, 开始地址:formatStartAddress: %s," +
                        " 目的地地址:formatEndAddress: %s, ", curArea, realEndProvince, planProvince, planEndProvince,
                realStartAddress, realEndAddress,
                formatStartAddress, formatEndAddress));

        // If any of the four areas is null, empty or whitespace-only, this returns false before
        // any field is written, so the values from the previous call stay in place; the address
        // arguments are not checked.
        if (StringUtils.isTrimEmpty(curArea)
                || StringUtils.isTrimEmpty(realEndProvince)
                || StringUtils.isTrimEmpty(planProvince)
                || StringUtils.isTrimEmpty(planEndProvince)) {
            return false;
        }
        this.isStart = isStart;
        mCurArea = curArea;
        mRealEndArea = realEndProvince;
        mRealStartAddress = realStartAddress;
        mRealEndAddress = realEndAddress;
        mPlanStartArea = planProvince;
        mPlanEndArea = planEndProvince;
        mFormatStartAddress = formatStartAddress;
        mFormatEndAddress = formatEndAddress;
        if (isStart) {
            //当前地区和计划开始地区不一样
            if (curArea.length() != planProvince.length()) {
                if (curArea.length() > planProvince.length()) {
                    isStartAreaSame = curArea.contains(planProvince);
                } else {
                    isStartAreaSame = planProvince.contains(curArea);
                }
            } else {
                isStartAreaSame = StringUtils.equals(curArea, planProvince);
            }

            // The real destination area is checked against the planned end area by the same
            // containment rule.
            if (realEndProvince.length() != planEndProvince.length()) {
                if (realEndProvince.length() > planEndProvince.length()) {
                    isEndAreaSame = realEndProvince.contains(planEndProvince);
                } else {
                    isEndAreaSame = planEndProvince.contains(realEndProvince);
                }
            } else {
                isEndAreaSame = StringUtils.equals(realEndProvince, planEndProvince);
            }

            // True when either side mismatches; for example, a matching start and a mismatching
            // end gives !(true && false), so the dialog should be shown.
            return !(isStartAreaSame && isEndAreaSame);
        } else {
            //当前地区和计划结束地区不一样
            if (curArea.length() != planEndProvince.length()) {
                if (curArea.length() > planEndProvince.length()) {
                    isEndAreaSame = curArea.contains(planEndProvince);
                } else {
                    isEndAreaSame = planEndProvince.contains(curArea);
                }

            } else {
                isEndAreaSame = StringUtils.equals(curArea, planEndProvince);
            }

            // Shows the dialog only when the current area does not match the planned end.
            return !isEndAreaSame;
        }
    }

    public void showDialog(final OnGongNiuDialogListener listener) {
        // setCancelable(false) means back presses and outside taps do not close the dialog; only
        // the two buttons dismiss it.
        CustomDialog.show(mActivity, R.layout.gwycsdk_dialog_gongniu_navi, (dialog, dialogView) -> {
            if (dialog == null || dialogView == null) {
                return;
            }
            TextView tvContent = dialogView.findViewById(R.id.tv_content);
            TextView tvStartAddress = dialogView.findViewById(R.id.tv_address_start);
            TextView tvEndAddress = dialogView.findViewById(R.id.tv_address_end);
            TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);

            // The button label follows the mode stored by the last isShowDialog call.
            btnConfirm.setText((isStart ? "开始导航" : "结束导航"));
            SpanUtils contentUtils = SpanUtils.with(tvContent)
                    .append("您的");

            if (isStart) {
                // The wording is chosen by the area matches computed in isShowDialog.
                if (!isStartAreaSame &&
                        !isEndAreaSame) {
                    //既不是开始也不是目的地
                    contentUtils.append(String.format("当前位置（%s）", this.mRealStartAddress)).setForegroundColor(ColorUtils.getColor(R.color.color_3770eb))
                            .append("以及")
                            .append(String.format("目的地（%s）", this.mRealEndAddress)).setForegroundColor(ColorUtils.getColor(R.color.gwycsdk_color_faad14))
                            .append("均不在出行计划范围内，要继续出行吗？")
                            .create();
                } else {
                    // Reached only when at least one side matches, so exactly one of the two
                    // single-side messages applies; when both match, nothing is appended after the
                    // prefix.
                    if (!isStartAreaSame) {
                        //计划开始地
                        contentUtils.append(String.format("当前位置（%s）", this.mRealStartAddress)).setForegroundColor(ColorUtils.getColor(R.color.color_3770eb))
                                .append("不在出行计划范围，要继续出行吗？")
                                .create();
                    } else {
                        if (!isEndAreaSame) {
                            //计划目的地
                            contentUtils.append(String.format("目的地（%s）", this.mRealEndAddress)).setForegroundColor(ColorUtils.getColor(R.color.gwycsdk_color_faad14))
                                    .append("不在出行计划范围，要继续出行吗？")
                                    .create();
                        }
                    }
                }
            } else {
                // End mode shows the real destination address as the current position.
                contentUtils.append(String.format("当前位置（%s）", this.mRealEndAddress)).setForegroundColor(ColorUtils.getColor(R.color.color_3770eb))
                        .append("不在出行计划范围，要结束行程吗？")
                        .create();
            }


            // These labels show the planned areas, not the formatted addresses.
            tvStartAddress.setText(String.format("计划出发地：%s", this.mPlanStartArea));
            tvEndAddress.setText(String.format("计划目的地：%s", this.mPlanEndArea));
            // The listener is optional; the dialog is dismissed after the callback whether or not
            // one was given.
            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.doDismiss();

            });

            btnConfirm.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStarOrEndNavi();
                }
                dialog.doDismiss();
            });
        }).setCancelable(false);
    }

    /**
     * Callbacks for the two buttons: onCancel for cancel, onStarOrEndNavi for confirm.
     */
    public interface OnGongNiuDialogListener {
        void onCancel();

        void onStarOrEndNavi();
    }

    /**
     * 地址信息
     */
    public static class AddressInfo {
        public String area; //区域
        public String address; //地址
        public String formatAddress; //格式化地址
    }

}
