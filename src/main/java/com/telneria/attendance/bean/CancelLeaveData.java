package com.telneria.attendance.bean;

/**
 * Adds nothing to BaseBean. The sample's data is null, so no data field is kept.
 */
public class CancelLeaveData extends BaseBean {

    /**
     * code : 200
     * type : success
     * message : 成功
     * data : null
     */

}
