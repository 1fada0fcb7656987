/*
 * Shows the approval route as a list of process nodes. getItemViewType sorts each node by its
 * activity type, and getItemLayoutId and obtainViewHolder turn that type into a layout and a
 * matching holder. onBindViewHolder then fills the holder from the node's assignees, status code,
 * comment, attachments and times. Status codes pass through getProcessState and timestamps through
 * formatTime before display. Nested RecyclerViews show attachment pictures in a three-column grid,
 * or the assignee list through ApplyerItemAdapter.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcess;
import com.telneria.gwyc.sdk.entity.enumc.ProcessState;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.RouteInfoPhotoAdapter;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * @des 审批人adapter
 */
public class ApplyRouteInfoApplyerAdapter extends BaseRecyclerAdapter<BaseViewHolder, DataRouteInfoProcess.DataBean.ModelNodesBean> implements BaseViewHolder.IViewHolderListener {
    // type
    private static final int VIEW_START = 0;
    private static final int VIEW_END = 1;
    private static final int VIEW_OTHER = 2;
    /**
     * The single-approver type is paired with its own layout in getItemLayoutId and with
     * ItemSingleViewHolder in obtainViewHolder. The two mappings must stay in step.
     */
    private static final int VIEW_OTHER_SINGLE = 3;

    @Override
    public int getItemLayoutId(int type) {
        if (type == VIEW_START) {//1
            return R.layout.gwycsdk_list_item_route_info_approval_1;
        } else if (type == VIEW_END) {//3
            return R.layout.gwycsdk_list_item_route_info_approval_3;
        } else if (type == VIEW_OTHER_SINGLE) {//2
            return R.layout.gwycsdk_list_item_route_info_approval_2_single;

        }
        // VIEW_OTHER and any unknown type code fall through to the regular multi-approver layout.
        return R.layout.gwycsdk_list_item_route_info_approval_2;
    }


    @Override
    public int getItemViewType(int position) {
        // equals is called on the literal, so a node with a null activity type does not throw and
        // is treated as VIEW_OTHER.
        if ("StartEvent".equals(getItem(position).getActivityType())) {
            return VIEW_START;
        }

        if ("EndEvent".equals(getItem(position).getActivityType())) {
            return VIEW_END;
        }

        // a single-assignee parallel gateway still uses the regular item view
        if ("ParallelGateway".equals(getItem(position).getActivityType())
            && getItem(position).getAssignees() != null
            && getItem(position).getAssignees().size() == 1) {
        }
        // Every activity type other than StartEvent and EndEvent ends here.
        return VIEW_OTHER;
    }

    /**
     * The holder must match the layout getItemLayoutId picked for the same type, since its
     * ButterKnife binding needs that layout's ids. For example, type 3 pairs the single layout
     * with ItemSingleViewHolder.
     */
    @Override
    public BaseViewHolder obtainViewHolder(View view, int type) {
        if (type == VIEW_START) {
            return new StartViewHolder(view, this);
        } else if (type == VIEW_END) {
            return new EndViewHolder(view, this);
        } else if (type == VIEW_OTHER_SINGLE) {
            return new ItemSingleViewHolder(view, this);
        }
        return new ItemViewHolder(view, this);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The branches below test the holder's runtime class rather than the view type, so each
        // one writes only the fields its holder declares.
        DataRouteInfoProcess.DataBean.ModelNodesBean item = getItem(position);
        // A null item is skipped without touching the row.
        if (item == null) {
            return;
        }
        if (holder instanceof ItemSingleViewHolder) {
            ItemSingleViewHolder itemSingleHolder = (ItemSingleViewHolder) holder;
            // Only the first assignee is shown. A list with several entries still shows just
            // get(0).
            if (item.getAssignees() != null && item.getAssignees().size() > 0) {
                DataRouteInfoProcess.DataBean.ModelNodesBean.AssigneesData assigneesData = item.getAssignees().get(0);
                itemSingleHolder.listItemApproval2SingleTvName.setText(assigneesData.getActivityName());

                // A status code no ProcessState carries becomes AGREED here, so it is shown with
                // the agreed text and color.
                ProcessState state = getProcessState(assigneesData.getProcessState());
                itemSingleHolder.listItemApproval2SingleTvStatus.setText(state.getStr());
                // Codes 1 to 5 inclusive show the formatted end time. Code 0, negative codes and
                // codes above 5 hide the time row.
                if (assigneesData.getProcessState() >= 1 && assigneesData.getProcessState() <= 5) {
                    itemSingleHolder.listItemApproval2SingleTvTime.setVisibility(View.VISIBLE);
                    itemSingleHolder.listItemApproval2SingleTvTime.setText(formatTime(assigneesData.getEndTime()));
                } else {
                    itemSingleHolder.listItemApproval2SingleTvTime.setVisibility(View.GONE);
                }
                // AGREED uses the first color, TOBEAUDITED and NOSHOW the second, and any other
                // state the third. Each branch sets a color, so a recycled row never keeps a
                // previous color.
                if (state == ProcessState.AGREED) {
                    itemSingleHolder.listItemApproval2SingleTvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_2ec7b8));
                } else if (state == ProcessState.TOBEAUDITED || state == ProcessState.NOSHOW) {
                    itemSingleHolder.listItemApproval2SingleTvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_fa944a));
                } else {
                    itemSingleHolder.listItemApproval2SingleTvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ff5b60));
                }
                // TextUtils.isEmpty is true for null as well as "", so both hide the remark row.
                if (!TextUtils.isEmpty(assigneesData.getTaskComment())) {
                    itemSingleHolder.listItemApproval2SingleLlRemark.setVisibility(View.VISIBLE);
                    itemSingleHolder.listItemApproval2SingleTvRemark.setText(assigneesData.getTaskComment());
                } else {
                    itemSingleHolder.listItemApproval2SingleLlRemark.setVisibility(View.GONE);
                }
                List<String> taskAttachments = assigneesData.getTaskAttachments();
                // Every bind builds a new three-column GridLayoutManager and
                // RouteInfoPhotoAdapter. This replaces whatever the recycled list showed before.
                if (taskAttachments != null && taskAttachments.size() > 0) {
                    itemSingleHolder.listItemApproval2SingleLlPic.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(itemSingleHolder.listItemApproval2SingleLlPic.getContext(), 3);
                    itemSingleHolder.listItemApproval2SingleRvPic.setLayoutManager(gridLayoutManager);
                    itemSingleHolder.listItemApproval2SingleRvPic.setAdapter(new RouteInfoPhotoAdapter(itemSingleHolder.listItemApproval2SingleRvPic.getContext(), taskAttachments));
                } else {
                    itemSingleHolder.listItemApproval2SingleLlPic.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A node with a missing or empty assignee list returns before any view is written.
            if (item.getAssignees() == null || item.getAssignees().size() == 0) {
                return;
            }
            if ("ParallelGateway".equals(item.getActivityType())) {
                // On a ParallelGateway node, three assignees give "3人会签" with the must-all-agree
                // tip. A single assignee gives "依次审批" and hides the tip.
                if (item.getAssignees().size() > 1) {
                    itemHolder.listItemApproval2TvTip.setVisibility(View.VISIBLE);
                    itemHolder.listItemApproval2TvNum.setText(item.getAssignees().size() + "人会签");
                    itemHolder.listItemApproval2TvTip.setText("须所有审批人同意");
                } else {
                    itemHolder.listItemApproval2TvNum.setText("依次审批");
                    itemHolder.listItemApproval2TvTip.setVisibility(View.GONE);
                }
            } else {
                // Any other node is shown as or-sign. For example, two assignees give "2人或签" with
                // the tip that one member's approval is enough.
                itemHolder.listItemApproval2TvTip.setVisibility(View.VISIBLE);
                itemHolder.listItemApproval2TvNum.setText(item.getAssignees().size() + "人或签");
                itemHolder.listItemApproval2TvTip.setText("以下成员一人审批即可");
            }

            // A new layout manager and ApplyerItemAdapter are created on every bind, holding the
            // node's whole assignee list.
            itemHolder.listItemApproval2Rv.setLayoutManager(new LinearLayoutManager(itemHolder.listItemApproval2Rv.getContext()));
            if (item.getAssignees() != null && item.getAssignees().size() > 0) {
                itemHolder.listItemApproval2Rv.setVisibility(View.VISIBLE);
                ApplyerItemAdapter applyerItemAdapter = new ApplyerItemAdapter(item.getAssignees());
                itemHolder.listItemApproval2Rv.setAdapter(applyerItemAdapter);
            } else {
                itemHolder.listItemApproval2Rv.setVisibility(View.GONE);
            }

        } else if (holder instanceof StartViewHolder) {
            StartViewHolder startHolder = (StartViewHolder) holder;
            // Name and time are set only when process variables exist. The time comes from the
            // node's own startTime, not from the variables.
            if (item.getProcessVariables() != null) {
                startHolder.listItemApproval1TvName.setText(item.getProcessVariables().getStartUserName());
                startHolder.listItemApproval1TvTime.setText(formatTime(item.getStartTime()));
            }

        } else if (holder instanceof EndViewHolder) {

        }
    }


    /**
     * Parses a timestamp with no zone part in the pattern, moves it forward 8 hours and formats it
     * through dateFormatMM. A null or empty input, or a ParseException, returns "".
     */
    private String formatTime(String endTime) {
        try {
            if (!TextUtils.isEmpty(endTime)) {
                Date theDate = FormatDataUtil.getTheDate(endTime, "yyyy-MM-dd'T'HH:mm:ss");
                // 28800000 ms is 8 × 3600 × 1000. A parsed 10:00:00 therefore shows as 18:00:00,
                // and anything after 16:00 moves to the next day.
                long time = theDate.getTime();
                // shift by 8 hours
                time = time + 28800000L;
                theDate.setTime(time);
                return FormatDataUtil.dateFormatMM(theDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Scans the enum constants in declaration order and returns the first one whose getI equals
     * the code. A code no constant carries falls back to AGREED.
     */
    public ProcessState getProcessState(int state) {
        for (ProcessState value : ProcessState.values()) {
            if (value.getI() == state) {
                return value;
            }
        }
        return ProcessState.AGREED;//默认 已同意
    }


    /**
     * ButterKnife.bind in the constructor fills the fields before the adapter can use them. The
     * ids must be in the start layout.
     */
    static class StartViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_approval_1_iv_header)
        ImageView listItemApproval1IvHeader;
        @BindView(R.id.list_item_approval_1_tv_name)
        TextView listItemApproval1TvName;
        @BindView(R.id.list_item_approval_1_tv_time)
        TextView listItemApproval1TvTime;

        public StartViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The end row's only bound view is its image. onBindViewHolder writes no data to it.
     */
    static class EndViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_approval_3_iv_end)
        ImageView listItemApproval3IvEnd;

        public EndViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are bound in the constructor from the regular approval layout. The nested list gets
     * its layout manager and adapter on each bind.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_approval_2_iv_header)
        ImageView listItemApproval2IvHeader;
        @BindView(R.id.list_item_approval_2_tv_num)
        TextView listItemApproval2TvNum;
        @BindView(R.id.list_item_approval_2_tv_tip)
        TextView listItemApproval2TvTip;
        @BindView(R.id.list_item_approval_2_rv)
        RecyclerView listItemApproval2Rv;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views written by the single-approver branch of onBindViewHolder. The ids must be
     * in the single-approver layout.
     */
    static class ItemSingleViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_approval_2_single_iv_header)
        ImageView listItemApproval2SingleIvHeader;
        @BindView(R.id.list_item_approval_2_single_tv_status)
        TextView listItemApproval2SingleTvStatus;
        @BindView(R.id.list_item_approval_2_single_tv_name)
        TextView listItemApproval2SingleTvName;
        @BindView(R.id.list_item_approval_2_single_tv_remark)
        TextView listItemApproval2SingleTvRemark;
        @BindView(R.id.list_item_approval_2_single_rv_pic)
        RecyclerView listItemApproval2SingleRvPic;
        @BindView(R.id.list_item_approval_2_single_ll_pic)
        LinearLayout listItemApproval2SingleLlPic;
        @BindView(R.id.list_item_approval_2_single_ll_remark)
        LinearLayout listItemApproval2SingleLlRemark;
        @BindView(R.id.list_item_approval_2_single_tv_time)
        TextView listItemApproval2SingleTvTime;

        public ItemSingleViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }
}
