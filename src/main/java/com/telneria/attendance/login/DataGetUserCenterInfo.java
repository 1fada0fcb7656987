package com.telneria.attendance.login;

import com.telneria.commonHrm.network.BaseJsonData;

/**
 * The answer of the user centre after the password login; the login reads only whether it
 * succeeded.
 */
public class DataGetUserCenterInfo extends BaseJsonData<DataGetUserCenterInfo> {
}
