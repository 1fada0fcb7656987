/*
 * Bundles a DataGetUserCenterInfo result with two flags, appInit and isSuccess. All three are set
 * once by the only constructor and are exposed through getters alone, so a receiver cannot
 * reassign them.
 */
package com.telneria.attendance.event;

import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;

/**
 * 获取用户信息
 */
public class GetUserCenterInfoEvent {

    private boolean appInit;
    private boolean isSuccess;
    private DataGetUserCenterInfo dataGetUserCenterInfo;

    public GetUserCenterInfoEvent(boolean appInit, boolean isSuccess, DataGetUserCenterInfo dataGetUserCenterInfo) {
        this.appInit = appInit;
        this.isSuccess = isSuccess;
        this.dataGetUserCenterInfo = dataGetUserCenterInfo;
    }

    public boolean isAppInit() {
        return appInit;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public DataGetUserCenterInfo getDataGetUserCenterInfo() {
        return dataGetUserCenterInfo;
    }
}
