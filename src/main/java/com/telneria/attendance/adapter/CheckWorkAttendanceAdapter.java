/*
 * Renders one row per attendance assessment record. For each row it picks the title text, colours,
 * left icon, background, and whether the update button and the more icon show. These choices come
 * from the record's work-rank type, sign time, sign-scope flag, white flag, assessment status
 * string, linked process ids and auto-sign flag. getTitle turns the linked process ids into a
 * short label that several branches put in parentheses, and dealNormalDaka is the shared layout
 * used whenever a row is treated as normal. Taps on the two registered child views go through
 * onItemChildClick: the more icon opens a shared popup offering update or apply, and the update
 * button goes straight to updatePunching. updatePunching refuses when a later row has a sign time
 * or the window end has passed, then asks for confirmation and calls updateSign on the hosting
 * activity. Those refusal checks and the update-button visibility read other rows by position, so
 * their result depends on the order of the list.
 */
package com.telneria.attendance.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.attendance.R;
import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.dialog.ApplyDialog;
import com.telneria.attendance.dialog.PunchingPopupWindow;
import com.telneria.commonHrm.utils.ScreenUtils;
import com.telneria.commonHrm.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * The adapter is its own child-click listener, so only the child ids registered in the constructor
 * reach onItemChildClick.
 */
public class CheckWorkAttendanceAdapter extends BaseQuickAdapter<WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos, BaseViewHolder> implements OnItemChildClickListener {

    /**
     * Created on the first more-icon tap and reused for every later row.
     */
    private PunchingPopupWindow mPopupWindow = null;

    public CheckWorkAttendanceAdapter(List<WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos> data) {
        super(R.layout.kaoqin_daka_item_lib, data);
        setOnItemChildClickListener(this);
        // Only the update button and the more icon are registered; clicks on any other child of
        // the row are not dispatched here.
        this.addChildClickViewIds(R.id.tv_update_punching);
        this.addChildClickViewIds(R.id.iv_right_more_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView time = helper.getView(R.id.tv_time);
        // Rows are recycled, so each bind first resets colours, icon and button visibility and
        // background. The not-started branch changes the colours and hides the left icon, and the
        // punchable branches switch to the gray background; without this reset a recycled row
        // would keep them.
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        time.setTextColor(ContextCompat.getColor(getContext(), R.color.time_color));
        helper.setVisible(R.id.tv_update_punching, false);
        helper.setVisible(R.id.iv_left_icon, true);
        helper.setBackgroundResource(R.id.constraintLayout, R.drawable.shape_white_corners_12);
        // Built from the assessment window, e.g. a 09:00 start and 18:00 end give the prefix
        // followed by "09:00 - 18:00"; used as the second line in the scheduled branches.
        String timeFormat = "打卡时间: " + CalendarUtils.getDateToString(item.assessmentStartDate, "HH:mm") +
                " - " + CalendarUtils.getDateToString(item.assessmentEndDate, "HH:mm");
        int dakaType = item.getWorkRankType();
        String type = getTitle(item);
        // Work-rank types 1, -1 and 2 take the free-punch path, where the second line is a fixed
        // phrase; any other value takes the scheduled path driven by sign scope and the status
        // string.
        if (dakaType == 1 || dakaType == -1 || dakaType == 2) { //打卡
            // A positive sign time means the row has been punched; zero or less falls to the
            // punchable layout.
            if (item.getSignTime() > 0) {
                // White flag 0 gets status-specific styling; any other value renders as normal
                // through dealNormalDaka.
                if (item.getIsWhite() == 0) {
                    // Scope 0 shows the orange icon, the more icon for the apply menu, and a
                    // location-abnormal suffix that also holds the process label when there is
                    // one.
                    if (item.getIsSignScope() == 0) { //不在
                        helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_org);
                        helper.setVisible(R.id.iv_right_more_icon, true);
                        if (TextUtils.isEmpty(type)) {
                            title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(地点异常)");
                        } else {
                            title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(" + type + "地点异常)");
                        }
                    } else {
                        if (TextUtils.isEmpty(type)) {
                            title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm"));
                        } else {
                            title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(" + type + ")");
                        }
                        helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_green);
                        helper.setVisible(R.id.iv_right_more_icon, false);
                        // Update is offered only when no later row in the list has a sign time.
                        if (!isExitKaoQing(helper.getLayoutPosition())) {
                            helper.setVisible(R.id.tv_update_punching, true);
                        } else {
                            helper.setVisible(R.id.tv_update_punching, false);
                        }
                    }
                } else {
                    dealNormalDaka(helper, item);
                }
                // Runs after every punched sub-branch, including dealNormalDaka, so it replaces
                // the window text dealNormalDaka wrote with the fixed unlimited-hours text.
                time.setText("工作时间 不限制");
            } else { //未打卡
                if (!TextUtils.isEmpty(type)) {
                    title.setText("可打卡(" + type + ")");
                } else {
                    title.setText("可打卡");
                }
                helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_daka_green);
                time.setText("打卡时间 随时");
                helper.setVisible(R.id.iv_right_more_icon, false);
                helper.setVisible(R.id.tv_update_punching, false);
                // The gray background marks a row that can still be punched.
                helper.setBackgroundResource(R.id.constraintLayout, R.drawable.shape_gray_corners_12);
            }
        } else {
            // Scope 1 is matched against the status string. A code outside the listed cases leaves
            // status at -1, so none of the branches below sets the title or second line.
            if (1 == item.getIsSignScope()) {
                int status = -1;
                switch (item.getAssessmentStatus()) {
                    case "0"://未开始
                        status = 0;
                        break;
                    case "1"://考勤中
                        status = 2;
                        break;
                    case "2"://迟到
                        status = 3;
                        break;
                    case "3"://早退
                        status = 4;
                        break;
                    case "5"://已打卡(补卡不分正常非正常)
                        status = 5;
                        break;
                    case "6"://可以打卡
                        status = 1;
                        break;
                }
                // Codes are remapped: internal 5 is code "5", 4 is code "3", 3 is code "2", 2 is
                // code "1", and 0 or 1 come from codes "0" and "6".
                if (status == 5) {
                    if (item.getIsWhite() == 0) {
                        helper.setVisible(R.id.iv_right_more_icon, false);
                        helper.setVisible(R.id.tv_update_punching, true);
                        title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(补卡)");
                        time.setText(timeFormat);
                        helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_green);
                    } else {
                        dealNormalDaka(helper, item);
                    }
                } else if (status == 4) {
                    if (item.getIsWhite() == 0) {
                        helper.setVisible(R.id.iv_right_more_icon, true);
                        title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(早退)");
                        time.setText(timeFormat);
                        helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_org);
                    } else {
                        dealNormalDaka(helper, item);
                    }
                } else if (status == 3) {
                    if (item.getIsWhite() == 0) {
                        helper.setVisible(R.id.iv_right_more_icon, true);
                        title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(迟到)");
                        time.setText(timeFormat);
                        helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_org);
                    } else {
                        dealNormalDaka(helper, item);
                    }
                } else if (status == 2) {
                    // In-progress rows always render as normal. A leave process id then replaces
                    // the title with the sign time and a leave suffix, dropping whatever label
                    // getTitle chose by priority.
                    dealNormalDaka(helper, item);
                    if (!TextUtils.isEmpty(item.processIdAssessmentLeave)) {
                        title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(请假)");
                    }
                } else if (status == 0 || status == 1) {
                    // aaa becomes 0 only when isMoreTime reports false for now against the start
                    // minute and the start timestamp is also later than the current calendar time
                    // in millis; otherwise the row counts as open.
                    int aaa = 1;
                    String timeString = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd HH:mm");
                    String beginTime = CalendarUtils.getDateToString(item.assessmentStartDate, "yyyy-MM-dd HH:mm");
                    if (!CalendarUtils.getInstance().isMoreTime(timeString, beginTime, "yyyy-MM-dd HH:mm")
                            && item.assessmentStartDate > CalendarUtils.getInstance().getCalendar().getTimeInMillis()) {
                        aaa = 0;
                    }
                    // Not-open rows hide the left icon and use the not-started colours, which is
                    // why the top of convert resets both.
                    if (aaa == 0) {
                        if (!TextUtils.isEmpty(type)) {
                            title.setText("未进入班段打卡时间(" + type + ")");
                        } else {
                            title.setText("未进入班段打卡时间");
                        }
                        title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_no_started));
                        time.setTextColor(ContextCompat.getColor(getContext(), R.color.color_no_started));
                        helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_daka_green);
                        helper.setVisible(R.id.iv_left_icon, false);
                        helper.setVisible(R.id.iv_right_more_icon, false);
                        helper.setVisible(R.id.tv_update_punching, false);
                    } else {
                        String endTime = CalendarUtils.getDateToString(item.assessmentEndDate, "yyyy-MM-dd HH:mm");
                        // When isMoreTime reports the current minute past the window end, the row
                        // is shown as missing a punch: red icon and the more icon, unless the
                        // white flag routes it to normal rendering.
                        if (CalendarUtils.getInstance().isMoreTime(timeString, endTime, "yyyy-MM-dd HH:mm")) {
                            if (item.getIsWhite() == 0) {
                                if (TextUtils.isEmpty(type)) {
                                    title.setText("缺卡");
                                } else {
                                    title.setText("缺卡(" + type + ")");
                                }
                                helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_daka_red);
                                helper.setVisible(R.id.iv_right_more_icon, true);
                                helper.setVisible(R.id.tv_update_punching, false);
                            } else {
                                dealNormalDaka(helper, item);
                            }
                        } else {
                            if (!TextUtils.isEmpty(type)) {
                                title.setText("可打卡(" + type + ")");
                            } else {
                                title.setText("可打卡");
                            }
                            helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_daka_green);
                            helper.setVisible(R.id.iv_right_more_icon, false);
                            helper.setVisible(R.id.tv_update_punching, false);
                            helper.setBackgroundResource(R.id.constraintLayout, R.drawable.shape_gray_corners_12);
                        }
                        helper.setVisible(R.id.iv_left_icon, true);
                    }
                    // Overwrites the second line that dealNormalDaka set when the missing-punch
                    // branch delegated to it.
                    time.setText(timeFormat);
                }
                // Any scope-1 row with a leave process id ends with the window text, including
                // rows whose branch went through dealNormalDaka.
                if (!TextUtils.isEmpty(item.processIdAssessmentLeave)) {
                    time.setText(timeFormat);
                }
            } else if (item.getIsSignScope() == 0) {
                String leave = item.processIdAssessmentLeave;
                String worker = item.processIdOvertime;
                String out = item.processIdAssessmentOut;
                String trip = item.processIdAssessmentTravel;
                String appSign = item.processIdApplySign;
                if (item.getIsWhite() == 0) {
                    if (!TextUtils.isEmpty(type)) {
                        int status = -1;
                        switch (item.getAssessmentStatus()) {
                            case "2"://迟到(异常远距离打卡)
                                status = 0;
                                break;
                            case "3"://早退(异常远距离打卡)
                                status = 1;
                                break;
                        }
                        if (status == 0) {
                            // Example: label "请假" with code "2" gives a title like
                            // "09:05(请假、迟到、地点异常)", the late word sitting between the label and the
                            // location suffix.
                            type += "、迟到、";
                        } else if (status == 1) {
                            type += "、早退、";
                        }
                        title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(" + type + "地点异常)");
                    } else {
                        // Without a label, only codes "1", "2" and "3" set a title here; other
                        // codes leave the title untouched by this block.
                        int status = -1;
                        switch (item.getAssessmentStatus()) {
                            case "1"://考勤中(异常远距离打卡)
                                status = 0;
                                break;
                            case "2"://迟到(异常远距离打卡)
                                status = 1;
                                break;
                            case "3"://早退(异常远距离打卡)
                                status = 2;
                                break;
                        }
                        if (status == 0) { // 考勤中
                            title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(地点异常)");
                        } else if (status == 1) { //迟到
                            title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(迟到、地点异常)");
                        } else if (status == 2) { // 早退
                            title.setText(CalendarUtils.getDateToString(item.getSignTime(), "HH:mm") + "(早退、地点异常)");
                        }
                    }
                    helper.setVisible(R.id.iv_right_more_icon, true);
                    helper.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_org);
                    time.setText(timeFormat);
                } else {
                    dealNormalDaka(helper, item);
                }
            }
        }

        // Auto-sign overrides the title from every branch above, but icons, visibility and the
        // second line stay as set.
        if (item.getAutoSign() == 1) {
            title.setText("无需打卡");
        }
    }

    /**
     * Returns one label by fixed priority: out, leave, travel, overtime, then make-up punch. A
     * record linked to several processes gets only the first match, and a null item or one with
     * none linked gets an empty string, which callers test to drop the parentheses.
     */
    private String getTitle(WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos item) {
        if (item == null) return "";
        String type = "";
        if (!TextUtils.isEmpty(item.processIdAssessmentOut)) {
            type = "外出";
        } else if (!TextUtils.isEmpty(item.processIdAssessmentLeave)) {
            type = "请假";
        } else if (!TextUtils.isEmpty(item.processIdAssessmentTravel)) {
            type = "出差";
        } else if (!TextUtils.isEmpty(item.processIdOvertime)) {
            type = "加班";
        } else if (!TextUtils.isEmpty(item.processIdApplySign)) {
            type = "补卡";
        }
        return type;
    }

    /**
     * Shared normal layout: the sign time with the label, or the normal word when the sign time is
     * zero or less. It also sets the window text in its own format, a green icon and a hidden more
     * icon. The update button shows only while the window end has not passed and no later row has
     * a sign time. Several callers overwrite the second line afterwards.
     */
    private void dealNormalDaka(BaseViewHolder holder, WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos item) {
        // Formatted before the sign-time check, so for an unpunched row this string is built but
        // then replaced by the normal word.
        String title = CalendarUtils.getDateToString(item.signTime, "HH:mm");
        if (!TextUtils.isEmpty(getTitle(item))){
            title = title + "(" + getTitle(item) + ")";
        }
        if (item.signTime > 0) {
            holder.setText(R.id.tv_title, title);
        } else {
            holder.setText(R.id.tv_title, "正常");
        }
        holder.setText(R.id.tv_time, "打卡时间:" + CalendarUtils.getDateToString(item.assessmentStartDate, "HH:mm") +
                "-" + CalendarUtils.getDateToString(item.assessmentEndDate, "HH:mm"));
        holder.setVisible(R.id.iv_right_more_icon, false);
        holder.setImageResource(R.id.iv_left_icon, R.mipmap.kq_icons_yidaka_green);
        //已过最晚打卡时间或存在更晚已打卡记录时隐藏更新打卡
        if (isCurrentAfterDakaEnd(item.assessmentEndDate) || isExitKaoQing(holder.getLayoutPosition())) {
            holder.setVisible(R.id.tv_update_punching, false);
        } else {
            holder.setVisible(R.id.tv_update_punching, true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_right_more_icon) {
            showPunchingPopupWindow(view, position);
        } else if (id == R.id.tv_update_punching) {
            WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos item = getItem(position);
            updatePunching(position, item);
        }
    }

    /**
     * 展示更多申请窗口
     */
    private void showPunchingPopupWindow(View view, int position) {
        if (mPopupWindow == null) {
            mPopupWindow = new PunchingPopupWindow((Activity) view.getContext());
        }
        // The listener is replaced on every tap so its callbacks use this tap's position, not the
        // one from when the popup was created.
        mPopupWindow.setOnItemClickListener(new PunchingPopupWindow.OnItemClickListener() {
            @Override
            public void punchingOnClick(View view) {
                mPopupWindow.dismiss();
                WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos item = getItem(position);
                updatePunching(position, item);
            }

            @Override
            public void applyOnClick(View view) {
                mPopupWindow.dismiss();
                WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos item = getItem(position);
                if (item != null) {
                    // The work-stage time is turned into a string and handed to the apply dialog.
                    showCommitApplyDialog(item.getWorkStageTime() + "");
                }
            }
        });
        // A tap while the popup is already open only swaps the listener without showing it again.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(view, -200, 10);
        }
    }

    /**
     * 当前班次是否存在更晚的正常考勤
     */
    private boolean isExitKaoQing(int position) {
        // Scans every row after position and returns true if any has a positive sign time. For the
        // last row the loop is skipped and the result is false; e.g. with three rows where only
        // the third is punched, positions 0 and 1 give true and position 2 gives false.
        boolean isSingLate = false;//是否存在更晚的正常考勤
        if (position < (getItemCount() - 1)) {
            for (int i = position + 1; i < getItemCount(); i++) {
                WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos lstDto = getItem(i);
                if (lstDto != null && lstDto.getSignTime() > 0) {
                    //判断是否存在更晚的正常考勤，true表示隐藏更新打卡记录选项，不存在则显示
                    isSingLate = true;
                }
            }
        }
        return isSingLate;
    }

    /**
     * 是否过了打卡结束时间
     */
    private boolean isCurrentAfterDakaEnd(long assessmentEndDate) {
        //如果没有打卡时间，则无限制可正常打卡，返回false
        if (assessmentEndDate <= 0) {
            return false;
        }
        // Both sides are formatted to minute precision before isMoreTime compares them, so seconds
        // are ignored; the second string holds the end timestamp passed in.
        String timeString = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd HH:mm");
        String beginTime = CalendarUtils.getDateToString(assessmentEndDate, "yyyy-MM-dd HH:mm");
        return CalendarUtils.getInstance().isMoreTime(timeString, beginTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * 更新打卡
     */
    private void updatePunching(int position, WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dto) {
        // A null item from getItem ends the call with no message.
        if (dto == null) return;
        // Every later row is checked here, as isExitKaoQing does. Both
        // checks share the deadline toast.
        if (isExitKaoQing(position)) {
            ToastUtils.showCenterToast("亲,当前打卡已过最晚打卡时间哟!");
            return;
        }
        if (isCurrentAfterDakaEnd(dto.assessmentEndDate)) {
            ToastUtils.showCenterToast("亲,当前打卡已过最晚打卡时间哟!");
            return;
        }
        // Confirmation dialog from the shared confirm layout with its title hidden; touching
        // outside does not close it.
        Dialog dialog = new Dialog(getContext(), R.style.custom_dialog2);
        dialog.setContentView(R.layout.dialog_confirm_lib);
        dialog.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        content.setText("确定要更新此次打卡记录吗？");
        TextView negative = dialog.findViewById(R.id.tv_dialog_negative);
        negative.setText("取消");
        negative.setOnClickListener(view -> dialog.dismiss());
        TextView positive = dialog.findViewById(R.id.tv_dialog_positive);
        positive.setText("确认");
        // The context is cast to the hosting activity, which throws unless the adapter was created
        // with that activity. The record code tells updateSign which punch to update.
        positive.setOnClickListener(view -> {
            dialog.dismiss();
            ((CheckWorkAttendanceActivityLib) getContext()).updateSign(dto.getAssessmentRecordCode());
        });
        // requireNonNull throws if the dialog has no window; the width is 80% of the screen, e.g.
        // 1080 px gives 864.
        Window dialogWindow = Objects.requireNonNull(dialog.getWindow());
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 展示申请弹窗
     */
    private void showCommitApplyDialog(String type) {
        // The string passed in is the work-stage time from the popup, given to the builder as its
        // second argument.
        ApplyDialog.Builder builder = new ApplyDialog.Builder(getContext(), type);
        builder.create().show();

    }


}
