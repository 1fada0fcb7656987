/*
 * Turns numeric status codes and salary fields from recruiting models into Chinese display text
 * and color ints for list rows. Color helpers resolve colors through the application Context from
 * Utils.getApp(), so no Activity is needed. checkShow, checkShowColor and isEnable look at the
 * same status codes, where 0 and 2 mean an item can still be acted on, so a row's label, color and
 * enabled state can be derived from one pair of values.
 */
package com.telneria.core.utils

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.telneria.core.R
import com.telneria.core.model.enterprise.recommend.MyRecommendDetail
import com.telneria.core.model.enterprise.recommend.RecommendModel
import com.telneria.core.widget.wheelpicker.util.TimeUtil

/**
 * 简历处理状态
 */
fun checkStatus(status: Int): String {
    var statusMsg: String = ""
    // Codes 0 to 3 have their own labels. Any other value, negative ones included, falls to the
    // blacklist label, so 7 gives "黑名单".
    when (status) {
        0 -> {
            statusMsg = "已接收简历"
        }
        1 -> {
            statusMsg = "已录用"
        }
        2 -> {
            statusMsg = "储备"
        }
        3 -> {
            statusMsg = "不合适"
        }
        else -> {
            statusMsg = "黑名单"
        }
    }
    return statusMsg
}

fun handleDate(date: String): String {
    // Any exception thrown while parsing or formatting returns the input string unchanged instead
    // of failing the caller.
    return try {
        TimeUtil.getFormatTime(date, "", TimeUtil.TimeType.TIME_YMD_ORDER_DOT)

    } catch (e: Exception) {
        date
    }

}

fun payState(status: Int): String {
    return when (status) {
        1 -> {
            "已支付"
        }
        else -> {
            "沟通"
        }
    }
}

/**
 * Paid (1) gets the dark color; every other value gets the accent color, which matches payState's
 * "沟通" label.
 */
fun payColorState(status: Int): Int {
    return when (status) {
        1 -> {
            ContextCompat.getColor(Utils.getApp(), R.color.c_34363B)

        }
        else -> {
            ContextCompat.getColor(Utils.getApp(), R.color.c_2EC7B8)
        }
    }
}

fun handlerAddressOrSalary(item: RecommendModel): String {
    // 0 按月
    // 1 按日
    // 其他按小时
    val address: String
    // Salary text needs both bounds; if either is null, only city and district are shown. The
    // daily and hourly branches print salaryMin alone.
    if (item.salaryMin!=null&&item.salaryMax!=null) {
        when (item.salaryType) {
            0 -> {
                // Only monthly pay honors isFaceTalk; when it is 1, the range is replaced by "面议".
                address = if (item.isFaceTalk==1) {
                    "${item.cityName}${item.districtName } | 面议"
                } else {
                    "${item.cityName}${item.districtName } | ${DecimalUtil.formatString(item.salaryMin!!)} - ${
                        DecimalUtil.formatString(
                            item.salaryMax!!
                        )
                    }元/月"
                }

            }
            1->{
                address =
                    "${item.cityName}${item.districtName } | ${DecimalUtil.formatString(item.salaryMin!!)}元/日"
            }
            else -> {
                address =
                    "${item.cityName}${item.districtName } | ${DecimalUtil.formatString(item.salaryMin!!)}元/小时"
            }
        }
    } else {
        address = "${item.cityName}${item.districtName }"
    }


    return address
}

fun handlerDecimal(item: Double): String {

    // Adds a full-width yen sign in front of DecimalUtil's formatting.
    return "￥${DecimalUtil.formatString(item)}"
}
fun handlerAddressOrSalary2(item: MyRecommendDetail):String{
    val address: String
    // Uses the same rules as handlerAddressOrSalary, but without the location prefix. If either
    // bound is missing, the result is an empty string.
    if (item.salaryMin!=null&&item.salaryMax!=null) {
        when (item.salaryType) {
            0 -> {
                address = if (item.isFaceTalk==1) {
                    "面议"
                } else {
                    "${DecimalUtil.formatString(item.salaryMin!!)} - ${
                        DecimalUtil.formatString(
                            item.salaryMax!!
                        )
                    }元/月"
                }
            }
            1->{
                address =
                    "${DecimalUtil.formatString(item.salaryMin!!)}元/日"
            }
            else -> {
                address =
                    "${DecimalUtil.formatString(item.salaryMin!!)}元/小时"
            }
        }
    }else{
        address=""
    }

    return address
}
/**
 * 推荐状态 0推荐中 1推荐成功 其他推荐失败
 */
fun checkRecommendStatus(status: Int): String {
    return when (status) {
        0 -> {
            "推荐中"
        }
        1 -> {
            "推荐成功"
        }
        else -> {
            "推荐失败"
        }
    }
}

fun checkPayStatus(recommendStatus: Int, status: Int): String {
    var showStr = ""
    // When the recommendation is in progress (0) or failed (2), "-" is shown whatever the pay
    // status. Only success (1) or another code shows the pay status text.
    when (recommendStatus) {
        0 -> {
            showStr = "-"
        }
        2 -> {
            showStr = "-"
        }
        else -> {

            when (status) {
                0 -> {
                    showStr = "未支付"

                }
                1 -> {
                    showStr = "已支付"
                }
                else -> {
                    showStr = "投诉中"
                }
            }
        }

    }
    return showStr
}

fun checkShow(recommendSuccess: Int?, status: Int?): String {
    // First stage: the label comes from status alone. 0 or 2 gives "操作"; anything else, null
    // included, gives "-".
    var showStr = ""
    if (status != null) {
        when (status) {
            0 -> {
                showStr = "操作"
            }
            2 -> {
                showStr = "操作"
            }
            else -> {
                showStr = "-"
            }

        }
    } else {
        showStr = "-"
    }

    // Second stage: a non-null recommendSuccess overrides the first result. For example, (1, 1)
    // gives "-", (1, null) gives "操作" and (null, 2) keeps "操作".
    if (recommendSuccess != null) {
        showStr = when (recommendSuccess) {
            0 -> {
                "-"
            }
            2 -> {
                "-"
            }
            else -> {
                if (status != null) {
                    if (status == 1) {
                        "-"
                    } else {
                        "操作"
                    }
                } else {
                    "操作"
                }

            }

        }
    }
    return showStr
}

fun checkShowColor(recommendSuccess: Int?, status: Int?): Int {
    var showStrColor = ContextCompat.getColor(Utils.getApp(), R.color.c_34363B)
    // Unlike checkShow, status is only looked at when recommendSuccess is non-null. So (null, 0)
    // stays on the dark color even though its label is "操作".
    if (recommendSuccess != null) {
        showStrColor = when (recommendSuccess) {
            0 -> {
                ContextCompat.getColor(Utils.getApp(), R.color.c_34363B)
            }
            2 -> {
                ContextCompat.getColor(Utils.getApp(), R.color.c_34363B)
            }
            else -> {
                if (status != null) {
                    if (status == 1) {
                        ContextCompat.getColor(Utils.getApp(), R.color.c_34363B)
                    } else {
                        ContextCompat.getColor(Utils.getApp(), R.color.c_2EC7B8)
                    }
                } else {
                    ContextCompat.getColor(Utils.getApp(), R.color.c_2EC7B8)
                }

            }

        }
    }
    return showStrColor
}


fun isEnable(status: Int?): Boolean {
    var showStr = false
    // This is true for exactly the same status values that make checkShow's first stage give "操作":
    // 0 and 2.
    if (status != null) {
        when (status) {
            0 -> {
                showStr = true
            }
            2 -> {
                showStr = true
            }
            else -> {
                showStr = false
            }

        }
    } else {
        showStr = false
    }

    return showStr
}
