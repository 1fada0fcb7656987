/*
 * Builds a header view that lists nearby partner fuel stations and sends taps on its rows to a
 * station, payment or route screen. The constructor inflates the layout and wires up the adapter.
 * setCurrentLocation must supply a location before request() can fetch anything, because request()
 * returns silently while the location is null. A successful fetch replaces the adapter's list,
 * sorts it by distance in place and gives the adapter the index of the nearest station. The stored
 * location is shared by the fetch and by every click handler, and the handlers that need it show a
 * toast while it is still null.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.OilListAdapter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class UseCarRecommendOilHelper {

    private View contentView;
    private TextView tvTitle;

    private OilListAdapter oilListAdapter;

    /**
     * Last location given to setCurrentLocation. It stays null until then, which blocks request()
     * and the location-based taps.
     */
    private AMapLocation aMapLocation;

    private AppCompatActivity mActivity;

    /**
     * Injected network helper used by request(). destroy() passes straight through to it.
     */
    private GwycHttpUtils mHttpUtils;

    public UseCarRecommendOilHelper(AppCompatActivity activity, GwycHttpUtils httpUtils) {
        mActivity = activity;
        mHttpUtils = httpUtils;
        init();
    }

    private void init() {
        // The layout is inflated with no parent, so the caller must attach the view it gets from
        // getContentView().
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_header_car_recommend_oil, null);
        tvTitle = contentView.findViewById(R.id.tv_title);
        contentView.findViewById(R.id.tv_oil_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtil reports a quick repeat click. The same guard
                // precedes every tap handler here.
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                ActivityLauncher.viewOilStationListActivity(mActivity);
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with no data, so the empty view set below is shown until setOilData
        // supplies a list.
        oilListAdapter = new OilListAdapter(null);
        recyclerView.setAdapter(oilListAdapter);
        oilListAdapter.setEmptyView2(LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_empty_car_blue, null));
        // Child views must be registered by id here, or onItemChildClick never fires for them.
        oilListAdapter.addChildClickViewIds(R.id.tv_add_oil, R.id.tv_navigation);
        oilListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                if (R.id.tv_add_oil == view.getId()) {
                    CooperationOilBean bean = oilListAdapter.getItem(position);
                    // Channel type "GH" opens the oiling-and-pay screen directly. Any other
                    // channel must first pass userRightPreCheck (called with 3) and then opens the
                    // station info screen.
                    if("GH".equals(bean.getChannelType())){
                        if (aMapLocation == null) {
                            ToastUtils.showLocalToast("暂未获取到当前位置信息");
                            return;
                        }
                        // The position is sent as "longitude,latitude", each part formatted by
                        // FormatUtils.formatNumber6. The longitude comes first.
                        String lng = FormatUtils.formatNumber6(aMapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(aMapLocation.getLatitude());
                        ActivityLauncher.viewOilingAndPayActivity(
                                mActivity, lng,
                                bean.getStationCode(),
                                bean.getChannelType(),
                                bean.getChannelId()
                        );
                    }else {
                        if (IdentityVerificationUtils.userRightPreCheck(view.getContext(), 3)) {
                            if (aMapLocation == null) {
                                ToastUtils.showLocalToast("暂未获取到当前位置信息");
                                return;
                            }
                            // LatLng takes latitude first, the reverse of the string built for the
                            // "GH" branch.
                            LatLng mapStart = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            ActivityLauncher.viewOilInfoActivity(mActivity, bean.getId(), mapStart, bean.getStationCode(), bean.getChannelType(), bean.getChannelId());

                        }
                    }
                } else if (R.id.tv_navigation == view.getId()) {
                    // Navigation is only allowed once a location is known. Before that, a
                    // "locating, try again" toast is shown instead.
                    if (aMapLocation != null) {
                        CooperationOilBean bean = oilListAdapter.getItem(position);

                        if (TextUtils.isEmpty(bean.getLocation())) {
                            ToastUtils.showLocalToast("未获取到油站经纬度");
                            return;
                        }
                        // The station location is split at the first comma. For example,
                        // "116.4,39.9" gives a longitude of "116.4", and substring(length + 1)
                        // skips the comma to give a latitude of "39.9".
                        if (bean.getLocation().contains(",")) {
                            String longitude = bean.getLocation().substring(0, bean.getLocation().indexOf(","));
                            String latitude = bean.getLocation().substring(longitude.length() + 1);
                            Poi end = LatLngUtils.getPoi(longitude, latitude, bean.getName(), null);
                            ActivityLauncher.viewRestRouteShowActivity(
                                    mActivity,
                                    null,
                                    end,
                                    "1",
                                    null,
                                    null
                            );
                        }


                    } else {
                        ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
                    }
                }
            }
        });
        // A tap on the row itself follows the same channel rules as the add-oil button, but it
        // first checks that the item exists.
        oilListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CooperationOilBean bean = oilListAdapter.getItem(position);
            if (bean != null){
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                if("GH".equals(bean.getChannelType())){
                    if (aMapLocation == null) {
                        ToastUtils.showLocalToast("暂未获取到当前位置信息");
                        return;
                    }
                    String lng = FormatUtils.formatNumber6(aMapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(aMapLocation.getLatitude());
                    ActivityLauncher.viewOilingAndPayActivity(mActivity, lng, bean.getStationCode(), bean.getChannelType(), bean.getChannelId());
                }else {
                    if (IdentityVerificationUtils.userRightPreCheck(view.getContext(), 3)) {
                        if (aMapLocation == null) {
                            ToastUtils.showLocalToast("暂未获取到当前位置信息");
                            return;
                        }
                        LatLng mapStart = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        ActivityLauncher.viewOilInfoActivity(mActivity, bean.getId(), mapStart, bean.getStationCode(), bean.getChannelType(), bean.getChannelId());
                    }
                }
            }

        });
    }

    public void request() {
        if (aMapLocation == null || mHttpUtils == null) {
            return;
        }
        String location = FormatUtils.formatNumber6(aMapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(aMapLocation.getLatitude());
        // The list query uses fixed filter and paging arguments. Failures are ignored, so the
        // adapter keeps whatever list it showed before.
        mHttpUtils.getOilListData(location, "0", "30", "92#", 1, "3", new BaseObserver<List<CooperationOilBean>>() {
            @Override
            public void onSuccess(List<CooperationOilBean> cooperationOilBean) {
                setOilData(cooperationOilBean);
            }

            @Override
            public void onFailure(String message, int errorCode, boolean success) {

            }
        });
    }

    /**
     * Sorts the adapter's own backing list in place and then marks the nearest entry. The refresh
     * is triggered by notifyDataSetChanged at the end.
     */
    private void setOilData(List<CooperationOilBean> cooperationOilBean) {
        oilListAdapter.setList(cooperationOilBean);
        // For a null or empty response, the list is cleared and setMinDistance is not called, so
        // the adapter keeps its previous minimum index.
        if (oilListAdapter.getData() == null || oilListAdapter.getData().size() == 0) {
            return;
        }
        List<CooperationOilBean> data = oilListAdapter.getData();
        CooperationOilBean temp;
        // bubble sort by distance, ascending; an empty distance counts as 0
        for (int i = 0; i < data.size() - 1; i++) {
            for (int j = 0; j < data.size() - 1 - i; j++) {
                temp = data.get(j);
                double distance1 = 0;
                if (!TextUtils.isEmpty(temp.getDistance())) {
                    // Double.parseDouble throws NumberFormatException for a non-numeric distance
                    // string, and that exception propagates out of onSuccess.
                    distance1 = Double.parseDouble(temp.getDistance());
                }
                double distance2 = 0;
                temp = data.get(j + 1);
                if (!TextUtils.isEmpty(temp.getDistance())) {
                    distance2 = Double.parseDouble(temp.getDistance());
                }
                // The strict comparison swaps only when one distance is larger, so stations at
                // equal distance keep the order they arrived in.
                if (distance1 > distance2) {
                    temp = data.get(j);
                    data.set(j, data.get(j + 1));
                    data.set(j + 1, temp);
                }
            }
        }
        int minDistanceIndex = 0;
        // The scan runs only when the first sorted item has a distance. For example, distances
        // "3.2", "" and "1.5" sort to "", "1.5", "3.2" because empty counts as 0. The first item
        // is then empty, the scan is skipped, and index 0 is kept.
        if (!TextUtils.isEmpty(oilListAdapter.getData().get(0).getDistance())) {
            CooperationOilBean oilBean = oilListAdapter.getData().get(0);
            double minDistance = 0;
            if (!TextUtils.isEmpty(oilBean.getDistance())) {
                minDistance = Double.parseDouble(oilBean.getDistance());
            }
            // Finds the index of the smallest non-empty distance. After sorting, that is normally
            // 0. For example, "3.2" and "1.5" sort to 1.5 and 3.2, nothing is below 1.5, and the
            // index stays 0.
            for (int i = 0; i < oilListAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(oilListAdapter.getData().get(i).getDistance())) {
                    if (minDistance > Double.parseDouble(oilListAdapter.getData().get(i).getDistance())) {
                        minDistance = Double.parseDouble(oilListAdapter.getData().get(i).getDistance());
                        minDistanceIndex = i;
                    }
                }
            }
        }
        // The index is handed to the adapter so it can mark that row as nearest.
        oilListAdapter.setMinDistance(minDistanceIndex);
        oilListAdapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setCurrentLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public View getContentView() {
        return contentView;
    }

    public void destroy() {
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
        }
    }
}
