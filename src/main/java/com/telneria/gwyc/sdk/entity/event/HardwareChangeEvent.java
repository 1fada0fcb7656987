/*
 * Carries a change to hardware route data: a list of HardwareRouteBean entries, start and end
 * times, a car id and a run-road string. The constructor sets all five; afterwards only the bean
 * list and the run-road string can be replaced, while the times and car id stay as constructed.
 */
package com.telneria.gwyc.sdk.entity.event;

import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;

import java.util.List;

public class HardwareChangeEvent {
    private List<HardwareRouteBean> hardwareBeans;
    private long                    startTime;
    private long                    endTime;
    private String                  carId;
    private String                  allRunRoad;


    public HardwareChangeEvent(List<HardwareRouteBean> hardwareBeans, long startTime, long endTime, String carId,String allRunRoad) {
        this.hardwareBeans = hardwareBeans;
        this.startTime = startTime;
        this.endTime = endTime;
        this.carId = carId;
        this.allRunRoad = allRunRoad;
    }

    public void setHardwareBeans(List<HardwareRouteBean> hardwareBeans) {
        this.hardwareBeans = hardwareBeans;
    }

    /**
     * Returns the held list itself, not a copy, so a receiver that changes it changes what every
     * other holder of this event sees.
     */
    public List<HardwareRouteBean> getHardwareBeans() {
        return hardwareBeans;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getCarId() {
        return carId;
    }

    public String getAllRunRoad() {
        return allRunRoad;
    }

    public void setAllRunRoad(String allRunRoad) {
        this.allRunRoad = allRunRoad;
    }
}
