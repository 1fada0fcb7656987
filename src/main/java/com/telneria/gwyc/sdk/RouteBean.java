/*
 * Wraps one navigation step as a group in the expandable list. The step's links are its children,
 * and a status marks the step as start, end or in progress.
 */
package com.telneria.gwyc.sdk;

import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviStep;
import com.telneria.gwyc.comm.lib.expandadapter.BaseExpandableRecyclerViewAdapter;

public class RouteBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<AMapNaviLink> {
    private AMapNaviStep bean;

    /**
     * Status defaults to STATUS_ING unless the two-argument constructor or setStatus supplies
     * another value. Values are not checked against these constants.
     */
    public static final int STATUS_START = 0;
    public static final int STATUS_END = 1;
    public static final int STATUS_ING = 2;

    private int status = STATUS_ING;


    public RouteBean(AMapNaviStep bean) {
        this.bean = bean;
    }

    public RouteBean(AMapNaviStep bean, int status) {
        this.status = status;
        this.bean = bean;
    }

    public AMapNaviStep getAMapNaviStep() {
        return bean;
    }

    @Override
    public int getChildCount() {
        // Child count and child lookup read the step's link list on every call, so the step passed
        // in must be non-null.
        return bean.getLinks().size();
    }

    @Override
    public AMapNaviLink getChildAt(int index) {
        return bean.getLinks().get(index);
    }

    @Override
    public boolean isExpandable() {
        // The group is reported as not expandable, whatever its child count.
        return false;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
