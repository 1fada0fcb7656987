/*
 * Maps an attendance statistics title to its icon mipmap resource id.
 */
package com.telneria.archives.confirm.bean

import com.telneria.attendance.R

/**
 * 考勤icon
 */
object AttendanceHelper {
     fun getIcon(type:String):Int{
        // Titles must match exactly, character for character.
        when(type){
            "出勤统计"->{
                return R.mipmap.ic_attendance_confirm_chuqin
            }
            "请假统计"->{
                return R.mipmap.ic_attendance_confirm_qingjia
            }
            "加班统计"->{
                return R.mipmap.ic_attendance_confirm_jiaban
            }
            else->{
                // Any other title gives 0, which is not a drawable resource.
                return 0
            }
        }
    }
}
