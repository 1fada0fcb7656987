/*
 * Decides whether an exam can be entered. The three-argument check first rejects when no attempts
 * remain. Both checks then require the end time from toDate to lie after the current time. Count
 * and time rejections show a centered toast from string resources, while a null or unparsable end
 * time returns false with no toast.
 */
package com.telneria.module_training.util.data

import com.telneria.module_training.AppContext
import com.telneria.module_training.R
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * SimpleDateFormat keeps mutable parse state, so this ThreadLocal gives each thread its own
 * instance.
 */
private val dateFormater = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
}

/**
 * 判断考试是否可以直播 : 校验次数  校验时间
 */
fun isCanJumpExamLive(canExamCount: Int?, examAllowCount: Int?, endDate: String?): Boolean {
    LGary.e("xx", "canExamCount $canExamCount examAllowCount $examAllowCount endDate $endDate")
    examAllowCount?.let { allowExamCount ->
        if ((allowExamCount - canExamCount!!) == allowExamCount) {
            ToastUtils.showCenterToast(
                AppContext.getResources().getString(R.string.training_exam_hit_18)
            )
            return false
        }
    }
    toDate(endDate)?.let { sdate ->
        Calendar.getInstance().let { currentDate ->
            return if (sdate.time > currentDate.timeInMillis) {
                true
            } else {
                ToastUtils.showCenterToast(
                    AppContext.getResources().getString(R.string.training_exam_hit_17)
                )
                false
            }
        }
    } ?: return false
}

/**
 * 判断考试是否可以直播 :  校验时间
 */
fun isCanJumpExamLive(endDate: String?): Boolean {
    toDate(endDate)?.let { sdate ->
        Calendar.getInstance().let { currentDate ->
            return if (sdate.time > currentDate.timeInMillis) {
                true
            } else {
                ToastUtils.showCenterToast(
                    AppContext.getResources().getString(R.string.training_exam_hit_17)
                )
                false
            }
        }
    } ?: return false
}

/**
 * 字符串转换成Date
 */
fun toDate(sdate: String?): Date? {
    try {
        // Expects the pattern yyyy-MM-dd HH:mm:ss. A null input or a ParseException is mapped to null.
        return dateFormater.get()!!.parse(sdate ?: return null)
    } catch (e: ParseException) {
        return null
    }
}
