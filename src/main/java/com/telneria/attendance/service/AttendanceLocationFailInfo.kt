package com.telneria.attendance.service

/**
 * @describe 考勤定位失败
 */
data class AttendanceLocationFailInfo(val errorCode:Int?,val errorInfo:String?)
