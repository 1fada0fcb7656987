/*
 * Lays out a batch travel application as one list: a header with the route count, one row per
 * route, and a footer with the applicant, approvers, copied recipients and an optional overlap
 * warning. Adapter position 0 is the header and the last position is the footer, so route rows map
 * to list index position minus one. Each route sits in a Bean whose isShowMore flag picks the
 * collapsed or expanded layout, and row taps flip that flag and redraw the row. The footer reads
 * adapter-wide state set by repalaceData, setApprovaler, setCcs and setRepetitionHint rather than
 * a list item.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcess;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcessCC;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.PeerAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.RouteInfoPhotoAdapter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.adapter.ApplyRouteInfoApplyerAdapter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.adapter.ApplyRouteInfoCcAdapter;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.clickablespan.CustomClickableSignSpan;
import com.telneria.gwyc.sdk.utils.dialog.RepetitionRouteDialog;

import java.util.ArrayList;
import java.util.List;

public class ApplyRouteInfoAdapter extends BaseRecyclerAdapter<BaseViewHolder, ApplyRouteInfoAdapter.Bean> implements BaseViewHolder.IViewHolderListener {

    /**
     * View type codes. getItemLayoutId falls back to the header layout and obtainViewHolder falls
     * back to ItemViewHolder, so a new type must be added to both.
     */
    private static final int VIEW_TOP = 0;
    private static final int VIEW_DATA = 1;
    private static final int VIEW_DATA_MORE = 2;
    private static final int VIEW_END = 3;
    /**
     * Copied recipients for the footer; null is allowed and is shown as a count of zero.
     */
    private List<DataRouteInfoProcessCC.DataBean> ccs;
    /**
     * Approval nodes handed to applyerAdapter on each footer bind.
     */
    private List<DataRouteInfoProcess.DataBean.ModelNodesBean> approvaler;
    private RouteRepetitionBean.RepetitionData mRepetitionData;
    /**
     * Overlapping applications, deduplicated by process id, passed to the detail dialog.
     */
    private List<RouteRepetitionBean.RepetitionData.RepetitionList> repetitionLists = new ArrayList<>();
    /**
     * Clickable warning text built by setRepetitionHint; null hides the footer's warning block.
     */
    private SpannableString ss;

    private Activity mContext;
    /**
     * Single instances shared by every footer bind. Each bind reattaches them to the current
     * holder and replaces their data.
     */
    private ApplyRouteInfoApplyerAdapter applyerAdapter;
    private ApplyRouteInfoCcAdapter ccAdapter;

    public ApplyRouteInfoAdapter(Activity mContext) {
        this.mContext = mContext;
        ccAdapter = new ApplyRouteInfoCcAdapter();
        applyerAdapter = new ApplyRouteInfoApplyerAdapter();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == VIEW_DATA) {
            return R.layout.gwycsdk_item_route_info_data;
        } else if (viewType == VIEW_DATA_MORE) {
            return R.layout.gwycsdk_item_route_info_data_more;
        } else if (viewType == VIEW_END) {
            return R.layout.gwycsdk_item_route_info_end;
        }
        return R.layout.gwycsdk_item_route_info_top;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View view, int viewType) {
        if (viewType == VIEW_END) {
            return new ItemEndViewHolder(view, this);
        } else if (viewType == VIEW_TOP) {
            return new RouteSizeViewHolder(view, this);
        } else if (viewType == VIEW_DATA_MORE) {
            return new ItemMoreViewHolder(view, this);
        }
        return new ItemViewHolder(view, this);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // Looked up for every holder type. At the footer position it is null, because getRealItem
        // only maps positions inside the route list.
        Bean item = getRealItem(position);
        if (holder instanceof ItemViewHolder) {
            int id = view.getId();
            if (id == R.id.item_route_info_data_tv_more) {
                if (item != null) {
                    // Setting the flag before notifyItemChanged makes getItemViewType return
                    // VIEW_DATA_MORE for this position. The row is then recreated with the
                    // expanded layout and an ItemMoreViewHolder.
                    item.isShowMore = true;
                }
                notifyItemChanged(position);
            }
        } else if (holder instanceof ItemMoreViewHolder) {
            int id = view.getId();
            if (id == R.id.item_route_info_data_iv_btn) {
                if (item != null) {
                    // Clearing the flag sends the row back to VIEW_DATA and the collapsed holder
                    // in the same way.
                    item.isShowMore = false;
                }
                notifyItemChanged(position);
            } else if (id == R.id.item_route_info_data_tv_track_info) {
                // Opens the trip details for this route's id.
                if (item != null && item.bean != null)
                    ActivityLauncher.viewRouteInfoActivity(view.getContext(), item.bean.getRouteId(), "1", null);
            }
        } else if (holder instanceof ItemEndViewHolder) {
            int id = view.getId();
            if (id == R.id.tv_look_detail) {
                // Only the look-detail text is tappable in the footer; it opens the overlap list.
                showRepetitionDialog();
            }
        } else if (holder instanceof RouteSizeViewHolder) {

        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Example with three routes: getDataSize is 5, so position 0 is the header, position 4 is
        // the footer, and positions 1 to 3 are route rows whose type follows their Bean's
        // isShowMore. With no routes, position 0 is the header and position 1 is the footer.
        if (position == 0) {
            return VIEW_TOP;
        } else if (position == getDataSize() - 1) {
            return VIEW_END;
        } else {
            Bean item = getRealItem(position);
            if (item != null && item.isShowMore) {
                return VIEW_DATA_MORE;
            } else {
                return VIEW_DATA;
            }
        }
    }

    @Override
    public int getDataSize() {
        // Adds the header and footer rows to the route count.
        return super.getDataSize() + 2;
    }

    public Bean getRealItem(int position) {
        // Turns an adapter position into a list index by subtracting the header row. Positions
        // past the last route, such as the footer, give null.
        if (position - 1 < getRealDataSize()) {
            return getItem(position - 1);
        }
        return null;
    }

    public DataBatchRouteApply.DataBean.RouteDataJsonBean getRouteBean(int position) {
        Bean item = getRealItem(position);
        if (item != null) {
            return item.bean;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Collapsed row. Visibility of the remark line is set in both branches because a recycled
        // holder can still carry the previous route's state.
        if (holder instanceof ApplyRouteInfoAdapter.ItemViewHolder) {
            DataBatchRouteApply.DataBean.RouteDataJsonBean routeDataJsonBean = getRouteBean(position);
            if (null == routeDataJsonBean) {
                return;
            }
            ApplyRouteInfoAdapter.ItemViewHolder itemViewHolder = (ApplyRouteInfoAdapter.ItemViewHolder) holder;

            String astarttime = FormatDataUtil.dateFormatDATE_MDHMSS(routeDataJsonBean.getStartTime());
            String aendtime = FormatDataUtil.dateFormatDATE_MDHMSS(routeDataJsonBean.getEndTime());

            itemViewHolder.itemRouteInfoDataTime.setText(astarttime + " ~ " + aendtime);
            itemViewHolder.itemRouteInfoDataTvEndAddress.setText(routeDataJsonBean.getEndAddres());
            itemViewHolder.itemRouteInfoDataTvStartAddress.setText(routeDataJsonBean.getStartAddress());
            itemViewHolder.itemRouteInfoDataTvReason.setText(routeDataJsonBean.getCarPurpose());
            if (TextUtils.isEmpty(routeDataJsonBean.getCarPurposeRemark())) {
                itemViewHolder.itemRouteInfoDataLlReasonRemark.setVisibility(View.GONE);
            } else {
                itemViewHolder.itemRouteInfoDataTvReasonRemark.setText(routeDataJsonBean.getCarPurposeRemark());
                itemViewHolder.itemRouteInfoDataLlReasonRemark.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ApplyRouteInfoAdapter.RouteSizeViewHolder) {
            ApplyRouteInfoAdapter.RouteSizeViewHolder sizeViewHolder = (ApplyRouteInfoAdapter.RouteSizeViewHolder) holder;
            // Counts only routes, not the header and footer rows; three routes show 3 before the
            // suffix.
            sizeViewHolder.itemRouteInfoTopTvSize.setText(getRealDataSize() + "个行程单");
        } else if (holder instanceof ApplyRouteInfoAdapter.ItemMoreViewHolder) {
            DataBatchRouteApply.DataBean.RouteDataJsonBean routeDataJsonBean = getRouteBean(position);
            if (null == routeDataJsonBean) {
                return;
            }
            ApplyRouteInfoAdapter.ItemMoreViewHolder moreViewHolder = (ApplyRouteInfoAdapter.ItemMoreViewHolder) holder;

            // The mileage label is the field named IvMillion, which is a TextView.
            moreViewHolder.itemRouteInfoDataIvMillion.setText("实际总里程：" + routeDataJsonBean.getRunRoad() + " km");

            String astarttime = FormatDataUtil.dateFormatDATE_MDHMSS(routeDataJsonBean.getStartTime());
            String aendtime = FormatDataUtil.dateFormatDATE_MDHMSS(routeDataJsonBean.getEndTime());

            moreViewHolder.itemRouteInfoDataTime.setText(astarttime + " ~ " + aendtime);

            if (!TextUtils.isEmpty(routeDataJsonBean.getCarPurposeRemark())) {
                moreViewHolder.itemRouteInfoDataLlReasonRemark.setVisibility(View.VISIBLE);
                moreViewHolder.itemRouteInfoDataTvReasonRemark.setText(routeDataJsonBean.getCarPurposeRemark());
            } else {
                moreViewHolder.itemRouteInfoDataLlReasonRemark.setVisibility(View.GONE);
            }
            moreViewHolder.itemRouteInfoDataTvReason.setText(routeDataJsonBean.getCarPurpose());
            moreViewHolder.itemRouteInfoDataTvCarInfo.setText(routeDataJsonBean.getCarBrand());
            moreViewHolder.itemRouteInfoDataTvCarNumber.setText(routeDataJsonBean.getCarNumber());
            moreViewHolder.itemRouteInfoDataTvEndAddress.setText(routeDataJsonBean.getEndAddres());
            moreViewHolder.itemRouteInfoDataTvStartAddress.setText(routeDataJsonBean.getStartAddress());
            // An empty carUseType shows the combined label for both car kinds. Otherwise
            // isPublicCard picks one of the two single labels.
            if (TextUtils.isEmpty(routeDataJsonBean.getCarUseType())) {
                moreViewHolder.itemRouteInfoDataTvCarType.setText("公车/租赁车辆");
            } else {
                if (routeDataJsonBean.isPublicCard()) {
                    moreViewHolder.itemRouteInfoDataTvCarType.setText("公车");
                } else {
                    moreViewHolder.itemRouteInfoDataTvCarType.setText("租赁车辆");
                }
            }

            // Passengers are parsed from the route's passenger value and shown in a four-column
            // grid. The block is hidden when the list is null or empty. A new layout manager and
            // PeerAdapter are set on each bind, so no adapter state carries over between routes.
            List<StaffEntity> staffs = DataBatchRouteApply.DataBean.RouteDataJsonBean.getStaffs(routeDataJsonBean.getPassenger());
            if (staffs != null && staffs.size() != 0) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                moreViewHolder.itemRouteInfoDataRvPeer.setLayoutManager(layoutManager);
                moreViewHolder.itemRouteInfoDataRvPeer.setAdapter(new PeerAdapter(staffs));
                moreViewHolder.itemRouteInfoDataLlPeer.setVisibility(View.VISIBLE);
            } else {
                moreViewHolder.itemRouteInfoDataLlPeer.setVisibility(View.GONE);
            }

            /**
             * 图片
             */
            List<String> pics = new ArrayList<>();
            // At most two photos: the on-car picture, then the off-car picture, each added only if
            // non-empty.
            if (!TextUtils.isEmpty(routeDataJsonBean.getOnCarPicture())) {
                pics.add(routeDataJsonBean.getOnCarPicture());
            }
            if (!TextUtils.isEmpty(routeDataJsonBean.getOffCarPicture())) {
                pics.add(routeDataJsonBean.getOffCarPicture());
            }
            // Boarding and alighting times are shown only together with at least one photo. With
            // no photo the whole time block is hidden.
            if (pics.size() > 0) {
                GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
                moreViewHolder.itemRouteInfoDataRvPhoto.setLayoutManager(linearLayoutManager);

                moreViewHolder.itemRouteInfoDataRvPhoto.setAdapter(new RouteInfoPhotoAdapter(moreViewHolder.itemRouteInfoDataRvPhoto.getContext(), pics));

                moreViewHolder.itemRouteInfoDataLlTime.setVisibility(View.VISIBLE);

                moreViewHolder.itemRouteInfoDataTvStartTime.setText(routeDataJsonBean.getOnCarTime());
                moreViewHolder.itemRouteInfoDataTvEndTime.setText(routeDataJsonBean.getOffCarTime());
            } else {
                moreViewHolder.itemRouteInfoDataLlTime.setVisibility(View.GONE);
            }
        } else if (holder instanceof ApplyRouteInfoAdapter.ItemEndViewHolder) {
            ApplyRouteInfoAdapter.ItemEndViewHolder itemEndViewHolder = (ApplyRouteInfoAdapter.ItemEndViewHolder) holder;
            // The footer needs the application from repalaceData; until then its views are left as
            // they are.
            if (dataBean == null) {
                return;
            }

            itemEndViewHolder.itemRouteInfoEndTvCompany.setText(dataBean.getCompanyName());
            itemEndViewHolder.itemRouteInfoEndTvName.setText(dataBean.getUserName());
            // A department or position equal to the literal text "(null)" is not written, so the
            // view keeps whatever text it already had.
            if (!"(null)".equals(dataBean.getDepartmentName())) {
                itemEndViewHolder.itemRouteInfoEndTvDepart.setText(dataBean.getDepartmentName());
            }
            if (!"(null)".equals(dataBean.getPositionName())) {
                itemEndViewHolder.itemRouteInfoEndTvZhiwei.setText(dataBean.getPositionName());
            }
            // Setting the layout manager and adapter on every bind is what moves the shared
            // applyerAdapter onto whichever footer holder is currently bound.
            itemEndViewHolder.itemRouteInfoEndRvApplyPeople.setLayoutManager(new LinearLayoutManager(mContext));
            itemEndViewHolder.itemRouteInfoEndRvApplyPeople.setAdapter(applyerAdapter);
            applyerAdapter.replace(approvaler);

            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            itemEndViewHolder.itemRouteInfoEndRvCc.setLayoutManager(layoutManager);
            itemEndViewHolder.itemRouteInfoEndRvCc.setAdapter(ccAdapter);
            ccAdapter.replace(ccs);
            // Null ccs count as zero, so the label shows 0. A list of five shows 5.
            itemEndViewHolder.itemRouteInfoEndTvccNum.setText(("抄送" + (ccs == null ? 0 : ccs.size()) + "人"));

            // Only setRepetitionHint rebuilds ss. LinkMovementMethod is needed for the clickable
            // spans in it to receive taps.
            if (ss != null) {
                itemEndViewHolder.llRepetitionHint.setVisibility(View.VISIBLE);
                itemEndViewHolder.tvRepetition.setText(ss);
                itemEndViewHolder.tvRepetition.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                itemEndViewHolder.llRepetitionHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Backs the footer's look-detail tap. With no stored overlaps, the dialog is still shown but
     * the builder gets no data.
     */
    private void showRepetitionDialog() {
        RepetitionRouteDialog.Builder builder = new RepetitionRouteDialog.Builder(mContext);
        if (repetitionLists != null && repetitionLists.size() != 0) {
            builder.setData(repetitionLists);
        }
        builder.create().show();
    }

    /**
     * Stores the recipients and redraws all rows so the footer picks them up.
     */
    public void setCcs(List<DataRouteInfoProcessCC.DataBean> ccs) {
        this.ccs = ccs;
        notifyDataSetChanged();
    }

    public List<DataRouteInfoProcessCC.DataBean> getCcs() {
        return ccs;
    }

    /**
     * Builds the footer warning from an overlap report; repetitionData must not be null. Entries
     * are deduplicated by overlapped process id, keeping the first entry per id. That entry's
     * batch apply id is kept at the same index in appIds, so each span gets both ids. An empty or
     * null detail list sets ss to null, which hides the warning. Every call redraws the whole
     * list.
     */
    public void setRepetitionHint(RouteRepetitionBean.RepetitionData repetitionData) {
        mRepetitionData = repetitionData;
        if (repetitionData.getDetailList() != null && repetitionData.getDetailList().size() != 0) {
            List<String> processIds = new ArrayList<>();
            List<String> appIds = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            repetitionLists.clear();
            /**
             * 此处对重叠审批申请进行去重复处理
             */
            for (int k = 0; k < repetitionData.getDetailList().size(); k++) {
                RouteRepetitionBean.RepetitionData.RepetitionList repetitionList = repetitionData.getDetailList().get(k);
                if (!processIds.contains(repetitionList.getOverlappedProcessId())) {
                    processIds.add(repetitionList.getOverlappedProcessId());
                    appIds.add(repetitionList.getOverlappedBatchApplyId());
                    repetitionLists.add(repetitionList);
                }
            }

            // Every id except the last is followed by the separator; ids A and B give "A、B".
            for (int i = 0; i < processIds.size(); i++) {
                if (i != processIds.size() - 1) {
                    sb.append(processIds.get(i) + "、");
                } else {
                    sb.append(processIds.get(i));
                }
            }
            String message = "本次出行申请与审批编号为" + sb + "的申请单出行时间有重叠。";

            ss = new SpannableString(message);
            // 12 is the character length of the fixed text before the ids in message, so the first
            // span starts at the first id.
            int startIndex = 12;
            // Each non-last span covers its id plus the following separator, and startIndex
            // advances by the same amount to keep the next span aligned. With ids "P1" and "P22",
            // the first span runs from 12 to 15 and the second from 15 to 18.
            for (int i = 0; i < processIds.size(); i++) {
                CustomClickableSignSpan spanOne = new CustomClickableSignSpan(mContext, processIds.get(i), appIds.get(i));
                if (i == processIds.size() - 1) {
                    ss.setSpan(spanOne, startIndex, startIndex + processIds.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex += processIds.get(i).length();
                } else {
                    ss.setSpan(spanOne, startIndex, startIndex + processIds.get(i).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex += processIds.get(i).length() + 1;
                }

            }
        } else {
            ss = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for the collapsed route row. ButterKnife.bind must run before the listener is set,
     * because it assigns the field the listener goes on. Tapping the more-text expands the row in
     * holderOnClickListener.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(5920)
        TextView itemRouteInfoDataTime;
        @BindView(5929)
        TextView itemRouteInfoDataTvStartAddress;
        @BindView(5924)
        TextView itemRouteInfoDataTvEndAddress;
        @BindView(5927)
        TextView itemRouteInfoDataTvReason;
        @BindView(5928)
        TextView itemRouteInfoDataTvReasonRemark;
        @BindView(5916)
        View itemRouteInfoDataLlReasonRemark;
        @BindView(5926)
        TextView itemRouteInfoDataTvMore;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemRouteInfoDataTvMore.setOnClickListener(this);
        }
    }

    /**
     * Holder for the expanded route row. The collapse button and the track-info text are the two
     * views made tappable, after bind has assigned them.
     */
    static class ItemMoreViewHolder extends BaseViewHolder {
        @BindView(5920)
        TextView itemRouteInfoDataTime;
        @BindView(5929)
        TextView itemRouteInfoDataTvStartAddress;
        @BindView(5924)
        TextView itemRouteInfoDataTvEndAddress;
        @BindView(5931)
        TextView itemRouteInfoDataTvTrackInfo;
        @BindView(5914)
        TextView itemRouteInfoDataIvMillion;
        @BindView(5913)
        ImageView itemRouteInfoDataIvCar;
        @BindView(5922)
        TextView itemRouteInfoDataTvCarNumber;
        @BindView(5921)
        TextView itemRouteInfoDataTvCarInfo;
        @BindView(5923)
        TextView itemRouteInfoDataTvCarType;
        @BindView(5930)
        TextView itemRouteInfoDataTvStartTime;
        @BindView(6326)
        LinearLayout llBeginPhotoTime;
        @BindView(5925)
        TextView itemRouteInfoDataTvEndTime;
        @BindView(6366)
        LinearLayout llEndPhotoTime;
        @BindView(5919)
        RecyclerView itemRouteInfoDataRvPhoto;
        @BindView(5917)
        LinearLayout itemRouteInfoDataLlTime;
        @BindView(5918)
        RecyclerView itemRouteInfoDataRvPeer;
        @BindView(5915)
        LinearLayout itemRouteInfoDataLlPeer;
        @BindView(5927)
        TextView itemRouteInfoDataTvReason;
        @BindView(5928)
        TextView itemRouteInfoDataTvReasonRemark;
        @BindView(5916)
        LinearLayout itemRouteInfoDataLlReasonRemark;
        @BindView(5912)
        ImageView itemRouteInfoDataIvBtn;

        public ItemMoreViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemRouteInfoDataIvBtn.setOnClickListener(this);
            itemRouteInfoDataTvTrackInfo.setOnClickListener(this);
        }
    }

    /**
     * Holder for the footer row. Only the look-detail text gets a click listener.
     */
    static class ItemEndViewHolder extends BaseViewHolder {
        @BindView(5938)
        TextView itemRouteInfoEndTvZhiwei;
        @BindView(5935)
        TextView itemRouteInfoEndTvCompany;
        @BindView(5936)
        TextView itemRouteInfoEndTvDepart;
        @BindView(5937)
        TextView itemRouteInfoEndTvName;
        @BindView(5932)
        RecyclerView itemRouteInfoEndRvApplyPeople;
        @BindView(5933)
        RecyclerView itemRouteInfoEndRvCc;
        @BindView(5934)
        TextView itemRouteInfoEndTvccNum;
        @BindView(6423)
        LinearLayout llRepetitionHint;
        @BindView(7893)
        TextView tvRepetition;
        @BindView(7732)
        TextView tvLookDetail;

        public ItemEndViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            tvLookDetail.setOnClickListener(this);
        }
    }

    /**
     * Holder for the header row, which holds just the route-count label and registers no click
     * listeners of its own.
     */
    static class RouteSizeViewHolder extends BaseViewHolder {
        @BindView(5939)
        TextView itemRouteInfoTopTvSize;

        public RouteSizeViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps one route together with its expanded flag. The flag lives only in this wrapper, so
     * rebuilding the list through repalaceData resets every row to collapsed.
     */
    static class Bean {
        public boolean isShowMore = false;
        public DataBatchRouteApply.DataBean.RouteDataJsonBean bean;
    }

    /**
     * Application shown in the footer; null leaves the footer views unbound.
     */
    private DataBatchRouteApply.DataBean dataBean;

    /**
     * Stores the application and wraps each of its routes in a fresh collapsed Bean, in order,
     * before passing the list to setData. A null application only clears dataBean and leaves the
     * current route list in place.
     */
    public void repalaceData(DataBatchRouteApply.DataBean dataBean) {
        this.dataBean = dataBean;
        if (dataBean != null) {
            List<Bean> list = new ArrayList<>();
            for (DataBatchRouteApply.DataBean.RouteDataJsonBean bean : dataBean.getRouteList()) {
                Bean aBean = new Bean();
                aBean.bean = bean;
                list.add(aBean);
            }
            setData(list);
        }
    }

    /**
     * Stores the approval nodes and redraws all rows so the footer passes them to applyerAdapter.
     */
    public void setApprovaler(List<DataRouteInfoProcess.DataBean.ModelNodesBean> approvaler) {
        this.approvaler = approvaler;
        notifyDataSetChanged();
    }

}
