package com.telneria.attendance.service

/**
 * @describe 考勤定位信息
 */
data class AttendanceLocationInfo(val errorCode:Int,val longitude:Double,val Latitude:Double,
                                  val address:String)
