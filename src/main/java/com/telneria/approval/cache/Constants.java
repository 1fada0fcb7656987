/*
 * String action names shared between classes, such as the one posted on EventBus to refresh the
 * read list.
 */
package com.telneria.approval.cache;

public class Constants {

    /** 审批申请，本地自动计算请假时长 */
    public static final String ACTION_AUTO_CAL_TIME = "action_auto_cal_time";

    /**刷新已阅读的列表 */
    public static final String ACTION_REFRESH_READ_CC_LIST = "action_refresh_read_cc_list";

}
