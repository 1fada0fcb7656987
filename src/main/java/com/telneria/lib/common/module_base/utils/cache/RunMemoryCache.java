package com.telneria.lib.common.module_base.utils.cache;

import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse;
import com.telneria.lib.common.module_base.bean.request.XszUserInfo;
import com.telneria.lib.common.module_base.bean.response.XszCommonQueryTravelTimeBean;
import com.telneria.lib.common.module_base.bean.response.XszEmployee;

import java.util.ArrayList;
import java.util.List;

/**
 * What the xsz login left for this run: tokens, the user, the user's employee records and the
 * company the ticket was taken in, whose record gives the company code.
 */
public class RunMemoryCache {

    private static final RunMemoryCache INSTANCE = new RunMemoryCache();
    public static List<XszCommonQueryTravelTimeBean> sDataQueryTravelTimeList = new ArrayList<>();

    public String mTicketSelectCompanyId;
    /** 1 while the company has frozen the quota. */
    public int isFreezeQuota;
    /** 1 while the company has frozen the go-out subsidy. */
    public int isfreezeGoout;
    /** The company gives the class quota / the go-out subsidy (its page shows). */
    public boolean isAllocatedQouta;
    public boolean isAllocatedGoout;
    /** The go-out application's approval process, fetched once by the xsz home page. */
    public XszQueryProcessInfoResponse queryProcessInfoResponse;
    private String accessToken;
    private String refreshToken;
    private XszUserInfo userInfo;
    private List<XszEmployee> employeeList = new ArrayList<>();

    public static RunMemoryCache getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserInfo(XszUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserCode() {
        return userInfo == null ? null : userInfo.userCode;
    }

    public void setEmployeeList(List<XszEmployee> employeeList) {
        this.employeeList = employeeList;
    }

    /** The company of the ticket, else the first one the user works for. */
    public String getCompanyCode() {
        XszEmployee employee = currentEmployee();
        return employee == null ? null : employee.companyCode;
    }

    public String getEmployeeCode() {
        XszEmployee employee = currentEmployee();
        return employee == null ? null : employee.employeeCode;
    }

    public String getCompanyName() {
        XszEmployee employee = currentEmployee();
        return employee == null ? null : employee.companyName;
    }

    private XszEmployee currentEmployee() {
        for (XszEmployee employee : employeeList) {
            if (employee.companyCode != null && employee.companyCode.equals(mTicketSelectCompanyId)) {
                return employee;
            }
        }
        return employeeList.isEmpty() ? null : employeeList.get(0);
    }
}
