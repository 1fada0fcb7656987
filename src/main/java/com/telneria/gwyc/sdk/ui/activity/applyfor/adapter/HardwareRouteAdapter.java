/*
 * Shows recorded routes as a checkable list in which each row can be trimmed to a slice of its
 * trajectory points. Every HardwareRouteBean is wrapped in a Bean that holds a checked flag, a
 * start and end point index, and select, which updateBean rebuilds from just that slice. setView
 * binds each row. A tap on the ll_short container or a release of the seek bar changes one Bean,
 * while setIsAll and setSelectData change many at once. getAll returns the points of every route,
 * getSelect returns those of the checked slices, and callback is told of changes.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.seekbar.TwoSeekBar;

import java.util.ArrayList;
import java.util.List;

public class HardwareRouteAdapter extends BaseRecyclerAdapter<BaseViewHolder, HardwareRouteAdapter.Bean> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {
    public static final String TAG = "HardwareRouteAdapter";

    private Context mContext;
    private HardwareRouteBean.Callback callback;
    /**
     * Holds the point lists of every route from the last non-null replaceData; it stays null if
     * the first list given was null.
     */
    private List<List<LatLng>> all;

    public HardwareRouteAdapter(Context context, List<HardwareRouteBean> dataList, HardwareRouteBean.Callback callback) {
        this.mContext = context;
        this.callback = callback;
        replaceData(dataList);
    }
    /**
     * Wraps each route in a Bean that starts checked over its full trajectory, then builds every
     * select before handing the list over. Elements must be non-null, since both getLatLngss and
     * setHardwareRouteBean read them. A null list empties the adapter but leaves all as it was.
     */
    public void replaceData(List<HardwareRouteBean> dataList) {
        if (dataList == null) {
            setData(new ArrayList<Bean>());
            return;
        }
        all = getLatLngss(dataList);
        List<Bean> beanList = new ArrayList<>();
        for (HardwareRouteBean hardwareRouteBean : dataList) {
            Bean bean = new Bean();
            bean.setHardwareRouteBean(hardwareRouteBean);
            beanList.add(bean);
        }
        //设置选中数据
        notifySelectHardwareBeans(beanList);
        setData(beanList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_hardware_route;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(itemView, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because obtainViewHolder only creates ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        setView(viewHolder, getItem(position), position);
    }

    @Override
    public void holderOnLongClickListener(View holderView, BaseViewHolder holder, int position) {
    }

    /**
     * Checks or unchecks every row but keeps each Bean's indices and select. It then redraws the
     * list and calls changeLatLng with null; with no data at all it shows a toast instead.
     */
    public void setIsAll(boolean isAll) {
        if (getData() == null) {
            ToastUtils.showLocalToast("暂无数据可选");
            return;
        }
        for (Bean bean : getData()) {
            if (bean != null) {
                bean.setChecked(isAll);
            }
        }
        notifyDataSetChanged();
        if (this.callback != null) {
            this.callback.changeLatLng(null);
        }
    }

    public void setView(ItemViewHolder holder, Bean bean, int position) {
        long time1 = System.currentTimeMillis();
        HardwareRouteBean hardwareRouteBean = null;
        if (bean != null) {
            hardwareRouteBean = bean.hardwareRouteBean;
        }
        if (bean == null || hardwareRouteBean == null) {
            return;
        }
        // A row shows its trimmed slice once updateBean has built one, and the whole route before
        // that.
        HardwareRouteBean showRoute = null;
        if (bean.select != null) {
            showRoute = bean.select;
        } else {
            showRoute = bean.hardwareRouteBean;
        }
        holder.listItemHardwareCbShort.setChecked(bean.isChecked);
        // Row labels count from 1, so position 0 reads 轨迹1.
        holder.listItemHardwareCbShort.setText("轨迹" + (position + 1));
        if (showRoute != null && !TextUtils.isEmpty(showRoute.getRunRoad())) {
            holder.listItemHardwareTvShort.setText(showRoute.getRunRoad() + "km");
            // The first color marks a slice whose runRoad string equals the full route's, and the
            // second marks any slice whose distance differs.
            if (showRoute.getRunRoad().equals(bean.getHardwareRouteBean().getRunRoad())) {
                holder.listItemHardwareTvShort.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_route_293148));
            } else {
                holder.listItemHardwareTvShort.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_667bc2));
            }
        }
        try {
            // Times and addresses are filled only when both addresses are present. If either time
            // fails to parse, the exception is caught below before any of the four texts is set.
            if ((!TextUtils.isEmpty(showRoute.getStartAddress()) && !TextUtils.isEmpty(showRoute.getEndAddress()))) {
                String timeStart = FormatDataUtil.dateFormatMM(Long.valueOf(showRoute.getStartTime()).longValue());
                String timeEnd = FormatDataUtil.dateFormatMM(Long.valueOf(showRoute.getEndTime()).longValue());
                holder.listItemHardwareTvTimeAdressStart.setText(timeStart);
                holder.listItemHardwareTvTimeAdressEnd.setText(timeEnd);
                holder.tvStartAddress.setText(getAddress(showRoute.getStartAddress()));
                holder.tvEndAddress.setText(getAddress(showRoute.getEndAddress()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bean.isChecked) {
            holder.listItemHardwareSeekBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the row.
            holder.listItemHardwareSeekBar.setVisibility(View.INVISIBLE);
        }
        // The stay under a row is the gap in milliseconds from this route's end time to the next
        // route's start time. For example, an end of 1,000,000 and a next start of 6,400,000 give
        // 5,400,000 ms, which is passed on as 90 minutes. A zero or negative gap, a time that does
        // not parse, or the last row hides it.
        if ((position + 1) < getDataSize()) {
            Bean nextBean = getItem(position + 1);
            if (nextBean != null && nextBean.hardwareRouteBean != null) {
                try {
                    long nextTime = Long.valueOf(nextBean.hardwareRouteBean.getStartTime());
                    long time = Long.valueOf(bean.hardwareRouteBean.getEndTime());
                    long diff = nextTime - time;
                    if (diff > 0) {
                        String time12 = FormatDataUtil.formatDHm(diff / (60 * 1000), "天", "小时", "分钟");
                        holder.listItemHardwareLlTime.setVisibility(View.VISIBLE);
                        holder.listItemHardwareTvTime.setText("停留 " + time12);
                    } else {
                        holder.listItemHardwareLlTime.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    holder.listItemHardwareLlTime.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        } else {
            holder.listItemHardwareLlTime.setVisibility(View.GONE);
        }
        // The bar gets a range only for more than two points; ten points give a max of 9, and the
        // start and end points come from the Bean's stored indices.
        if (bean.getHardwareRouteBean() != null && bean.getHardwareRouteBean().getTrajectory() != null && bean.getHardwareRouteBean().getTrajectory().size() > 2) {
            holder.listItemHardwareSeekBar.setMaxValue(bean.getHardwareRouteBean().getTrajectory().size() - 1);
            holder.listItemHardwareSeekBar.setStartPoint(bean.startPosition);
            holder.listItemHardwareSeekBar.setEndPoint(bean.endPosition);
        }
        // Set anew on each bind and tied to the Bean being bound. The new indices rebuild select,
        // but nothing redraws the row or notifies callback here.
        holder.listItemHardwareSeekBar.setCallBack(new TwoSeekBar.DhdBarCallBack() {
            @Override
            public void onEndTouch(int startPosition, int endPosition) {
                bean.startPosition = startPosition;
                bean.endPosition = endPosition;
                updateBean(bean);
            }
        });
        long time2 = System.currentTimeMillis();
    }

    public List<List<LatLng>> getAll() {
        return all;
    }

    /**
     * Point lists of the checked slices, one per entry from getSelectHardwareBeans.
     */
    public List<List<LatLng>> getSelect() {
        return getLatLngss(getSelectHardwareBeans());
    }

    /**
     * Returns one point list per route in input order; null in gives null out.
     */
    private List<List<LatLng>> getLatLngss(List<HardwareRouteBean> dataList) {
        if (dataList == null) {
            return null;
        }
        List<List<LatLng>> latLngss = new ArrayList<>();
        for (HardwareRouteBean hardwareRouteBean : dataList) {
            latLngss.add(hardwareRouteBean.getLatLngs());
        }
        return latLngss;
    }

    /**
     * An empty address is shown as the placeholder text.
     */
    private String getAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return "定位中...";
        }
        return address;
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.list_item_hardware_cb_short)
        CheckBox listItemHardwareCbShort;
        @BindView(R2.id.list_item_hardware_tv_time_adress_start)
        TextView listItemHardwareTvTimeAdressStart;
        @BindView(R2.id.list_item_hardware_tv_time_adress_end)
        TextView listItemHardwareTvTimeAdressEnd;
        @BindView(R2.id.list_item_hardware_seek_bar)
        TwoSeekBar listItemHardwareSeekBar;
        @BindView(R2.id.list_item_hardware_tv_time)
        TextView listItemHardwareTvTime;
        @BindView(R2.id.list_item_hardware_ll_time)
        View listItemHardwareLlTime;
        @BindView(R2.id.list_item_hardware_tv_short)
        TextView listItemHardwareTvShort;
        @BindView(R2.id.list_item_hardware_ll_short)
        View listItemHardwareLlShort;
        @BindView(R2.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R2.id.tv_end_address)
        TextView tvEndAddress;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
            // Only the ll_short container is given the holder as click listener here, and
            // holderOnClickListener acts on that id alone.
            listItemHardwareLlShort.setOnClickListener(this);
        }

    }

    @Override
    public void holderOnClickListener(View holderView, BaseViewHolder holder, int position) {
        // A tap flips the row's check and rebinds only that holder instead of the whole list. It
        // then reports the change through changeLatLng with null.
        int id = holderView.getId();
        if (R.id.list_item_hardware_ll_short == id) {
            Bean bean = getItem(position);
            if (bean == null) {
                return;
            }
            bean.isChecked = !bean.isChecked;
            if (holder instanceof ItemViewHolder) {
                setView((ItemViewHolder) holder, bean, position);
            }
            if (this.callback != null) {
                this.callback.changeLatLng(null);
            }
        }

    }

    /**
     * Collects select, not the full route, for each checked Bean; a Bean whose slice was never
     * built is left out.
     */
    public List<HardwareRouteBean> getSelectHardwareBeans() {
        List<HardwareRouteBean> list = new ArrayList<>();
        for (Bean bean : getData()) {
            if (bean != null && bean.isChecked && bean.select != null) {
                list.add(bean.select);
            }
        }
        return list;
    }
    /**
     * For a non-empty list, every Bean's select is rebuilt from its current indices and the whole
     * list is redrawn. An empty or null list only calls callback.change.
     */
    private void notifySelectHardwareBeans(List<Bean> hardwareBeans) {
        long time1 = System.currentTimeMillis();
        if (hardwareBeans == null || hardwareBeans.size() == 0) {
            if (this.callback != null) {
                this.callback.change();
            }
        } else {
            for (Bean bean : hardwareBeans) {
                updateBean(bean);
            }
            long time2 = System.currentTimeMillis();
            notifyDataSetChanged();
        }
    }

    /**
     * Checks the rows whose route overlaps in time with any given route and trims each one to the
     * overlapping points; rows with no overlap end up unchecked. Nothing changes when either list
     * is empty.
     */
    public void setSelectData(List<HardwareRouteBean> hardwareBeans) {
        long time1 = System.currentTimeMillis();
        if (getData() == null || getDataSize() == 0 || hardwareBeans == null || hardwareBeans.size() == 0) {
            return;
        }

        for (Bean bean : getData()) {
            // Every row starts unchecked and stays so if its own times are missing, unparsable or
            // not positive.
            bean.isChecked = false;
            long beanStartTime = 0;
            long beanEndTime = 0;
            if (bean.getHardwareRouteBean() != null) {
                try {
                    beanStartTime = Long.valueOf(bean.getHardwareRouteBean().getStartTime());
                    beanEndTime = Long.valueOf(bean.getHardwareRouteBean().getEndTime());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (beanStartTime <= 0 || beanEndTime <= 0) {
                continue;
            }
            for (HardwareRouteBean hardwareRouteBean : hardwareBeans) {
                long hardwareStartTime = 0;
                long hardwareEndTime = 0;
                if (bean.getHardwareRouteBean() != null) {
                    try {
                        hardwareStartTime = Long.valueOf(hardwareRouteBean.getStartTime());
                        hardwareEndTime = Long.valueOf(hardwareRouteBean.getEndTime());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (hardwareStartTime <= 0 || hardwareEndTime <= 0) {
                    continue;
                }
                // No overlap: the given route starts after this row ends or ends before this row
                // starts.
                if (hardwareStartTime > beanEndTime || hardwareEndTime < beanStartTime) {
                    continue;
                }
                List<HardwareRouteBean.TrajectoryBean> beanList = bean.getHardwareRouteBean().getTrajectory();
                List<HardwareRouteBean.TrajectoryBean> hardwareList = hardwareRouteBean.getTrajectory();
                if (beanList == null || beanList.size() == 0 || hardwareList == null || hardwareList.size() == 0) {
                    continue;
                }
                // When several given routes overlap one row, each match overwrites the indices, so
                // the last one wins.
                bean.isChecked = true;
                //findPosition
                if (hardwareStartTime <= beanStartTime && hardwareEndTime <= beanEndTime) {
                    //轨迹在前面
                    bean.startPosition = 0;
                    // Example: a row from 1000 to 2000 with point times 1000, 1200, 1500, 1800 and
                    // 2000, and a given route from 500 to 1600. The end index is 3, the first
                    // point at or after 1600, so the slice is 0..3.
                    bean.endPosition = getPosition(hardwareEndTime, beanList);
                } else if (hardwareStartTime >= beanStartTime && hardwareEndTime >= beanEndTime) {
                    //轨迹在后面
                    bean.startPosition = getPosition(hardwareStartTime, beanList);
                    // A given route that starts inside this row and runs past its end keeps every
                    // point from its start to the last.
                    bean.endPosition = beanList.size() - 1;
                } else if (hardwareStartTime < beanStartTime && hardwareEndTime > beanEndTime) {
                    // The given route starts before this row and ends after it, so the whole
                    // trajectory is kept.
                    bean.startPosition = 0;
                    bean.endPosition = beanList.size() - 1;
                } else {
                    // Here the given route lies strictly inside this row, so both ends are looked
                    // up.
                    bean.startPosition = getPosition(hardwareStartTime, beanList);
                    bean.endPosition = getPosition(hardwareEndTime, beanList);
                }
            }
        }

        long time2 = System.currentTimeMillis();

        // Rebuilds every select from the new indices and redraws the list.
        notifySelectHardwareBeans(getData());
    }

    private boolean timeIn(long time, long start, long end) {
        return time >= start && time <= end;
    }

    /**
     * Returns the index of the first point whose locate time is at or after time, and a point
     * whose time does not parse counts as 0. It gives 0 when no point is late enough and -1 for an
     * empty list.
     */
    private int getPosition(long time, List<HardwareRouteBean.TrajectoryBean> beanList) {
        if (beanList == null || beanList.size() == 0) {
            return -1;
        }
        int position = 0;
        for (HardwareRouteBean.TrajectoryBean trajectoryBean : beanList) {
            long beanTime = 0;
            try {
                beanTime = Long.valueOf(trajectoryBean.getLocatetime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (beanTime >= time) {
                return position;
            }
            position++;
        }
        return 0;
    }

    /**
     * Builds select from the points startPosition through endPosition inclusive, so subList takes
     * endPosition + 1; indices 2 and 5 give points 2, 3, 4 and 5. Out-of-range or reversed indices
     * leave the previous select in place, which may still be null.
     */
    private void updateBean(Bean bean) {
        if (bean == null || bean.hardwareRouteBean == null) {
            return;
        }
        List<HardwareRouteBean.TrajectoryBean> list = bean.hardwareRouteBean.getTrajectory();
        if (list != null && list.size() > bean.startPosition && list.size() > bean.endPosition && bean.startPosition <= bean.endPosition) {
            // subList is a view backed by the route's own trajectory list, not a copy.
            List<HardwareRouteBean.TrajectoryBean> subList = list.subList(bean.startPosition, bean.endPosition+1);
            if (subList == null || subList.size() == 0) {
                return;
            }
            HardwareRouteBean hardwareRouteBean = new HardwareRouteBean(this.callback);
            hardwareRouteBean.setTrajectory(mContext, subList);
            bean.select = hardwareRouteBean;
        }
    }

    /**
     * Wraps one route with its row state; isChecked starts true, and select stays null until
     * updateBean succeeds.
     */
    static class Bean {
        private boolean isChecked = true;
        private HardwareRouteBean hardwareRouteBean;
        private int startPosition = 0;
        private int endPosition = 0;
        private HardwareRouteBean select;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public HardwareRouteBean getHardwareRouteBean() {
            return hardwareRouteBean;
        }

        public void setHardwareRouteBean(HardwareRouteBean hardwareRouteBean) {
            this.hardwareRouteBean = hardwareRouteBean;
            this.startPosition = 0;
            // With no points, endPosition stays 0; otherwise the slice starts as the whole
            // trajectory, so 10 points give 0..9. Reading getTrajectory needs a non-null route.
            if (hardwareRouteBean.getTrajectory() != null && hardwareRouteBean.getTrajectory().size() > 0) {
                this.endPosition = hardwareRouteBean.getTrajectory().size()-1;
            }
        }

        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        public int getEndPosition() {
            return endPosition;
        }

        public void setEndPosition(int endPosition) {
            this.endPosition = endPosition;
        }

        @Override
        public String toString() {
            return "Bean{" +
                    "isChecked=" + isChecked +
                    ", trajectory.size=" + (hardwareRouteBean.getTrajectory() == null ? "0" : "" + hardwareRouteBean.getTrajectory().size()) +
                    ", startPosition=" + startPosition +
                    ", endPosition=" + endPosition +
                    ", select=" + select +
                    '}';
        }
    }

}
