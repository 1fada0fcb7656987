/*
 * Binds each approval record of a day into a row showing its business type name, a time range and
 * a label for its type code, and handles taps on the row's two buttons. Button visibility is set
 * first by the type code and then by processing status "5", which overrides that choice. A tap on
 * the cancel button opens a confirm dialog whose confirm button passes the record's processId to
 * the hosting activity. A tap on the detail button sends a broadcast carrying that processId as
 * JSON.
 */
package com.telneria.attendance.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telneria.attendance.R;
import com.telneria.attendance.activity.CalendarLayoutActivityLib;
import com.telneria.attendance.bean.AssessmentRecord;
import com.telneria.attendance.bean.ProcInstIdBroadcast;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class CalendarApprovalAdapter extends BaseQuickAdapter<AssessmentRecord.AssessmentRecordData.ApprovalRecordDtosBean, BaseViewHolder>
        implements OnItemChildClickListener {

    public CalendarApprovalAdapter(List<AssessmentRecord.AssessmentRecordData.ApprovalRecordDtosBean> list) {
        super(R.layout.calendarlayout_item_approval_lib, list);
        // The adapter is its own child-click listener, and only the two view ids added here reach
        // onItemChildClick, so any new button needs its id added as well.
        setOnItemChildClickListener(this);
        addChildClickViewIds(R.id.tv_calendar_item_approval_detail);

        addChildClickViewIds(R.id.tv_calendar_item_approval_submit);


    }

    @Override
    protected void convert(BaseViewHolder helper, AssessmentRecord.AssessmentRecordData.ApprovalRecordDtosBean item) {
        helper.setText(R.id.tv_approval_state, StringUtils.getNotNull(item.businessTypeName));
        // Time text: with start and end present it is "start~end", so 09:00 and 18:00 give
        // "09:00~18:00"; with only a start it is the start alone. Without a start the text is
        // cleared even if an end exists, so a recycled row never keeps an old time.
        if (!TextUtils.isEmpty(item.startTime)) {
            if (!TextUtils.isEmpty(item.endTime)) {
                helper.setText(R.id.tv_approval_time, StringUtils.getNotNull(item.startTime) + "~" + StringUtils.getNotNull(item.endTime));
            } else {
                helper.setText(R.id.tv_approval_time, StringUtils.getNotNull(item.startTime));
            }
        } else {
            helper.setText(R.id.tv_approval_time, "");
        }

        // Unknown, null or empty codes give an empty label here; see getApprovalContent.
        helper.setText(R.id.tv_approval_type, getApprovalContent(item.businessTypeCode));
        //只有请假显示销假按钮
        if ("APPROVAL_TYPE_LEAVE".equals(item.businessTypeCode)) {
            helper.setGone(R.id.tv_calendar_item_approval_submit, false);
        } else {
            helper.setGone(R.id.tv_calendar_item_approval_submit, true);
        }


        //处理状态
        if ("5".equals(item.processingStatus)) {
            helper.setGone(R.id.tv_calendar_item_approval_submit, true)
                    .setGone(R.id.tv_calendar_item_approval_detail, true)
                    .setGone(R.id.tv_calendar_item_approval_state, false).setText(R.id.tv_approval_type, "销假记录")
                    .setGone(R.id.tv_approval_state, true);
        } else {
            // Rows are recycled, so the state label has to be hidden and the detail button and
            // state text shown explicitly here, or an earlier status-5 row would leave them wrong.
            helper.setGone(R.id.tv_calendar_item_approval_state, true)
                    .setGone(R.id.tv_calendar_item_approval_detail, false)
                    .setGone(R.id.tv_approval_state, false);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the ids registered in the constructor arrive here, so taps on other views fall
        // through both branches.
        int i = view.getId();
        if (i == R.id.tv_calendar_item_approval_submit) {
            //请假销假取消
            Dialog dialog = new Dialog(getContext(), R.style.custom_dialog2);
            dialog.setContentView(R.layout.dialog_confirm_lib);
            TextView dialogTitle = dialog.findViewById(R.id.tv_dialog_title);
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText("销假申请");
            TextView dialogContent = dialog.findViewById(R.id.tv_dialog_content);
            dialogContent.setText("请确认是否进行销假操作");

            TextView dialogCancel = dialog.findViewById(R.id.tv_dialog_negative);
            dialogCancel.setText("取消");
            dialogCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            TextView dialogConfirm = dialog.findViewById(R.id.tv_dialog_positive);
            dialogConfirm.setText("确认");
            // Confirm requires the adapter's context to be a CalendarLayoutActivityLib, because it
            // is cast to call cancelLeave with the tapped record's processId; the dialog closes
            // after that call.
            dialogConfirm.setOnClickListener(v -> {
                ((CalendarLayoutActivityLib) getContext()).cancelLeave(getItem(position).processId);
                dialog.dismiss();
            });
            dialog.show();
        } else if (i == R.id.tv_calendar_item_approval_detail) {
            //审批详情
            try {
                // The detail request is a broadcast with a fixed action plus fixed channel, type,
                // status and message extras. The record's processId is wrapped in
                // ProcInstIdBroadcast and serialized to JSON in gx_data. HTML escaping is off, so
                // characters such as < and = stay literal in the JSON.
                Intent intent = new Intent();
                intent.setAction("gx_receive_channel_broadcast");
                intent.putExtra("gx_channel", 1);
                intent.putExtra("gx_type", 2);
                ProcInstIdBroadcast procInstIdBroadcast = new ProcInstIdBroadcast();
                procInstIdBroadcast.setProcInstId(getItem(position).processId);
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                String data = gson.toJson(procInstIdBroadcast);
                intent.putExtra("gx_data", data);
                intent.putExtra("gx_status", 1);
                intent.putExtra("gx_msg", "成功");
                getContext().sendBroadcast(intent);
            } catch (Exception e) {
                // Any failure while building or sending the broadcast is only printed, so the tap
                // then has no visible effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a type code to its display label by exact, case-sensitive match; null, empty and
     * unmatched codes all return the empty string, so the row shows a blank type.
     */
    private String getApprovalContent(String businessTypeCode) {
        String result = "";

        if (TextUtils.isEmpty(businessTypeCode)) {
            return result;
        }

        if ("APPROVAL_TYPE_FUND".equals(businessTypeCode)) {

            result = "公积金";

        } else if ("APPROVAL_TYPE_INSURANCE".equals(businessTypeCode)) {

            result = "社保";

        } else if ("APPROVAL_TYPE_ATTENDANCE".equals(businessTypeCode)) {

            result = "考勤确认单";

        } else if ("APPROVAL_TYPE_ENTRY".equals(businessTypeCode)) {
            result = "入职";
        } else if ("APPROVAL_TYPE_LEAVE".equals(businessTypeCode)) {
            result = "请假";
        } else if ("APPROVAL_TYPE_OVERTIME".equals(businessTypeCode)) {
            result = "加班";
        } else if ("APPROVAL_TYPE_TRAVEL".equals(businessTypeCode)) {
            result = "出差";
        } else if ("APPROVAL_TYPE_TRANSFER_POSITION".equals(businessTypeCode)) {
            result = "调岗";
        } else if ("APPROVAL_TYPE_BECOME".equals(businessTypeCode)) {
            result = "转正";
        } else if ("APPROVAL_TYPE_DIMISSION".equals(businessTypeCode)) {
            result = "离职";
        } else if ("APPROVAL_TYPE_SHIFTDUTY".equals(businessTypeCode)) {
            result = "换班";
        } else if ("APPROVAL_TYPE_PATCHCARD".equals(businessTypeCode)) {
            result = "补卡";
        } else if ("APPROVAL_TYPE_BEOUT".equals(businessTypeCode)) {
            result = "外出";
        } else if ("APPROVAL_TYPE_DISPUTE".equals(businessTypeCode)) {
            result = "异议审批单";
        }
        return result;
    }
}
