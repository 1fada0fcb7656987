/*
 * Contract for a location provider supplied from outside the SDK: activate hands it a listener to
 * push each new Location into, and deactivate ends that binding.
 */
package com.telneria.gwyc.sdk.ui.map.view;

import com.telneria.gwyc.sdk.ui.map.model.Location;

/**
 * SDK地图 定位源接口
 * 外部实现此接口，实现定位
 */
public interface IMapLocationSource {
    /**
     * 设置位置变化回调监听器
     */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
    /**
     * 此方法绑定事件
     * @param listener
     */
    void activate(IMapLocationSource.OnLocationChangedListener listener);
    /**
     * 此方法解绑事件
     */
    void deactivate();
}
