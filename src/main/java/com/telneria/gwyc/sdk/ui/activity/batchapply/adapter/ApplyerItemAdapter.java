/*
 * Lists the people involved in an approval route as RecyclerView rows, one row per assignee
 * record. The constructor flattens the input into one list in which each record is followed by its
 * own nested assignees. onBindViewHolder then turns each record's process state into a status
 * label, a label color, an opinion title and an optional time. Opinion text and attached pictures
 * show only when present, and the divider under each row is hidden on the last one. Click
 * callbacks are empty.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcess;
import com.telneria.gwyc.sdk.entity.enumc.ProcessState;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.RouteInfoPhotoAdapter;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyerItemAdapter extends BaseRecyclerAdapter<ApplyerItemAdapter.ItemViewHolder, DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData> implements BaseViewHolder.IViewHolderListener {

    /**
     * Holds the row views; ButterKnife fills the annotated fields when the constructor calls bind,
     * so they are usable only after construction.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_approval_2_applyer_item_iv_header)
        ImageView  listItemApproval2ApplyerItemIvHeader;
        @BindView(R2.id.list_item_approval_2_applyer_item_tv_status)
        TextView   listItemApproval2ApplyerItemTvStatus;
        @BindView(R2.id.list_item_approval_2_applyer_item_tv_name)
        TextView   listItemApproval2ApplyerItemTvName;
        @BindView(R2.id.list_item_approval_2_applyer_item_tv_remark)
        TextView   listItemApproval2ApplyerItemTvRemark;
        @BindView(R2.id.list_item_approval_2_applyer_item_rv_pic)
        RecyclerView         listItemApproval2ApplyerItemRvPic;
        @BindView(R2.id.list_item_approval_2_applyer_item_ll_pic)
        LinearLayout         listItemApproval2ApplyerItemLlPic;
        @BindView(R2.id.list_item_approval_2_applyer_item_ll_remark)
        LinearLayout         listItemApproval2ApplyerItemLlRemark;
        @BindView(R2.id.list_item_approval_2_applyer_item_tv_remark_title)
        TextView   listItemApproval2ApplyerItemTvRemarkTitle;
        @BindView(R2.id.list_item_approval_2_applyer_item_tv_line)
        View       vLine;
        @BindView(R2.id.list_item_approval_2_applyer_item_tv_time)
        TextView   listItemApproval2ApplyerItemTvTime;

        public ItemViewHolder(@NonNull View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Flattens one level of nesting: input [P, Q], where P has assignees [A, B], becomes [P, A, B,
     * Q]. Null or empty input yields an empty adapter. The records passed in are modified in
     * place. A null entry is kept in the list and is skipped when bound.
     */
    public ApplyerItemAdapter(List<DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData> mList) {

        List<DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData> list=new ArrayList<>();

        if(mList!=null && !mList.isEmpty()){

            for (DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData data : mList){
                list.add(data);

                if (data != null && data.getAssignees() != null && !data.getAssignees().isEmpty()) {
                    // The parent takes the activity name of its last assignee. This must run
                    // before the loop below, which overwrites each assignee's activity name with
                    // its owner name; in the example, P gets B's original activity name, not B's
                    // owner name.
                    data.setActivityName(data.getAssignees().get(data.getAssignees().size()-1).getActivityName());
                    List<DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData> assignees = data.getAssignees();
                    for (DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData model : assignees) {
                        if (model != null) {
                            // Every nested assignee is forced to state 3, whatever it held before,
                            // and shows its owner name in the name column; their own assignees are
                            // not expanded further.
                            model.setProcessState(3);
                            model.setActivityName(model.getOwnerName());
                            list.add(model);
                        }
                    }
                }
            }

        }

        setData(list);
    }

    /**
     * Maps a numeric state to the ProcessState whose getI value matches, taking the first match in
     * declaration order; a number with no match is shown as AGREED.
     */
    public ProcessState getProcessState(int state) {
        for (ProcessState processState : ProcessState.values()) {
            if (processState.getI() == state) {
                return processState;
            }
        }
        return ProcessState.AGREED;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_route_info_approval_2_applyer_item_2;
    }

    @Override
    public ItemViewHolder obtainViewHolder(@NonNull View itemView, int viewtype) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData dataBean = getItem(position);
        if (null == dataBean) {
            return;
        }
        // Shows the activity name, which for nested assignees the constructor replaced with the
        // owner name.
        viewHolder.listItemApproval2ApplyerItemTvName.setText(dataBean.getActivityName());

        int operateStatus = dataBean.getProcessState();
        ProcessState state = getProcessState(operateStatus);
        viewHolder.listItemApproval2ApplyerItemTvStatus.setText(state.getStr());

        // Only TRANSFER changes the opinion title; every other state uses the approval title.
        if (state == ProcessState.TRANSFER) {
            viewHolder.listItemApproval2ApplyerItemTvRemarkTitle.setText("转交意见:  ");
        } else {
            viewHolder.listItemApproval2ApplyerItemTvRemarkTitle.setText("审批意见:  ");
        }

        //增加时间
        int processState = dataBean.getProcessState();
        // The time is shown for raw states 1 to 5 inclusive, tested on the number rather than the
        // enum, so a state of 0 or 6 hides it. Nested assignees, fixed at 3 by the constructor,
        // always pass this check.
        if (processState >= 1 && processState <= 5 ) {
            //显示时间
            viewHolder.listItemApproval2ApplyerItemTvTime.setVisibility(View.VISIBLE);
            // formatTime returns an empty string for a missing or unparsable end time, so the time
            // view stays visible but blank in that case.
            viewHolder.listItemApproval2ApplyerItemTvTime.setText(formatTime(dataBean.getEndTime()));
        } else {
            viewHolder.listItemApproval2ApplyerItemTvTime.setVisibility(View.GONE);
        }

        // Three label colors: one for AGREED, one shared by TOBEAUDITED and NOSHOW, and one for
        // every other state, including TRANSFER.
        if (state == ProcessState.AGREED) {
            viewHolder.listItemApproval2ApplyerItemTvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_2ec7b8));
        } else if (state == ProcessState.TOBEAUDITED || state == ProcessState.NOSHOW) {
            viewHolder.listItemApproval2ApplyerItemTvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_fa944a));
        } else {
            viewHolder.listItemApproval2ApplyerItemTvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ff5b60));
        }

        // The whole opinion block, title included, is hidden when the comment is null or empty.
        if (!TextUtils.isEmpty((dataBean.getTaskComment()))) {
            viewHolder.listItemApproval2ApplyerItemLlRemark.setVisibility(View.VISIBLE);
            viewHolder.listItemApproval2ApplyerItemTvRemark.setText(dataBean.getTaskComment());
        } else {
            viewHolder.listItemApproval2ApplyerItemLlRemark.setVisibility(View.GONE);
        }

        List<String> urlList = dataBean.getTaskAttachments();
        // Pictures go into a three-column grid. A new layout manager and photo adapter are created
        // on each bind, so a recycled row never keeps the previous record's pictures.
        if (null != urlList && urlList.size() > 0) {
            viewHolder.listItemApproval2ApplyerItemLlPic.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(viewHolder.listItemApproval2ApplyerItemLlPic.getContext(), 3);
            viewHolder.listItemApproval2ApplyerItemRvPic.setLayoutManager(layoutManager);
            RouteInfoPhotoAdapter routeInfoPhotoAdapter = new RouteInfoPhotoAdapter(viewHolder.listItemApproval2ApplyerItemRvPic.getContext(), urlList);
            viewHolder.listItemApproval2ApplyerItemRvPic.setAdapter(routeInfoPhotoAdapter);
        } else {
            // Only the container is hidden; the inner RecyclerView keeps whatever adapter an
            // earlier bind gave it.
            viewHolder.listItemApproval2ApplyerItemLlPic.setVisibility(View.GONE);
        }

        // The divider separates rows, so the last position has none; the position is compared
        // against the flattened size, nested assignees included.
        if (position == getDataSize() - 1) {
            viewHolder.vLine.setVisibility(View.GONE);
        } else {
            viewHolder.vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    /**
     * Parses a timestamp of the form yyyy-MM-dd'T'HH:mm:ss and shifts it forward by 8 × 60 × 60 ×
     * 1000 = 28800000 ms, then formats it with dateFormatMM. Null or empty input returns an empty
     * string. A ParseException is printed and also yields an empty string.
     */
    private String formatTime(String time) {
        String str = "";
        try {
            if (!TextUtils.isEmpty(time)) {
                Date theDate = FormatDataUtil.getTheDate(time, "yyyy-MM-dd'T'HH:mm:ss");
                //北京时间加8小时（28800000L）
                theDate.setTime(theDate.getTime() + 28800000L);
                str = FormatDataUtil.dateFormatMM(theDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }
}
