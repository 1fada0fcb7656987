/*
 * Holds shared string constants: a log tag and event keys for data refreshes, RN calls, city
 * selection, location results and user or enterprise user info refreshes.
 */
package com.telneria.core.base.config

object RecruitConfig {

    /**
     * Matches the literal tag used by the log calls in sendTrainingToken.
     */
    const val GLOBAL_TAG = "jdoe"

    const val REFRESH_EVENT = "REFRESH_EVENT"
    const val REFRESH_ALL_EVENT = "REFRESH_ALL_EVENT"
    //rn call
    const val RN_CALL_EVENT = "rn_call_event"
    const val RN_CALL_UN_READ_EVENT = "rn_call_un_read_event"

    const val REFRESH_EVENT_UP = "REFRESH_EVENT_UP"

    //地图定位
    const val CITY_SELECT = "CITY_SELECT"
    const val CURRENT_LOCATION = "current_location"
    const val LOCATION_PERMISSION_FAIL = "location_permission_fail"
    const val FINE_LOCATION_FAIL = "fine_location_fail"
    // 自身刷新
    const val REFRESH_USER_INFO = "refresh_user_info"
    const val REFRESH_DATA = "refresh_data"
    // 企业用户刷新
    const val REFRESH_ENTERPRISE_USER_INFO = "refresh_enterprise_user_info"

}
