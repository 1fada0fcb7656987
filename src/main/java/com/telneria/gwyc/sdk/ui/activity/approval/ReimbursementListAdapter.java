/*
 * Shows reimbursement trip items in a recycler list and tracks a checkbox multi-selection, keyed
 * by adapter position. onBindViewHolder fills each card from its DataBean, choosing addresses,
 * times and distance by route status. It ticks the checkbox from the selection map. A click
 * toggles that map, and when isTask is non-empty a new pick must share the task company id of the
 * items already chosen. After each accepted toggle and each selectAll, the SelectChangeListener
 * gets the selected count and whether every item is selected. replaceData drops the selection
 * together with the old list.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.utils.TipUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReimbursementListAdapter extends BaseRecyclerAdapter<BaseViewHolder, DataApprovalList.DataBeanX.DataBean> implements BaseViewHolder.IViewHolderListener {


    /**
     * A non-empty value turns on the same-company rule in holderOnClickListener. With null or
     * empty, any item can be selected.
     */
    private String isTask;
    /**
     * Told after each accepted toggle or selectAll: the number selected, and whether that number
     * equals the item count.
     */
    interface SelectChangeListener {
        void onChange(int selectCount, boolean hasAll);
    }



    /**
     * Holds the selection: a present key means that position is checked. Keys are raw positions,
     * so they stay meaningful only for the list given to the last replaceData.
     */
    private Map<Integer, DataApprovalList.DataBeanX.DataBean> map;
    private SelectChangeListener listener;

    public ReimbursementListAdapter(List<DataApprovalList.DataBeanX.DataBean> items) {
        super();
        replaceData(items);
    }

    public void replaceData(List<DataApprovalList.DataBeanX.DataBean> items) {
        // A new map is made before setData, so positions from the previous list don't show as
        // checked in the new one.
        map = new HashMap<>();
        setData(items);
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.gwycsdk_item_list_reimbursement_item;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        DataApprovalList.DataBeanX.DataBean dataBean = getItem(position);
        viewHolder.tvReason.setText(dataBean.getCarPurpose());
        // The v2 row is shown only when a plate exists. Otherwise the row is hidden and tvType is
        // left as it was.
        if (!TextUtils.isEmpty(dataBean.getCarPlate())){
            viewHolder.tvType.setText(dataBean.getCarPlate());
            viewHolder.v2.setVisibility(View.VISIBLE);
        }else {
            viewHolder.v2.setVisibility(View.GONE);
        }
        // Status 1 shows planned distance, addresses and times. Statuses 2 and 3 show the distance
        // run and the actual start address against the planned end address. Status 4 shows actual
        // values throughout. Any other status leaves these four fields unchanged.
        if ("1".equals(dataBean.getRouteStatus())) {
            viewHolder.tvDistance.setText(dataBean.getExpectPredis() + " km");
            viewHolder.tvEndLocation.setText(dataBean.getExpectEndAddress());
            viewHolder.tvStartLocation.setText(dataBean.getExpectStartAddress());
            viewHolder.tvTime.setText(dataBean.getExpectStartTime() + " - " + dataBean.getExpectEndTime());
        } else if ("2".equals(dataBean.getRouteStatus()) || "3".equals(dataBean.getRouteStatus())) {
            viewHolder.tvDistance.setText(dataBean.getRunRoad() + " km");
            viewHolder.tvEndLocation.setText(dataBean.getExpectEndAddress());
            viewHolder.tvStartLocation.setText(dataBean.getStartAddress());
            // Status 2 pairs the actual start time with the planned end time. Status 3 pairs it
            // with the stop time: start "08:00" and stop "09:30" display as "08:00 - 09:30".
            if ("2".equals(dataBean.getRouteStatus())) {
                viewHolder.tvTime.setText(dataBean.getStartTime() + " - " + dataBean.getExpectEndTime());
            } else {
                viewHolder.tvTime.setText(dataBean.getStartTime() + " - " + dataBean.getStopTime());
            }
        } else if ("4".equals(dataBean.getRouteStatus())) {
            viewHolder.tvDistance.setText(dataBean.getRunRoad() + " km");
            viewHolder.tvEndLocation.setText(dataBean.getEndAddress());
            viewHolder.tvStartLocation.setText(dataBean.getStartAddress());
            viewHolder.tvTime.setText(dataBean.getStartTime() + " - " + dataBean.getEndTime());
        }
        // An empty car type gets the combined label. Otherwise isPublicCard picks between the
        // public-car label and the rental label.
        if(TextUtils.isEmpty(dataBean.getCarType())){
            viewHolder.tvTitleType.setText("公车/租赁车辆");
        }else {
            viewHolder.tvTitleType.setText( dataBean.isPublicCard() ? "公车" : "租赁车辆");
        }
        if (TextUtils.isEmpty(dataBean.getCarPurpose())){
            viewHolder.v1.setVisibility(View.GONE);
        }else {
            viewHolder.v1.setVisibility(View.VISIBLE);
        }
        // The checkbox state comes only from map, so a recycled holder shows the right state for
        // its new position.
        if (map.get(position) == null){
            viewHolder.cb.setChecked(false);
        }else {
            viewHolder.cb.setChecked(true);
        }

    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // A null entry means the position is not selected yet, so the click adds it. A non-null
        // entry means the click removes it.
        DataApprovalList.DataBeanX.DataBean data = map.get(position);
        if (!TextUtils.isEmpty(isTask)){
            // With nothing selected, any item may be picked. That first pick fixes the company
            // that later picks must match.
            if (getSelectList().size() == 0) {
                if (data == null) {
                    map.put(position,getItem(position));
                    ((ItemViewHolder)holder).cb.setChecked(true);
                } else {
                    map.remove(position);
                    ((ItemViewHolder)holder).cb.setChecked(false);
                }
            }else {

                if (data == null) {
                    // The first selected bean serves as the reference company. selectAll adds
                    // items without this check.
                    DataApprovalList.DataBeanX.DataBean dataBean = getSelectList().get(0);
                    String taskCompanyId = dataBean.getTaskCompanyId();
                    DataApprovalList.DataBeanX.DataBean item = getItem(position);
                    // On a mismatch a tip is shown and the checkbox is set back to unchecked,
                    // because tapping the CheckBox has already flipped it. The return skips the
                    // listener, since the selection did not change.
                    if (!item.getTaskCompanyId().equals(taskCompanyId)){
                        TipUtils.showTip(view.getContext(),"批量申请只能选择同一个项目主体的任务行程");
                        ((ItemViewHolder)holder).cb.setChecked(false);
                        return;
                    }
                    map.put(position,getItem(position));
                    ((ItemViewHolder)holder).cb.setChecked(true);
                } else {
                    map.remove(position);
                    ((ItemViewHolder)holder).cb.setChecked(false);
                }
            }
        }else {

            if (data == null) {
                map.put(position,getItem(position));
                ((ItemViewHolder)holder).cb.setChecked(true);
            } else {
                map.remove(position);
                ((ItemViewHolder)holder).cb.setChecked(false);
            }
        }



        // getSelectList builds a new list on every call, so here it is built twice.
        if (listener != null){
            listener.onChange(getSelectList().size(),getSelectList().size() == getDataSize());
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    /**
     * Copies the selected beans into a new list whose order follows the HashMap, not the list
     * positions.
     */
    public List<DataApprovalList.DataBeanX.DataBean> getSelectList(){
        return new ArrayList<>(map.values());
    }

    /**
     * Reads a Boolean map passed in by the caller, not the adapter's selection. A missing key
     * counts as unchecked.
     */
    public boolean isCheck(Map<Integer,Boolean> map, int position){
        if (map.get(position) == null){
            return false;
        }else {
            return map.get(position);
        }
    }

    /**
     * Works as a toggle. Example: with 5 items and 2 selected, it selects all 5; a second call
     * then clears positions 0 to 4. It skips the company check that applies to single clicks.
     */
    public void selectAll(){
        if (getDataSize() == getSelectList().size()){
            for (int i = 0; i < getDataSize(); i++) {
                map.remove( i);
            }
        }else {
            for (int i = 0; i < getDataSize(); i++) {
                map.put(i,getItem(i));
            }
        }

        // A full refresh is needed because every visible checkbox may have changed state.
        notifyDataSetChanged();

        if (listener != null){
            listener.onChange(getSelectList().size(), getSelectList().size() == getDataSize());
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor. They are package-visible
     * because the binding class assigns them directly.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.item_list_approval_card_distance)
        TextView tvDistance;
        @BindView(R2.id.item_list_approval_card_end_location)
        TextView tvEndLocation;
        @BindView(R2.id.item_list_approval_card_reason)
        TextView tvReason;
        @BindView(R2.id.item_list_approval_card_start_location)
        TextView tvStartLocation;
        @BindView(R2.id.item_list_approval_card_time)
        TextView tvTime;
        @BindView(R2.id.item_list_approval_card_type)
        TextView tvType;
        @BindView(R2.id.item_list_approval_cb)
        CheckBox cb;
        @BindView(R2.id.item_list_approval_item_1)
        View v1;
        @BindView(R2.id.item_list_approval_item_2)
        View v2;

        @BindView(R2.id.item_list_approval_cardview)
        CardView cardView;

        @BindView(R2.id.item_list_approval_title_type)
        TextView tvTitleType;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
            // Makes the holder the checkbox's click listener. A CheckBox consumes its own taps, so
            // without this a tap on it would not reach the holder's click handling.
            cb.setOnClickListener(this);


        }
    }

    public void setIsTask(String isTask) {
        this.isTask = isTask;
    }

    public void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }
}
