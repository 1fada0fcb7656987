/*
 * Shows filtered hardware trips with a checkbox and keeps two selections in step: the trip beans,
 * and the entries at the same positions in a separately supplied GPS list. setGpsData must be
 * given a list at least as long as the trips before any select or select-all call. Those calls
 * read the GPS entry at each chosen index. Each public selection change refreshes all rows with
 * notifyDataSetChanged, then reports the trip count and an all-selected flag to the optional
 * listener.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.widget.CheckBox;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 硬件行程筛选 Adapter
 */
public class HardwareScreenAdapter extends CarBaseQuickAdapter<HardwareBean> {

    /**
     * Both maps are keyed by adapter position. Checkbox state and the reported counts come from
     * map; mapGps only holds the matching GPS records.
     */
    private Map<Integer, HardwareBean> map = new HashMap<>();
    private Map<Integer, DataTraceRouteByGps.DataBean> mapGps = new HashMap<>();
    private List<DataTraceRouteByGps.DataBean> mGpsData;
    private SelectChangeListener listener;

    public interface SelectChangeListener {
        void onChange(int count, boolean isAll);
    }

    public HardwareScreenAdapter(List<HardwareBean> data) {
        super(R.layout.gwycsdk_item_hardware_screen, data);
    }

    /**
     * The distance is divided by 1000 as a float, so 1500 becomes 1.5, which is then passed with 2
     * to StringUtils.formatDecimal.
     */
    @Override
    protected void convert(BaseViewHolder holder, HardwareBean item) {
        // 距离以米计，显示为公里
        holder.setText(R.id.tv_car_num, item.carPlate)
                .setText(R.id.tv_start_address, item.startAddress)
                .setText(R.id.tv_end_address, item.endAddress)
                .setText(R.id.tv_time, item.startTime + "~" + item.endTime)
                .setText(R.id.tv_mileage, StringUtils.formatDecimal(Double.valueOf(item.distance / 1000.0f), 2));

        // The checkbox is set from map on every bind, so a recycled holder does not keep the
        // previous row's tick.
        int position = getItemPosition(item);

        CheckBox checkBox = holder.getView(R.id.checkbox);
        if (map.get(position) == null) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    public void selectAll() {
        // The all-selected test counts only map, yet mapGps is cleared or filled by the same test.
        if(getData().size() == getSelectList().size()){
            for (int i = 0; i < getData().size(); i++) {
                map.remove(i);
                mapGps.remove(i);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                map.put(i, getItem(i));
                // This throws if setGpsData was never called or its list is shorter than the trip
                // list.
                mapGps.put(i, mGpsData.get(i));
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(getSelectList().size(), getSelectList().size() == getData().size());
        }
    }

    /**
     * Same toggle as selectAll, but sized by the given list while taking items from the adapter's
     * own data. It neither refreshes the rows nor calls the listener, so the caller has to do both
     * afterwards.
     */
    private void selectData(List<HardwareBean> list) {
        if (list.size() == getSelectList().size()) {
            for (int i = 0; i < list.size(); i++) {
                map.remove(i);
                mapGps.remove(i);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                map.put(i, getItem(i));
                mapGps.put(i, mGpsData.get(i));
            }
        }
    }

    public void setGpsData(List<DataTraceRouteByGps.DataBean> data) {
        // The list is stored as given, not copied; later GPS selections read from it by index.
        mGpsData = data;
    }

    public void selectItem(int position) {
        HardwareBean data = map.get(position);
        DataTraceRouteByGps.DataBean gpsData = mapGps.get(position);

        // Each map is toggled on its own key, so the two stay matched only while every change goes
        // through a path that updates both.
        if (gpsData == null) {
            mapGps.put(position, mGpsData.get(position));
        } else {
            mapGps.remove(position);
        }

        if (data == null) {
            map.put(position, getItem(position));
        } else {
            map.remove(position);
        }

        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(getSelectList().size(), getSelectList().size() == getData().size());
        }
    }

    /**
     * 取消选择
     */
    public void cancelChose(){
        // values() returns live views, so removing from them removes entries from the maps. The
        // loops iterate over copies so that no view is changed while it is being iterated.
        // Removing each copied value once empties both maps.
        Collection<DataTraceRouteByGps.DataBean> listGps = mapGps.values();
        Collection<HardwareBean> list2 = map.values();
        List<HardwareBean> srcList = new ArrayList<>(map.values());
        List<DataTraceRouteByGps.DataBean> srcList2 = new ArrayList<>(mapGps.values());

        for(DataTraceRouteByGps.DataBean element : srcList2){
            listGps.remove(element);
        }

        for(HardwareBean element : srcList){
            list2.remove(element);
        }

        notifyDataSetChanged();
        // After clearing, count is 0, and isAll is true only when the data list is empty.
        if (listener != null) {
            listener.onChange(getSelectList().size(), getSelectList().size() == getData().size());
        }
    }

    public List<HardwareBean> getSelectList() {
        List<HardwareBean> list = new ArrayList<>(map.values());
        return list;
    }

    /**
     * Returns a fresh list of the selected GPS records, taken from mapGps in its own iteration
     * order.
     */
    public List<DataTraceRouteByGps.DataBean> getSelectListGps() {
        List<DataTraceRouteByGps.DataBean> list = new ArrayList<>(mapGps.values());
        return list;
    }

    public void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }
}
