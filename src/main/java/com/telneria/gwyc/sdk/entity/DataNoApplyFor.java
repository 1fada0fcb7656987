/*
 * Reply whose data is DataNaviEnd's nested route bean, stored and returned by reference.
 */
package com.telneria.gwyc.sdk.entity;

public class DataNoApplyFor extends BaseJsonData<DataNoApplyFor> {
    public DataNaviEnd.DataBean.RouteBean data;

    public DataNaviEnd.DataBean.RouteBean getData() {
        return data;
    }

    public void setData(DataNaviEnd.DataBean.RouteBean data) {
        this.data = data;
    }
}
