/*
 * Binds one row per track segment, showing its distance, time range, start and end addresses, a
 * selection icon and a two-thumb seek bar over the segment's point list. The adapter keeps its own
 * copy of the rows in data, filled by setList, and convert reads each entity from that copy by
 * holder position. Moving a thumb writes the new point indexes into entity.min and entity.max. It
 * then refreshes the dragged end's address, the time range and the distance, and finally notifies
 * the optional move listener. End addresses come from the stored fields, and inner points are
 * reverse-geocoded asynchronously through GaodeUtils.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.seekbar.TwoSeekBar;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HardwareTrackDetailAdapter extends CarBaseQuickAdapter<HardwareBean> {
    /**
     * The adapter's own copy of the rows, read and written by convert and setData instead of the
     * base list; it stays null until setList runs, and while null convert binds nothing.
     */
    private List<HardwareBean> data;
    /**
     * Optional; called after a thumb move has already updated the row and the entity.
     */
    private OnTwoSeekBarMoveListener seekBarMoveListener;
    private GaodeUtils mGaodeUtils;

    public HardwareTrackDetailAdapter(Context context, List<HardwareBean> data) {
        super(R.layout.gwycsdk_item_hardware_track_info, data);
        // Geocoding helper used only by getAddress.
        mGaodeUtils = GaodeUtils.getInstance(context);

    }

    public List<HardwareBean> getTrackData() {
        return data;
    }

    @Override
    public void setList(Collection<? extends HardwareBean> list) {
        // A fresh list is built on every call, so a list returned earlier by getTrackData does not
        // see later calls; null or empty input leaves data empty but non-null.
        data = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
        } else {
            data.clear();
        }
        // The base adapter receives the collection exactly as passed in.
        super.setList(list);
    }

    @Override
    public void setData(int position, HardwareBean datas) {
        // Positions at or past the end of the copy are ignored without notifying.
        if (position >= data.size()) {
            return;
        }
        // Only the adapter's copy is replaced, and only that row is rebound.
        data.set(position, datas);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, HardwareBean item) {
        if (data == null) {
            return;
        }
        // The entity is looked up in data by the holder's position rather than taken from the item
        // argument.
        int position = holder.getAdapterPosition();
        HardwareBean entity = data.get(position);
        ArrayList<LatLng> source = entity.source;
        // Index of the last point; for example 50 points give 49, and min 0 with max 49 counts as
        // the whole track.
        int sourceSize = source.size() - 1;

        // The divider line is hidden on the first row. The whole range shows entity.distance,
        // otherwise afterMoveDistance from an earlier move; a thumb at either end shows the stored
        // address, otherwise the address found for the moved point.
        holder.setVisible(R.id.line, holder.getAdapterPosition() != 0)
                .setText(R.id.tv_distance, String.format("%skm", NumberConvertUtil.m2KmNoUnit(entity.min == 0 && entity.max == sourceSize ? entity.distance : entity.afterMoveDistance)))
                .setText(R.id.tv_date, getTimeStr(entity))
                .setText(R.id.tv_start_address, entity.min == 0 ? entity.startAddress : entity.moveStartAddress)
                .setText(R.id.tv_end_address, entity.max == sourceSize ? entity.endAddress : entity.moveEndAddress)
                .setImageResource(R.id.iv_select, entity.isSelect ? R.drawable.gwycsdk_icon_check_chose : R.drawable.gwycsdk_icon_check_no_chose);
        initSeekBar(holder, entity);
    }

    private void initSeekBar(BaseViewHolder holder, HardwareBean entity) {
        TwoSeekBar seekBar = holder.getView(R.id.seek_bar);
        ArrayList<LatLng> source = entity.source;
        // Only tracks with more than two points get range and thumb settings; otherwise the
        // callback is replaced with a no-op and nothing else on the bar is set.
        if (source != null && source.size() > 2) {
            int sourceSize = source.size() - 1;

            // Thumb values are point indexes from 0 to the last index, restored from the entity on
            // every bind.
            seekBar.setMaxValue(sourceSize);
            seekBar.setStartPoint(entity.min);
            seekBar.setEndPoint(entity.max);

            seekBar.setCallBack((startPoint, endPoint) -> {
                LogUtils.dTag("seek-bar", String.format("移动:%s, startPoint: %s ,endPoint: %s", seekBar.isClickStartPoint() ? "左边" : "右边", startPoint, endPoint));
                // Values outside the point range leave the entity and the row unchanged.
                if (startPoint < 0 || endPoint > sourceSize) return;

                // Stored before the updates below so getTimeStr and calculateDistance read the new
                // range, and a later rebind restores the thumbs.
                entity.min = startPoint;
                entity.max = endPoint;

                // Only the dragged thumb's address is refreshed; at the track ends the stored
                // address is reused with no lookup.
                if (seekBar.isClickStartPoint()) {
                    if (startPoint == 0) {
                        holder.setText(R.id.tv_start_address, entity.startAddress);
                        holder.setText(R.id.tv_distance, String.format("%skm", NumberConvertUtil.m2KmNoUnit(entity.distance)));
                    } else {
                        changeAddress(holder, entity, startPoint, true);
                    }
                } else {
                    if (endPoint == sourceSize) {
                        holder.setText(R.id.tv_end_address, entity.endAddress);
                        holder.setText(R.id.tv_distance, String.format("%skm", NumberConvertUtil.m2KmNoUnit(entity.distance)));
                    } else {
                        changeAddress(holder, entity, endPoint, false);
                    }
                }
                holder.setText(R.id.tv_date, getTimeStr(entity));
                //计算距离
                calculateDistance(holder, entity, source);

                if (seekBarMoveListener != null) {
                    // The position is read at move time, so it reflects where the holder is now.
                    seekBarMoveListener.move(holder.getAdapterPosition(), startPoint, endPoint, source);
                }
            });
        } else {
            // A recycled bar must not keep driving the entity it was bound to before.
            seekBar.setCallBack((startPoint, endPoint) -> {
            });
        }
    }

    /**
     * An index past the last point returns with no lookup; the text is set later, when the
     * geocoder answers.
     */
    private void changeAddress(BaseViewHolder holder, HardwareBean entity, int index, boolean isStart) {
        ArrayList<LatLng> source = entity.source;
        if (source == null || index > source.size() - 1) return;
        getAddress(index, source.get(index), (position, address) -> {
            try {
                // The row's text is only set while the holder still shows this entity.
                int boundPosition = holder.getAdapterPosition();
                // The identity check stops a recycled holder, now showing another entity, from
                // getting this entity's address; the entity field is still updated either way.
                boolean bound = boundPosition >= 0 && boundPosition < data.size() && data.get(boundPosition) == entity;
                if (isStart) {
                    // A blank or missing result is replaced with fixed placeholder text.
                    entity.moveStartAddress = StringUtils.isTrimEmpty(address) ? "未获取到地名" : address;
                    if (bound) holder.setText(R.id.tv_start_address, entity.moveStartAddress);
                } else {
                    entity.moveEndAddress = StringUtils.isTrimEmpty(address) ? "未获取到地名" : address;
                    if (bound) holder.setText(R.id.tv_end_address, entity.moveEndAddress);
                }

            } catch (Exception ex) {
            }

        });
    }

    /**
     * The start time is entity.startTime at min 0, the last recorded time when min is past the
     * time list, and otherwise sourceTimes[min]. The end time is entity.endTime when max is at or
     * past the last point of source, and otherwise sourceTimes[max]. Both are shown as MM-dd
     * HH:mm, blank parts become "...", and any exception returns the all-dots text.
     */
    private String getTimeStr(HardwareBean entity) {
        try {
            String startStr = "";
            String endStr = "";
            ArrayList<String> sourceTimes = entity.sourceTimes;

            if (entity.min == 0) {
                startStr = entity.startTime;
            } else if (entity.min > sourceTimes.size() - 1) {
                startStr = sourceTimes.get(sourceTimes.size() - 1);
            } else {
                startStr = sourceTimes.get(entity.min);
            }

            // The end check uses the size of source, not sourceTimes.
            if (entity.max >= entity.source.size() - 1) {
                endStr = entity.endTime;
            } else {
                endStr = sourceTimes.get(entity.max);
            }
            return String.format("%s到%s",
                    StringUtils.isTrimEmpty(startStr) ? "..." : TimeUtils.millis2String(TimeUtils.string2Millis(startStr), "MM-dd HH:mm"),
                    StringUtils.isTrimEmpty(endStr) ? "..." : TimeUtils.millis2String(TimeUtils.string2Millis(endStr), "MM-dd HH:mm"));
        } catch (Exception ex) {

        }
        return "...到...";
    }

    /**
     * For a partial range, consecutive straight-line distances in metres are summed. For example,
     * min 2 and max 5 add the legs 2-3, 3-4 and 4-5, and min equal to max gives 0.
     */
    private void calculateDistance(BaseViewHolder holder, HardwareBean entity, ArrayList<LatLng> source) {
        LogUtils.dTag("计算里程", String.format("计算里程:source.size:%s min:%s,max:%s", source.size(), entity.min, entity.max));
        // The whole range shows the precomputed distance and leaves afterMoveDistance untouched.
        if (entity.min == 0 && entity.max == source.size() - 1) {
            holder.setText(R.id.tv_distance, String.format("%skm", NumberConvertUtil.m2KmNoUnit(entity.distance)));
        } else {
            float distance = 0f;
            for (int i = entity.min; i < entity.max; i++) {
                LatLng latLng1 = source.get(i);
                LatLng latLng2 = source.get(i + 1);
                distance += AMapUtils.calculateLineDistance(latLng1, latLng2);
                LogUtils.dTag("计算里程", "for " + distance);
            }
            // Kept on the entity so convert can show it again when the row is rebound.
            entity.afterMoveDistance = distance;
            holder.setText(R.id.tv_distance, String.format("%skm", NumberConvertUtil.m2KmNoUnit(entity.afterMoveDistance)));
        }
    }


    /**
     * The address prefers the first POI title, then its
     * snippet, then the formatted address. Failure reports "". The position is passed through
     * unchanged.
     */
    private void getAddress(int position, LatLng latLng, OnAddressListener addressListener) {
        // A result counts as a success only when the code is CODE_AMAP_SUCCESS and both the result
        // and its address are non-null; a null listener is skipped.
        mGaodeUtils.getAddressInfoByLatLng(latLng.latitude, latLng.longitude, (result, rCode) -> {
            String addresses = "";
            if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                List<PoiItem> pois = regeocodeAddress.getPois();
                if (pois != null && !pois.isEmpty()) {
                    addresses = pois.get(0).getTitle();
                    if (StringUtils.isTrimEmpty(addresses)) {
                        addresses = pois.get(0).getSnippet();
                    }
                }

                if (StringUtils.isTrimEmpty(addresses)) {
                    addresses = regeocodeAddress.getFormatAddress();
                }
                if (addressListener != null) {
                    addressListener.address(position, addresses);
                }
            } else {
                if (addressListener != null) {
                    addressListener.address(position, "");
                }
            }
        });
    }

    /**
     * Both times are parsed to milliseconds and the difference is turned into whole minutes,
     * dropping any seconds. For example, 5,400,000 ms becomes 90 minutes before formatting. Blank
     * input, a zero or negative interval, or any exception gives an empty string.
     */
    private String getTimeInterval(String start, String end) {
        try {
            if (StringUtils.isTrimEmpty(start) || StringUtils.isTrimEmpty(end)) {
                return "";
            }

            long startTime = TimeUtils.string2Millis(start);
            long endTime = TimeUtils.string2Millis(end);
            long interval = endTime - startTime;

            if (interval <= 0) {
                return "";
            }
            return FormatDataUtil.formatDHm(interval / (60 * 1000), "天", "小时", "分钟");
        } catch (Exception ex) {
        }
        return "";
    }

    public void setOnSeekBarMoveListener(OnTwoSeekBarMoveListener listener) {
        this.seekBarMoveListener = listener;
    }

    /**
     * Receives the row position, the new start and end point indexes, and the segment's full point
     * list.
     */
    public interface OnTwoSeekBarMoveListener {
        void move(int position, int startPoint, int endPoint, List<LatLng> source);
    }

    /**
     * The position passed to getAddress is handed back unchanged with the address, which is empty
     * on failure.
     */
    private interface OnAddressListener {
        void address(int position, String address);
    }
}
