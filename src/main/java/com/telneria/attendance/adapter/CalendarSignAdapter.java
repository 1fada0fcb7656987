/*
 * Binds each sign-in record of a day to one list row under the calendar. It picks the texts,
 * badges and buttons from the record's shift flag, whether the sign-in was inside the allowed
 * area, and its status code. convert sends records into late, leaveEarly or noDaka, which share
 * two checks, isExitKaoQing and isBeforeDay: the update button appears only for today's rows with
 * no later row already signed. Clicks on the three child buttons come back to onItemChildClick,
 * which opens the apply dialog, a confirm dialog that calls updateDaka on the host activity, or
 * the detail dialog.
 */
package com.telneria.attendance.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telneria.attendance.R;
import com.telneria.attendance.activity.CalendarLayoutActivityLib;
import com.telneria.attendance.bean.AssessmentRecord;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.dialog.ApplyDialog;
import com.telneria.attendance.dialog.DakaDetailDialog;
import com.telneria.commonHrm.utils.ScreenUtils;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.commonHrm.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 日历下面的打卡记录适配器
 */
public class CalendarSignAdapter extends BaseQuickAdapter<AssessmentRecord.AssessmentRecordData.SignRecordInfosBean, BaseViewHolder> implements OnItemChildClickListener {

    /**
     * Registers the adapter as its own child-click listener, plus the ids of the update, detail
     * and apply buttons; only views whose ids are added here reach onItemChildClick.
     */
    public CalendarSignAdapter(List<AssessmentRecord.AssessmentRecordData.SignRecordInfosBean> data) {
        super(R.layout.calendarlayout_item_sign_lib, data);
        setOnItemChildClickListener(this);
        addChildClickViewIds(R.id.tv_calendar_item_attendance_updateCard);
        addChildClickViewIds(R.id.tv_calendar_item_attendance_detail);
        addChildClickViewIds(R.id.tv_calendar_item_attendance_submit);
    }

    /**
     * Builds one row. The shift flag isWhite is read first: 0 takes the status-based branches
     * below, and any other value shows a normal holiday-shift sign-in with time, address and
     * detail button.
     */
    @Override
    protected void convert(BaseViewHolder helper, AssessmentRecord.AssessmentRecordData.SignRecordInfosBean sign) {
        // Type codes other than "1" and "2" leave the type label as it is.
        if ("1".equals(sign.getAssessmentType())) {
            helper.setText(R.id.tv_calendar_item_attendance_type, "上班");
        } else if ("2".equals(sign.getAssessmentType())) {
            helper.setText(R.id.tv_calendar_item_attendance_type, "下班");
        }
        if (sign.getIsWhite() == 0) {
            // Status "6" goes to noDaka before the range flag is read, so it is handled the same
            // whether or not the sign-in was in range.
            if ("6".equals(sign.getAssessmentStatus())) {
                noDaka(helper);
            } else {
                // 普通班次:工作日的应出勤，没有打卡记录的状态为漏打卡或者缺卡，还得考虑是未到时间的情况
                if (sign.getIsSignScope() == 0) {
                    // 判断超出考勤范围才需要考核状态:（是否在签到范围内：0.否1.是）
                    if ("0".equals(sign.getAssessmentStatus())) {
                        noDaka(helper);
                    } else {
                        // 有打卡记录，显示超出范围标记
                        helper.setText(R.id.tv_calendar_item_attendance_time, "打卡时间 " + CalendarUtils.getDateToString(sign.getSignTime(), "HH:mm"));
                        helper.setText(R.id.tv_calendar_item_attendance_address, StringUtils.getNotNull(sign.getSignAddress()));
                        // On this out-of-range path the out-of-range badge is shown for every
                        // status except "0".
                        helper.getView(R.id.tv_calendar_item_attendance_state_over).setVisibility(View.VISIBLE);
                        if ("2".equals(sign.getAssessmentStatus())) {
                            // 异常状态都考虑是否可以补卡或者申请调休事假
                            late(helper);
                        } else if ("3".equals(sign.getAssessmentStatus())) {
                            leaveEarly(helper);
                        } else if ("1".equals(sign.getAssessmentStatus())) {
                            // 正常
                            helper.getView(R.id.tv_calendar_item_attendance_state_normal).setVisibility(View.GONE);
                            // Out of range with status "1", both the normal circle and the
                            // exception badge stay hidden. The update button appears only for
                            // today's row with no later signed row: the first of two rows dated
                            // today, whose second has signTime 0, gets it.
                            if (!isExitKaoQing(helper.getAdapterPosition()) && !isBeforeDay(helper.getAdapterPosition())) {
                                helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.VISIBLE);
                            }
                            helper.getView(R.id.tv_calendar_item_attendance_submit).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_calendar_item_attendance_state_except).setVisibility(View.GONE);
                        } else if ("5".equals(sign.getAssessmentStatus())) {
                            // 早退样式，状态文字改为补卡
                            leaveEarly(helper);
                            // Overrides the 早退 text that leaveEarly just set, so status "5" keeps
                            // the early-leave layout but reads 补卡; the two calls must stay in this
                            // order.
                            helper.setText(R.id.tv_calendar_item_attendance_state_except, "补卡");
                        }
                    }
                } else if (sign.getIsSignScope() == 1) {// 在考勤范围内，根据状态来确定显示
                    if ("0".equals(sign.getAssessmentStatus())) {
                        noDaka(helper);
                    } else {
                        //显示 打卡时间 - 地址，隐藏超出范围标记
                        helper.getView(R.id.tv_calendar_item_attendance_state_over).setVisibility(View.GONE);
                        //添加打卡时间
                        helper.setText(R.id.tv_calendar_item_attendance_time, "打卡时间 " + CalendarUtils.getDateToString(sign.getSignTime(), "HH:mm"));
                        //显示打卡详情按钮
                        helper.getView(R.id.tv_calendar_item_attendance_detail).setVisibility(View.VISIBLE);
                        //添加详细地址
                        helper.setText(R.id.tv_calendar_item_attendance_address, StringUtils.getNotNull(sign.getSignAddress()));
                        // In range, status "1" shows the normal circle, while the out-of-range
                        // branch hides it for the same status.
                        if ("1".equals(sign.getAssessmentStatus())) {
                            // 正常
                            helper.getView(R.id.tv_calendar_item_attendance_state_normal).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_calendar_item_attendance_state_except).setVisibility(View.GONE);
                            helper.getView(R.id.tv_calendar_item_attendance_submit).setVisibility(View.VISIBLE);
                            if (!isExitKaoQing(helper.getAdapterPosition()) && !isBeforeDay(helper.getAdapterPosition())) {
                                helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.VISIBLE);
                            }
                        } else if ("2".equals(sign.getAssessmentStatus())) {
                            late(helper);
                        } else if ("3".equals(sign.getAssessmentStatus())) {
                            leaveEarly(helper);
                        } else if ("5".equals(sign.getAssessmentStatus())) {
                            // 早退样式，状态文字改为补卡
                            leaveEarly(helper);
                            helper.setText(R.id.tv_calendar_item_attendance_state_except, "补卡");
                        }
                    }
                }
            }
        } else {
            // 假日班次:后台只保存有打卡记录的天数,有打卡记录则为假日班次正常出勤。
            helper.getView(R.id.tv_calendar_item_attendance_state_normal).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_calendar_item_attendance_state_except).setVisibility(View.GONE);
            // Holiday rows never offer the update button, only apply and detail.
            helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.GONE);
            helper.getView(R.id.tv_calendar_item_attendance_submit).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_calendar_item_attendance_state_over).setVisibility(View.GONE);
            //添加打卡时间
            helper.setText(R.id.tv_calendar_item_attendance_time, "打卡时间 " + CalendarUtils.getDateToString(sign.getSignTime(), "HH:mm"));
            //显示打卡详情按钮
            helper.getView(R.id.tv_calendar_item_attendance_detail).setVisibility(View.VISIBLE);
            //添加详细地址
            helper.setText(R.id.tv_calendar_item_attendance_address, StringUtils.getNotNull(sign.getSignAddress()));
        }
    }

    /**
     * Styles a row as late: it hides the normal circle and shows the 迟到 badge and the apply
     * button. The update button follows the today-and-no-later-sign-in rule, and is hidden
     * explicitly when that rule fails.
     */
    private void late(BaseViewHolder helper) {
        // 圆圈不显示
        helper.getView(R.id.tv_calendar_item_attendance_state_normal).setVisibility(View.GONE);
        // 显示右上角状态
        helper.getView(R.id.tv_calendar_item_attendance_state_except).setVisibility(View.VISIBLE);
        if (!isExitKaoQing(helper.getAdapterPosition()) && !isBeforeDay(helper.getAdapterPosition())) {
            // 右下角更新按钮显示
            helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.GONE);
        }
        // 申请按钮显示
        helper.getView(R.id.tv_calendar_item_attendance_submit).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_calendar_item_attendance_state_except, "迟到");
    }

    /**
     * Gives the same layout as late with the badge text 早退, so a caller that changes the badge
     * text must do so after this call.
     */
    private void leaveEarly(BaseViewHolder helper) {
        // 圆圈不显示
        helper.getView(R.id.tv_calendar_item_attendance_state_normal).setVisibility(View.GONE);
        if (!isExitKaoQing(helper.getAdapterPosition()) && !isBeforeDay(helper.getAdapterPosition())) {
            // 右下角更新按钮显示
            helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.GONE);
        }
        //申请按钮显示
        helper.getView(R.id.tv_calendar_item_attendance_submit).setVisibility(View.VISIBLE);
        TextView tv_status = helper.getView(R.id.tv_calendar_item_attendance_state_except);
        tv_status.setText("早退");
        tv_status.setVisibility(View.VISIBLE);
    }

    /**
     * Styles a row that has no sign-in record. It compares the current time with the record's
     * assessment start and end times to decide whether to show 缺卡 or to hide the badge.
     */
    private void noDaka(BaseViewHolder helper) {
        TextView tv_status = helper.getView(R.id.tv_calendar_item_attendance_state_except);
        tv_status.setVisibility(View.VISIBLE);
        // Reads the bound record again by adapter position instead of taking it from convert, so
        // the holder must already sit at a valid position.
        AssessmentRecord.AssessmentRecordData.SignRecordInfosBean sign = getItem(helper.getAdapterPosition());
        //规则：在当前时间的后面天数，所有的打卡状态不显示异常
        String nDate = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd HH:mm");
        String aDate = CalendarUtils.getDateToString(sign.assessmentStartDate, "yyyy-MM-dd HH:mm");
        //当前时间是否晚于考勤开始时间
        boolean isSameTime = CalendarUtils.getInstance().isMoreTime(nDate, aDate, "yyyy-MM-dd HH:mm");
        //考勤开始时间在当前时间的后面
        boolean isBackTime = sign.assessmentStartDate > CalendarUtils.getInstance().getCalendar().getTimeInMillis();
        //还没到考勤时间就不显示
        boolean isNoShow = !isSameTime && isBackTime;
        // The badge and update button are hidden when isMoreTime is false for now against the
        // start and the start millis exceed the calendar's current millis; for example, a 09:00
        // start read while the calendar holds 08:30 gives isBackTime true.
        if (isNoShow) {
            tv_status.setText("未打卡");
            tv_status.setVisibility(View.GONE);
            helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.GONE);
        } else {
            //没有打卡记录分为正常 旷工
            //如果当前时间大于了这天的考勤结束时间
            aDate = CalendarUtils.getDateToString(sign.assessmentEndDate, "yyyy-MM-dd HH:mm");
            // The end time is compared the same way: the row reads 缺卡 only when isMoreTime holds
            // for now against the end. Otherwise it is treated like a slot that is not due yet.
            boolean isLaterCurrent = CalendarUtils.getInstance().isMoreTime(nDate, aDate, "yyyy-MM-dd HH:mm");
            if (isLaterCurrent) {
                tv_status.setText("缺卡");
                // The update button uses the same rule as in late and leaveEarly.
                if (!isExitKaoQing(helper.getAdapterPosition()) && !isBeforeDay(helper.getAdapterPosition())) {
                    //右下角更新按钮显示
                    helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.VISIBLE);
                }
            } else {
                tv_status.setText("未打卡");
                tv_status.setVisibility(View.GONE);
                helper.getView(R.id.tv_calendar_item_attendance_updateCard).setVisibility(View.GONE);
            }
        }
        // These texts, the hidden circle and the hidden out-of-range badge apply to every noDaka
        // path, and the apply button always shows.
        helper.setText(R.id.tv_calendar_item_attendance_time, "没有打卡记录");
        helper.setText(R.id.tv_calendar_item_attendance_address, "没有打卡信息");
        helper.getView(R.id.tv_calendar_item_attendance_state_normal).setVisibility(View.GONE);
        helper.getView(R.id.tv_calendar_item_attendance_state_over).setVisibility(View.GONE);
        helper.getView(R.id.tv_calendar_item_attendance_submit).setVisibility(View.VISIBLE);
    }

    /**
     * Handles the three child buttons registered in the constructor; each branch does nothing when
     * getItem returns null for the position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AssessmentRecord.AssessmentRecordData.SignRecordInfosBean sign = getItem(position);
        int id = view.getId();
        if (id == R.id.tv_calendar_item_attendance_submit) {
            // 去申请
            if (sign != null) {
                // The apply dialog receives only the record's work stage time.
                new ApplyDialog.Builder(getContext(), sign.getWorkStageTime()).create().show();
            }
        } else if (id == R.id.tv_calendar_item_attendance_updateCard) {
            if (sign == null) {
                return;
            }
            // 校验当前更新的日期是否是当前
            String nDate = CalendarUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            String alterDate = sign.assessmentDate;
            // An update is refused unless assessmentDate equals today formatted as yyyy-MM-dd
            // exactly, so a date string without zero padding would never match.
            if (!nDate.equals(alterDate)) {
                ToastUtils.showCenterToast("只能选择今天日期更新打卡,谢谢");
                return;
            }
            //判断当前是否超过最晚的打卡时间
            if (isCurrentAfterDakaEnd(sign.assessmentEndDate)) {
                // Reached when the current minute is past the record's end time; an end time of
                // zero or less never blocks here.
                ToastUtils.showCenterToast("亲,当前打卡已过最晚打卡时间哟!");
                return;
            }
            // 弹出更新提示框
            Dialog dialog = new Dialog(getContext(), R.style.custom_dialog2);
            // Builds a confirm dialog from a generic layout, hiding its title and filling in the
            // content and button texts.
            dialog.setContentView(R.layout.dialog_confirm_lib);
            View viewDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
            viewDialogTitle.setVisibility(View.GONE);
            TextView tvDialogContent = dialog.findViewById(R.id.tv_dialog_content);
            tvDialogContent.setText("确定要更新此次打卡记录吗？");
            TextView tvDialogNegative = dialog.findViewById(R.id.tv_dialog_negative);
            tvDialogNegative.setText("取消");
            tvDialogNegative.setOnClickListener(v -> dialog.dismiss());
            TextView tvDialogPositive = dialog.findViewById(R.id.tv_dialog_positive);
            tvDialogPositive.setText("确认");
            tvDialogPositive.setOnClickListener(v -> {
                // The cast requires the adapter's context to be a CalendarLayoutActivityLib.
                // updateDaka receives the record code, and the dialog closes after the call
                // returns.
                CalendarLayoutActivityLib context = (CalendarLayoutActivityLib) getContext();
                context.updateDaka(sign.getAssessmentRecordCode());
                dialog.dismiss();
            });
            //获取对话框的参数
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            //屏幕宽度的80%
            attributes.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
            // The width is 80% of the screen width, so 1080 px gives 864. The changed params must
            // be set back on the window to take effect.
            dialog.getWindow().setAttributes(attributes);
            // Taps outside do not close the dialog; only its buttons do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (id == R.id.tv_calendar_item_attendance_detail) {
            //显示打卡详情弹窗
            if (sign == null) {
                return;
            }
            // The detail title is worked out apart from convert's badges. Holiday rows always read
            // 正常打卡, and normal rows outside the range read 超出考勤范围 whatever their status. In range,
            // status "5" or any unknown code gives an empty title.
            final String title;
            if (sign.getIsWhite() == 0) {
                //普通班
                if (sign.getIsSignScope() == 1) {
                    if ("0".equals(sign.getAssessmentStatus())) {
                        title = "未打卡";
                    } else if ("1".equals(sign.getAssessmentStatus())) {
                        title = "正常打卡";
                    } else if ("2".equals(sign.getAssessmentStatus())) {
                        title = "迟到";
                    } else if ("3".equals(sign.getAssessmentStatus())) {
                        title = "早退";
                    } else if ("6".equals(sign.getAssessmentStatus())) {
                        title = "缺卡";
                    } else {
                        title = "";
                    }
                } else {
                    title = "超出考勤范围";
                }
            } else {
                //假日班
                title = "正常打卡";
            }
            // The sign time is shown as HH:mm, beside the photo URL, title and address.
            DakaDetailDialog DakaDetailDialog = new DakaDetailDialog(getContext(), sign.getPhotoUrl(), title,
                    CalendarUtils.getDateToString(sign.getSignTime(), "HH:mm"), sign.getSignAddress());
            DakaDetailDialog.setCanceledOnTouchOutside(false);
            DakaDetailDialog.show();
        }
    }

    /**
     * 判断当前时间是否是否大于打卡截止时间。
     *
     * @param aData 打卡截止时间
     * @return 当前时间晚于打卡截止时间时为 true
     */
    private boolean isCurrentAfterDakaEnd(long aData) {
        // End times of zero or less count as unset, so the method returns false.
        if (aData <= 0) return false;
        String nDate = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd HH:mm");
        String aDate = CalendarUtils.getDateToString(aData, "yyyy-MM-dd HH:mm");
        return CalendarUtils.getInstance().isMoreTime(nDate, aDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * True for any record whose assessmentDate differs from today's yyyy-MM-dd string, whether the
     * date is earlier or later.
     */
    private boolean isBeforeDay(int adapterPosition) {
        AssessmentRecord.AssessmentRecordData.SignRecordInfosBean bean = getItem(adapterPosition);
        String nDate = CalendarUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        String alterDate = bean.assessmentDate;
        return !nDate.equals(alterDate);
    }

    /**
     * Scans the rows after position and returns true at the first one with a sign time above zero.
     * The last row, or any position beyond it, gives false. With signTimes [0, 0, 1700], position
     * 0 returns true at index 2 and position 2 returns false.
     */
    private boolean isExitKaoQing(int position) {
        if (position < getItemCount() - 1) {
            for (int i = position + 1; i < getItemCount(); i++) {
                AssessmentRecord.AssessmentRecordData.SignRecordInfosBean bean = getItem(i);
                if (bean.getSignTime() > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
