/*
 * Sends hardware route beans to the AMap trace client for track correction and writes the
 * corrected points back onto each bean when the client calls back. start gives each request a new
 * line id and keeps the bean in a map under that id. The finish and failure callbacks look the
 * bean up by that id and remove it. One shared instance serves every request.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LbsHardwareTrace implements TraceListener {
    private static LbsHardwareTrace lbsHardwareTrace;
    private LBSTraceClient mTraceClient;
    private Map<Integer, HardwareRouteBean> beanMap;
    private int lineId = 0;

    /**
     * Created on first use; if the constructor throws, the field stays null and the next call
     * tries again.
     */
    public static LbsHardwareTrace getIntance() {
        if (lbsHardwareTrace == null) {
            lbsHardwareTrace = new LbsHardwareTrace();
        }
        return lbsHardwareTrace;
    }

    private LbsHardwareTrace() {
        try {
            mTraceClient = LBSTraceClient.getInstance(AppHolder.getContext());
        } catch (Exception e) {
            // AMap 10 refuses the trace client until the map privacy terms are agreed.
            throw new IllegalStateException(e);
        }
    }

    public void start(HardwareRouteBean bean) {
        if (beanMap == null) {
            beanMap = new HashMap<>();
        }
        // Ids start at 1 and grow by one per call, so requests still in flight do not share a key
        // in beanMap.
        lineId += 1;
        beanMap.put(lineId, bean);
        // 2: coordinate type of the trace points
        mTraceClient.queryProcessedTrace(lineId, bean.getTraceLocation(), 2, this);
    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        // A failed request removes its entry and leaves the bean with null points.
        HardwareRouteBean bean = beanMap.remove(lineID);
        if (bean == null) {
            return;
        }
        bean.setLatLngs(null);
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        LogUtil.i("TraceLog", "onTraceProcessing::list.size" + segments.size());
    }

    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitingtime) {
        if (beanMap == null) {
            return;
        }
        LogUtil.i("TraceLog", "onFinished::list.size" + linepoints.size());
        HardwareRouteBean bean = beanMap.get(lineID);
        if (bean == null) {
            return;
        }
        bean.setLatLngs(linepoints);
        bean.changeLatLng();
        // Removing the entry stops beanMap from keeping finished requests.
        beanMap.remove(lineID);
    }
}
