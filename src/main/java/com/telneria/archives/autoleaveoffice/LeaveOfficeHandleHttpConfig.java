/*
 * Builds the leave-office and message endpoint URLs by appending fixed paths to one base URL. The
 * base is copied into dev_base_url when the class initialises, so every method joins its path to
 * that same copy.
 */
package com.telneria.archives.autoleaveoffice;

import com.telneria.commonHrm.network.config.HttpConfig;

public class LeaveOfficeHandleHttpConfig {
    private static String dev_base_url = HttpConfig.BASE_URL_API;

    public static String detail(){
        return dev_base_url+"hrm-foundation/quitEmployeeRecord/v1/detail";
    }

    public static String commit(){
        return dev_base_url+"hrm-foundation/quitEmployeeRecord/v1/commit";
    }

    public static String recommit(){
        return dev_base_url+"hrm-foundation/quitEmployeeRecord/v1/recommit";
    }

    public static String reject(){
        return dev_base_url+"hrm-foundation/quitEmployeeRecord/v1/reject";
    }

    public static String confirm(){
        return dev_base_url+"hrm-foundation/quitEmployeeRecord/v1/confirm";
    }

    /**
     * Unlike the quitEmployeeRecord endpoints, the message list uses the v0.6 path.
     */
    public static String page() {
        return dev_base_url+"hrm-foundation/msg/v0.6/page";
    }

    public static String queryEmployeeDetailAndOpenId() {
        return dev_base_url+"hrm-foundation/employeeInfo/queryEmployeeDetailAndOpenId";
    }

    public static String updateReadStatus() {
        return dev_base_url + "hrm-foundation/msg/v1/updateReadStatus";
    }
}
