/*
 * String action keys shared as constants; each value is its constant's name in lowercase, so the
 * keys stay as unique as the names.
 */
package com.telneria.attendance.event;

public class EventBusActionKey {

    //启动审批成功
    public static final String ACTION_START_APPROVAL_SUCCESS="action_start_approval_success";
    public static final String ACTION_GET_ASSESSMENT_RECORD_CODE="action_get_assessment_record_code";
    public static final String ACTION_GET_ASSESSMENT_RECORD_CODE_SUCCESS="action_get_assessment_record_code_success";


}
