/*
 * Shows the legs of one route as rows with start and end places and times, and lets the user
 * remove legs in edit mode. Rows come from one of two lists. predictData (expected locations) is
 * used when the route type is 3 or 4 or the route status is 5; otherwise oldData (sub-routes) is
 * used. getDataSize and onBindViewHolder make the same choice from mDataBean, so the row count
 * matches the list being bound. In edit mode, a click on a row removes that leg from oldData and
 * appends its id to subRouteIds, which callers read through getSubRouteIds.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteSubAdapter extends BaseRecyclerAdapter<RouteSubAdapter.ItemViewHolder, DataRouteInfo.DataBean> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    /**
     * Decides whether rows show the delete icon and whether row clicks remove legs.
     */
    private boolean isEdit = false;
    /**
     * Comma-separated ids of the legs removed since the last reset. It is null until the first
     * removal and is reset by setRouteData and on entering edit mode. For example, removing ids 12
     * and then 15 gives "12,15".
     */
    private StringBuilder subRouteIds =null;
    /**
     * Sub-route rows. Removals edit this list in place, but it is always a separate list from the
     * bean's, so the bean itself keeps every leg.
     */
    private List<DataRouteInfo.DataBean.RouteSubBean> oldData = new ArrayList<>();
    private List<DataRouteInfo.DataBean.RouteLocation> predictData =  new ArrayList<>();

    /**
     * Stays null until setRouteData is called, so the list is empty until then.
     */
    private DataRouteInfo.DataBean mDataBean = null;
    /**
     * The sub-routes copied here are not shown yet, because mDataBean is still null and
     * getDataSize returns 0. setRouteData replaces this copy when it receives a sub-route list.
     */
    public RouteSubAdapter(Context context, DataRouteInfo.DataBean data) {
        if(data!=null && data.getRoute()!=null && data.getRouteSub()!=null){
            oldData.addAll(data.getRouteSub());
        }

    }

    @Override
    public int getDataSize() {
        // The route type must be non-empty before any rows are shown. Status 5 is only checked
        // after that. For example, type "1" with status "5" uses predictData, while an empty type
        // gives 0 even if both lists hold data.
        if (mDataBean!=null && mDataBean.getRoute() !=null && !TextUtils.isEmpty(mDataBean.getRoute().getRouteType())) {
            if("4".equals(mDataBean.getRoute().getRouteType()) || "3".equals(mDataBean.getRoute().getRouteType()) ||
                    "5".equals(mDataBean.getRoute().getRouteStatus())){
                return predictData.size();
            }
            return oldData.size();
        }
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_route_sub;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Same guard as getDataSize, so binding never reads mDataBean's route when the count would
        // be 0.
        if (mDataBean==null || mDataBean.getRoute() ==null || TextUtils.isEmpty(mDataBean.getRoute().getRouteType())) {
            return;
        }
        if(mDataBean.getRoute().getRouteType().equals("4")
                || "3".equals(mDataBean.getRoute().getRouteType()) ||
                "5".equals(mDataBean.getRoute().getRouteStatus())){
            DataRouteInfo.DataBean.RouteLocation location = getEndItem(position);

            // Only the first row gets the title "轨迹1" and the length. The length is the repair
            // mileage for type 4 and the run mileage otherwise, and it is set only when route
            // detail exists. Later rows hide both views.
            if(position==0){
                holder.listItemRouteSubTvTitle.setText("轨迹"+(position+1));
                holder.listItemRouteSubTvTitle.setVisibility(View.VISIBLE);
                holder.listItemRouteSubTvLengh.setVisibility(View.VISIBLE);
                if(null !=mDataBean.getRouteDetail()){
                    if(("4").equals(mDataBean.getRoute().getRouteType())){
                        holder.listItemRouteSubTvLengh.setText("(" + mDataBean.getRouteDetail().getRepairRoad() + "km)");
                    }else{
                        holder.listItemRouteSubTvLengh.setText("(" + mDataBean.getRouteDetail().getRunRoad() + "km)");
                    }
                }
            }else {
                holder.listItemRouteSubTvTitle.setVisibility(View.GONE);
                holder.listItemRouteSubTvLengh.setVisibility(View.GONE);
            }
            // Address type 0 shows the start block with the route's expected start time. Type 1
            // shows the end block with no time written. Any other type shows the end block, and
            // writes the expected end time only when an expected start time exists.
            if (location.getAddressType()==0) {
                holder.listItemRouteSubTvStartName.setText(location.getAddress());
                if (!TextUtils.isEmpty(mDataBean.getRoute().getExpectStartTime())) {
                    holder.listItemRouteSubTvStartTime.setText(FormatDataUtil
                            .dateFormatFORMAT_DATE_HM(mDataBean.getRoute().getExpectStartTime()));
                }else{
                    holder.listItemRouteSubTvStartTime.setText("");
                }
                holder.llBeginRoute.setVisibility(View.VISIBLE);
                holder.llEndRoute.setVisibility(View.GONE);

            }else if (location.getAddressType()==1){
                holder.listItemRouteSubTvEndName.setText(location.getAddress());
                holder.llBeginRoute.setVisibility(View.GONE);
                holder.llEndRoute.setVisibility(View.VISIBLE);

            }else {

                holder.listItemRouteSubTvEndName.setText(location.getAddress());
                if (!TextUtils.isEmpty(mDataBean.getRoute().getExpectStartTime())) {
                    if (!TextUtils.isEmpty(mDataBean.getRoute().getExpectEndTime())) {
                        holder.listItemRouteSubTvEndTime.setText(FormatDataUtil.dateFormatFORMAT_DATE_HM(mDataBean.getRoute().getExpectEndTime()));
                    }else{
                        holder.listItemRouteSubTvEndTime.setText("");
                    }
                }

                holder.llBeginRoute.setVisibility(View.GONE);
                holder.llEndRoute.setVisibility(View.VISIBLE);

            }

            // In the predicted mode the delete icon is hidden whatever isEdit says.
            holder.listItemRouteSubIvDelete.setVisibility(View.GONE);
            return;
        }

        // oldData.get throws if position is out of range; the null check only covers null
        // elements.
        DataRouteInfo.DataBean.RouteSubBean bean = getRealItem(position);
        if (bean != null) {

            // The actual end address is preferred, with the expected end address as fallback. Both
            // branches take the time from getEndTime.
            if (!TextUtils.isEmpty(bean.getEndAddress())) {
                holder.listItemRouteSubTvEndName.setText(bean.getEndAddress());
                if (!TextUtils.isEmpty(bean.getEndTime())) {
                    holder.listItemRouteSubTvEndTime.setText(FormatDataUtil
                            .dateFormatFORMAT_DATE_HM(bean.getEndTime()));
                }else{
                    holder.listItemRouteSubTvEndTime.setText("");
                }

            } else {
                holder.listItemRouteSubTvEndName.setText(bean.getExpectEndAddress());
                if (!TextUtils.isEmpty(bean.getEndTime())) {
                    String strEndTime = bean.getEndTime();
                    holder.listItemRouteSubTvEndTime.setText(FormatDataUtil
                            .dateFormatFORMAT_DATE_HM(strEndTime));
                }else{
                    holder.listItemRouteSubTvEndTime.setText("");
                }

            }
            holder.listItemRouteSubTvStartName.setText(bean.getStartAddress());
            if (!TextUtils.isEmpty(bean.getStartTime())) {
                holder.listItemRouteSubTvStartTime.setText(FormatDataUtil
                        .dateFormatFORMAT_DATE_HM(bean.getStartTime()));
            }else{
                holder.listItemRouteSubTvStartTime.setText("");
            }

            // Titles count from 1. Position 2 shows "轨迹3", and the numbers close up after a
            // removal because notifyDataSetChanged rebinds every row.
            holder.listItemRouteSubTvTitle.setText("轨迹" + (position + 1));
            holder.listItemRouteSubTvLengh.setText("(" + bean.getPredis() + "km)");
            holder.listItemRouteSubIvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns an empty string when nothing has been removed since the last reset.
     */
    public String getSubRouteIds() {
        if(subRouteIds!=null)
            return subRouteIds.toString();
        return "";
    }

    private DataRouteInfo.DataBean.RouteSubBean getRealItem(int position) {
        return oldData.get(position);
    }
    private DataRouteInfo.DataBean.RouteLocation getEndItem(int position) {
        return predictData.get(position);
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        // Clicks outside edit mode are ignored.
        if(!isEdit)
            return;

        // At least one leg must remain. With two legs the first click removes one, and the next
        // click only shows this toast.
        if (oldData.size() <=1){
            ToastUtils.showToast("至少需要一条路程");
            return;
        }

        // A position beyond the current list is ignored, but the list is still refreshed.
        if(position < oldData.size()){
            DataRouteInfo.DataBean.RouteSubBean selectRoutSub = getRealItem(position);
            // The first id gets no leading comma; each later id is preceded by one.
            if(subRouteIds==null) {
                subRouteIds = new StringBuilder();
                subRouteIds.append(selectRoutSub.getId());
            }
            else {
                subRouteIds.append(",");
                subRouteIds.append(selectRoutSub.getId());
            }

            oldData.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    /**
     * Re-applies the current bean, which rebuilds oldData from the bean's full sub-route list and
     * clears subRouteIds, undoing removals. mDataBean must already be set, since setRouteData
     * dereferences it.
     */
    public void setDataPre(){
        setRouteData(mDataBean);
    }

    /**
     * data must not be null. Each list is replaced only when the bean supplies it; a null list
     * keeps the previous rows.
     */
    public void setRouteData(DataRouteInfo.DataBean data){
        mDataBean = data;
        subRouteIds = null;
        if(mDataBean.getRouteSub()!=null){
            oldData.clear();
            oldData.addAll(mDataBean.getRouteSub());
        }

        if(mDataBean.getExpectLocation()!=null){
            predictData.clear();
            predictData.addAll(mDataBean.getExpectLocation());
        }

        notifyDataSetChanged();
    }


    /**
     * Nothing is refreshed here, so the delete icons change only when rows are next bound. Only
     * entering edit mode resets the list and the removed ids.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if(isEdit){
            if(mDataBean != null && mDataBean.getRouteSub() != null) {
                // Swaps oldData for a shallow copy of mDataBean's sub-route list. This only happens
                // once setRouteData has given a sub-route list. Leaving edit mode keeps oldData and the deleted
                // ids as they are.
                oldData = new ArrayList<>(mDataBean.getRouteSub());
                subRouteIds = null;
            }
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_route_sub_iv_delete)
        ImageView listItemRouteSubIvDelete;
        @BindView(R2.id.list_item_route_sub_tv_title)
        TextView listItemRouteSubTvTitle;
        @BindView(R2.id.list_item_route_sub_tv_lengh)
        TextView listItemRouteSubTvLengh;
        @BindView(R2.id.list_item_route_sub_tv_start_name)
        TextView listItemRouteSubTvStartName;
        @BindView(R2.id.list_item_route_sub_tv_start_time)
        TextView listItemRouteSubTvStartTime;
        @BindView(R2.id.list_item_route_sub_tv_end_name)
        TextView listItemRouteSubTvEndName;
        @BindView(R2.id.list_item_route_sub_tv_end_time)
        TextView listItemRouteSubTvEndTime;
        @BindView(R2.id.ll_begin_route)
        LinearLayout llBeginRoute;
        @BindView(R2.id.ll_end_route)
        LinearLayout llEndRoute;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // The holder itself receives the delete icon's clicks, which requires BaseViewHolder
            // to implement View.OnClickListener.
            listItemRouteSubIvDelete.setOnClickListener(this);
        }
    }
}
