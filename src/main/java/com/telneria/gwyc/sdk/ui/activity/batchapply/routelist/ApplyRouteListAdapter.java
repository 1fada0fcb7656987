/*
 * Shows approval route rows with a checkbox each, plus one footer row after them. Selection lives
 * in a map from adapter position to row data: clicks toggle one entry, selectAll toggles every
 * row, and setSelectData or replaceData marks rows whose id matches an entry in selectData. Each
 * selection change reports the selected count and whether all rows are selected to a
 * SelectChangeListener. Positions below getRealDataSize are data rows and the position equal to it
 * is the footer, so with three rows getDataSize returns four and position 3 is the footer.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean.ApprovalBean;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ApplyRouteListAdapter
 *
 */
public class ApplyRouteListAdapter extends BaseRecyclerAdapter<BaseViewHolder, ApprovalRouteBean.ApprovalBean.RouteData> implements BaseViewHolder.IViewHolderListener {

    public static final int VIEW_TYPE_DATA = 0;
    public static final int VIEW_TYPE_FOOT = 1;

    /**
     * Keys are positions in the current data, so the map is rebuilt on every replaceData;
     * selections from the old list do not carry over.
     */
    private Map<Integer,ApprovalBean.RouteData> map;
    private SelectChangeListener listener;

    /**
     * Ids to preselect, applied in updateMap; a manual click clears it, so a later replaceData
     * restores no stale preset.
     */
    private List<ApprovalBean.RouteData> selectData = null;
    public ApplyRouteListAdapter(List<ApprovalBean.RouteData> list) {
        replaceData(list);
    }

    /**
     * 刷新数据
     * @param list
     */
    public void replaceData(List<ApprovalBean.RouteData> list){
        // The map must be fresh before updateMap runs, or old position keys would point at rows of
        // the new list.
        map = new HashMap<>();
        setData(list);
        updateMap();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the real size, not getDataSize, so the one extra position gets the footer type.
        if (position < getRealDataSize()) {
            return VIEW_TYPE_DATA;
        }
        return VIEW_TYPE_FOOT;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_DATA:
                return R.layout.gwycsdk_item_list_route_litem;
            case VIEW_TYPE_FOOT:
            default:
                return R.layout.gwycsdk_ab_common_foot_view;
        }
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        if (viewType == VIEW_TYPE_DATA) {
            return new ItemViewHolder(itemView, this);
        }
        return new BaseViewHolder(itemView, this);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The footer holder is a plain BaseViewHolder and is skipped, so only data rows get
        // filled.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewholder = (ItemViewHolder) holder;
            ApprovalBean.RouteData itemBean = getItem(position);
            itemViewholder.tvReason.setText(itemBean.getCarPurpose());
            // If the plate is empty, v2 is hidden but tvType keeps whatever text a recycled holder
            // had.
            if(!TextUtils.isEmpty(itemBean.getCarPlate())){
                itemViewholder.tvType.setText(itemBean.getCarPlate());
                itemViewholder.v2.setVisibility(View.VISIBLE);
            }else{
                itemViewholder.v2.setVisibility(View.GONE);
            }
            // Prints the runRoad value with " km" appended, as it is; no unit conversion happens
            // here.
            itemViewholder.tvDistance.setText(itemBean.getRunRoad()+" km");
            itemViewholder.tvEndLocation.setText(itemBean.getEndAddress());
            itemViewholder.tvStartLocation.setText(itemBean.getStartAddress());
            // Each time is formatted only when present, so a missing end gives text such as "start
            // - " and two missing times give " - ".
            String startTime = "";
            String endTime = "";
            if(!TextUtils.isEmpty(itemBean.getStartTime())){
                startTime = FormatDataUtil.dateFormatDATE_MDHMSS(itemBean.getStartTime());
            }

            if(!TextUtils.isEmpty(itemBean.getEndTime())){
                endTime = FormatDataUtil.dateFormatDATE_MDHMSS(itemBean.getEndTime());
            }

            itemViewholder.tvTime.setText(startTime + " - "+endTime);

            if(TextUtils.isEmpty(itemBean.getCarPurpose())){
                itemViewholder.v1.setVisibility(View.GONE);
            }else{
                itemViewholder.v1.setVisibility(View.VISIBLE);
            }

            // The checkbox is driven by the map on every bind, so recycled rows cannot show
            // another row's check state.
            if(map.get(position) == null){
                itemViewholder.cb.setChecked(false);
            }else{
                itemViewholder.cb.setChecked(true);
            }

        }
    }

    @Override
    public int getDataSize() {
        // Adds one slot for the footer.
        return super.getRealDataSize() + 1;
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        // Ignores the footer, so the cast to ItemViewHolder below only ever applies to data rows.
        if (position >= getRealDataSize()) {
            return;
        }

        // A manual change ends the preset, so later data refreshes do not reapply selectData.
        if(selectData != null){
            selectData = null;
        }

        ApprovalBean.RouteData data = map.get(position);
        if(data == null){
            map.put(position,getItem(position));
            ((ItemViewHolder) holder).cb.setChecked(true);
        }else{
            map.remove(position);
            ((ItemViewHolder) holder).cb.setChecked(false);
        }

        if(listener != null){
            // isAll is true when the count equals the row count; for example, selecting the third
            // of three rows reports (3, true).
            listener.onChange(getSelectList().size(),getSelectList().size() == getRealDataSize());
        }
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    public List<ApprovalBean.RouteData> getSelectList(){
        // Returns a new list in the map's own order, not by position, so changes to it do not
        // affect the selection.
        return new ArrayList<ApprovalBean.RouteData>(map.values());
    }

    public void setSelectData(List<ApprovalBean.RouteData> selectData){
        this.selectData = selectData;
        updateMap();
    }

    private void updateMap(){
        // Does nothing until both the map and a preset exist, so the first call from the
        // constructor only stores the data.
        if(map != null && selectData != null){
            if(getRealDataSize() != 0){
                for (int i = 0;i<getData().size();i++){
                    ApprovalBean.RouteData localData = getItem(i);
                    for(ApprovalBean.RouteData data : selectData){
                        // Rows or presets with empty ids never match, and matches only add
                        // entries, so existing selections stay in place.
                        if(!TextUtils.isEmpty(localData.getId()) && !TextUtils.isEmpty(data.getId())){
                            if(localData.getId().equals(data.getId())){
                                map.put(i,localData);
                            }
                        }
                    }
                }
                notifyDataSetChanged();

                if(listener != null){
                    listener.onChange(getSelectList().size(),getSelectList().size() == getRealDataSize());
                }
            }
        }

    }

    /**
     * Reads from the Boolean map passed in, not from the selection map; an absent position counts
     * as unchecked.
     */
    public boolean isCheck(Map<Integer, Boolean> map, int position) {
        if (map.get(position) == null) {
            return false;
        }
        return map.get(position);
    }

    public void selectAll(){
        // Acts as a toggle: with every row selected it clears them, otherwise it selects all. For
        // example, 1 of 3 selected leads to all 3 being selected.
        if(getRealDataSize() == getSelectList().size()){
            for (int i = 0;i<getRealDataSize();i++){
                map.remove(i);
            }
        }else{
            for (int i = 0;i<getRealDataSize();i++){
                map.put(i,getItem(i));
            }
        }
        notifyDataSetChanged();
        // With no rows it still reports (0, true), because 0 selected equals 0 rows.
        if(listener != null){
            listener.onChange(getSelectList().size(),getSelectList().size() == getRealDataSize());
        }
    }

    public void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }

    interface SelectChangeListener {
        void onChange(int selectSize,boolean isAll);
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_list_approval_item_1)
        View v1;

        @BindView(R.id.item_list_approval_item_2)
        View v2;

        @BindView(R.id.item_list_approval_cardview)
        CardView cardView;

        @BindView(R.id.item_list_approval_title_type)
        TextView tvTitleType;

        @BindView(R.id.item_list_approval_card_distance)
        TextView tvDistance;

        @BindView(R.id.item_list_approval_card_end_location)
        TextView tvEndLocation;

        @BindView(R.id.item_list_approval_card_reason)
        TextView tvReason;

        @BindView(R.id.item_list_approval_card_start_location)
        TextView tvStartLocation;

        @BindView(R.id.item_list_approval_card_time)
        TextView tvTime;

        @BindView(R.id.item_list_approval_card_type)
        TextView tvType;

        @BindView(R.id.item_list_approval_cb)
        CheckBox cb;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            // The third argument is passed through to BaseViewHolder unchanged.
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
            // Makes the holder handle taps on the checkbox too, so they reach the same selection
            // toggle as row taps.
            cb.setOnClickListener(this);
        }
    }
}
