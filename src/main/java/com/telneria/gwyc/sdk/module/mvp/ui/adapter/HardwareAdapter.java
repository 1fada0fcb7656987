/*
 * Binds each trip record to a row: the text fields first, then a purpose icon, then a status tag
 * and seven action rows. Which action rows show depends on the apply status and, only when that
 * status is "2", on the expense status. Each bind first hides every action row, greys their labels
 * and hides the status row, so a recycled row never keeps another trip's state. After the status
 * branches run, the last visible action row in array order gets the highlight colour. The order of
 * the two arrays therefore decides which action is emphasised.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 硬件行程列表 Adapter
 */
public class HardwareAdapter extends CarBaseQuickAdapter<TaskBean.TaskList> {

    /**
     * Fixes the row layout to the hardware route item; the list passed in becomes the adapter's
     * backing data.
     */
    public HardwareAdapter(List<TaskBean.TaskList> data) {
        super(R.layout.gwycsdk_item_hardware_route, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskBean.TaskList item) {
        // Start and end times are joined with "~" exactly as stored, with no formatting, and
        // mileage is the raw runRoad string.
        holder.setText(R.id.tv_car_num, item.getCarPlate())
                .setText(R.id.tv_start_address, item.getStartAddress())
                .setText(R.id.tv_end_address, item.getEndAddress())
                .setText(R.id.tv_time, item.getStartTime() + "~" + item.getEndTime())
                .setText(R.id.tv_mileage, item.getRunRoad());

        // 用车事由图标
        ImageView ivReason = holder.getView(R.id.iv_use_reason);
        // A null or empty purpose id hides the icon. Otherwise the icon is made visible first and
        // each listed id loads its own drawable through Glide. Any other id reaches the last
        // branch, which hides the icon again.
        if (TextUtils.isEmpty(item.getCarPurposeId())) {
            ivReason.setVisibility(View.GONE);
        } else {
            ivReason.setVisibility(View.VISIBLE);
            if ("8".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_1).into(ivReason);
            } else if ("9".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_4).into(ivReason);
            } else if ("10".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_2).into(ivReason);
            } else if ("12".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_6).into(ivReason);
            } else if ("13".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_3).into(ivReason);
            } else if ("14".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_5).into(ivReason);
            } else {
                ivReason.setVisibility(View.GONE);
            }
        }

        // 初始化
        LinearLayout llStatus = holder.getView(R.id.ll_status);
        // Reset before branching: the holder may be recycled from another trip, and the branches
        // below only switch views on, so anything not reset here would carry over.
        llStatus.setVisibility(View.GONE);
        TextView tvApply = holder.getView(R.id.tv_approve_status);
        RelativeLayout rlRouteXcbw = holder.getView(R.id.rl_route_xcbw);
        TextView tvRouteXcbw = holder.getView(R.id.tv_xcbw);
        RelativeLayout rlRouteBxbx = holder.getView(R.id.rl_route_bxbx);
        TextView tvRouteBxbx = holder.getView(R.id.tv_bxbx);
        RelativeLayout rlRouteQbx = holder.getView(R.id.rl_route_qbx);
        TextView tvRouteQbx = holder.getView(R.id.tv_qbx);
        RelativeLayout rlRouteCxsq = holder.getView(R.id.rl_route_cxsq);
        TextView tvRouteCxsq = holder.getView(R.id.tv_cxsq);
        RelativeLayout rlRouteCxbx = holder.getView(R.id.rl_route_cxbx);
        TextView tvRouteCxbx = holder.getView(R.id.tv_cxbx);
        RelativeLayout rlRouteQxsq = holder.getView(R.id.rl_route_qxsq);
        TextView tvRouteQxsq = holder.getView(R.id.tv_qxsq);
        RelativeLayout rlQxbx = holder.getView(R.id.rl_route_qxbx);
        TextView tvQxbx = holder.getView(R.id.tv_qxbx);

        // The two arrays are index-aligned, so row i goes with label i. The highlight loop at the
        // end scans them from the back, so reordering either array changes which action is
        // emphasised.
        TextView[] statusTexts = {tvRouteXcbw, tvRouteBxbx, tvRouteQbx, tvRouteCxsq, tvRouteCxbx, tvRouteQxsq, tvQxbx};
        RelativeLayout[] statusLo = {rlRouteXcbw, rlRouteBxbx, rlRouteQbx, rlRouteCxsq, rlRouteCxbx, rlRouteQxsq, rlQxbx};
        // The bound 7 equals the array length; adding a row means changing both arrays and this
        // bound.
        for (int i = 0 ; i < 7 ; i++) {
            statusLo[i].setVisibility(View.GONE);
            statusTexts[i].setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
        }

        // 行程申请状态展示
        if ("0".equals(item.getApplyStatus())) {
            // Apply statuses "0" and "1" show the same two actions, indices 5 and 0. The closing
            // loop reaches index 5 first and highlights it.
            tvApply.setText("待审批");
            tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
            tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_blue);
            rlRouteQxsq.setVisibility(View.VISIBLE);
            rlRouteXcbw.setVisibility(View.VISIBLE);
            llStatus.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getApplyStatus())) {
            tvApply.setText("审批中");
            tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
            tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_green);
            rlRouteQxsq.setVisibility(View.VISIBLE);
            rlRouteXcbw.setVisibility(View.VISIBLE);
            llStatus.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getApplyStatus())) {
            // 审批通过时按报销状态展示
        } else if ("3".equals(item.getApplyStatus())) {
            // Status "3" shows only the row at index 3, which therefore becomes the highlighted
            // one.
            tvApply.setText("审批拒绝");
            tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
            tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_red);
            rlRouteCxsq.setVisibility(View.VISIBLE);
            llStatus.setVisibility(View.VISIBLE);
        } else {
            // Any value other than "0" to "3", null included, lands here and is shown as revoked.
            // It gets the same single action row as a refusal.
            tvApply.setText("已撤销");
            tvApply.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_a6a6a6));
            tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
            rlRouteCxsq.setVisibility(View.VISIBLE);
            llStatus.setVisibility(View.VISIBLE);
        }

        // 报销状态展示
        if ("2".equals(item.getApplyStatus())) {
            // Expense status "0" counts only when the route status is also "4". Expense "0" with
            // any other route status matches no branch, and so does any unlisted expense value. In
            // those cases every action row and the status row stay hidden from the reset, and
            // nothing is highlighted.
            if ("0".equals(item.getExpenseStatus()) && "4".equals(item.getRouteStatus())) {
                tvApply.setText("待报销");
                tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_blue);
                rlRouteBxbx.setVisibility(View.VISIBLE);
                rlRouteQbx.setVisibility(View.VISIBLE);
                llStatus.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.getExpenseStatus()) || "2".equals(item.getExpenseStatus())) {
                // Statuses "1" and "2" differ only in label and colour. Both show just the last
                // row, index 6, which is then highlighted.
                if ("1".equals(item.getExpenseStatus())) {
                    tvApply.setText("报销待报销");
                    tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                    tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_blue);
                } else if ("2".equals(item.getExpenseStatus())) {
                    tvApply.setText("报销审批中");
                    tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                    tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_green);
                }
                rlQxbx.setVisibility(View.VISIBLE);
                llStatus.setVisibility(View.VISIBLE);
            } else if ("3".equals(item.getExpenseStatus()) || "4".equals(item.getExpenseStatus()) || "6".equals(item.getExpenseStatus())) {
                // Statuses "3", "4" and "6" differ only in label and colours, and all show the
                // rows at indices 1, 4 and 0. Scanning backward, index 4 is found first and
                // highlighted.
                if ("3".equals(item.getExpenseStatus())) {
                    tvApply.setText("报销拒绝");
                    tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                    tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_red);
                } else if ("4".equals(item.getExpenseStatus())) {
                    tvApply.setText("报销撤销");
                    tvApply.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_a6a6a6));
                    tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
                } else if ("6".equals(item.getExpenseStatus())) {
                    tvApply.setText("报销失败");
                    tvApply.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_a6a6a6));
                    tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
                }
                rlRouteBxbx.setVisibility(View.VISIBLE);
                rlRouteCxbx.setVisibility(View.VISIBLE);
                rlRouteXcbw.setVisibility(View.VISIBLE);
                llStatus.setVisibility(View.VISIBLE);
            } else if ("5".equals(item.getExpenseStatus())) {
                // Status "5" shows only the index 0 row, with a grey label on a grey tag.
                tvApply.setText("已报销");
                tvApply.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_a6a6a6));
                tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
                rlRouteXcbw.setVisibility(View.VISIBLE);
                llStatus.setVisibility(View.VISIBLE);
            } else if ("7".equals(item.getExpenseStatus()) || "8".equals(item.getExpenseStatus()) || "9".equals(item.getExpenseStatus()) || "10".equals(item.getExpenseStatus())) {
                // Statuses "7" to "10" share the index 0 row and a white-on-blue tag. The colour
                // and background are set once after the label is chosen.
                rlRouteXcbw.setVisibility(View.VISIBLE);
                llStatus.setVisibility(View.VISIBLE);
                if ("7".equals(item.getExpenseStatus())) {
                    tvApply.setText("发放中");
                } else if ("8".equals(item.getExpenseStatus())) {
                    tvApply.setText("发放完成");
                } else if ("9".equals(item.getExpenseStatus())) {
                    tvApply.setText("发放失败");
                } else if ("10".equals(item.getExpenseStatus())) {
                    tvApply.setText("无需报销");
                }
                tvApply.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                tvApply.setBackgroundResource(R.drawable.gwycsdk_icon_sign_blue);
            }
        }

        // 高亮最后一个可见的操作按钮
        for (int i = statusLo.length - 1; i >= 0 ; i--) {
            // The first visible row found from the end is the last in array order, and the break
            // keeps the blue colour to that one label. If no row is visible, every label stays
            // grey from the reset.
            if (statusLo[i].getVisibility() == View.VISIBLE) {
                statusTexts[i].setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3770eb));
                break;
            }
        }
    }
}
