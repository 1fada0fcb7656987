/*
 * Binds one contract list row. convert fills the contract name, issuer and receiver fields, then
 * picks a status icon and a date layout from contractStatus. Statuses 0 and 1 show a countdown to
 * the signing deadline through setSingTime. Status 2 shows validity through setSingCompleteTime,
 * statuses 4 to 7 gray out the row through setGrayTime, and the others set fixed texts or blank
 * the dates. keyword is read on every bind, so changing it affects only rows bound afterwards.
 */
package com.telneria.xqy.ui.contract.mycontract.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telneria.signsdk.R
import com.telneria.xqy.models.jsondata.main.DataPersonalData
import com.telneria.xqy.util.StringUtils
import com.telneria.xqy.util.lightText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

class ContractListAdapter :
    BaseQuickAdapter<DataPersonalData.DataBean.ListBean, BaseViewHolder>(R.layout.xqy_activity_main_list_item, null) {

    /**
     * Passed to lightText with the three name fields on every bind; null until set.
     */
    var keyword: String? = null

    /**
     * Day-only pattern used by setSingTime and setSingCompleteTime both to parse end dates and to
     * format today; as an instance field, one formatter serves every row this adapter binds.
     */
    val formatter = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Rows are recycled, so each bind first restores the three name colors that setGrayTime may
     * have dimmed for a previous item, before the status branch runs.
     */
    override fun convert(helper: BaseViewHolder, item: DataPersonalData.DataBean.ListBean) {
        val tvTitle = helper.getView<TextView>(R.id.tv_contract_name)
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
        tvTitle.lightText(item.contractName, keyword, ContextCompat.getColor(mContext, R.color.xqy_4C78FF))

        val tvCompanyName = helper.getView<TextView>(R.id.tv_company_name)
        tvCompanyName.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
        tvCompanyName.lightText(item.indexIssueName, keyword, ContextCompat.getColor(mContext, R.color.xqy_4C78FF))

        val tvReceiverName = helper.getView<TextView>(R.id.tv_receiver_name)
        tvReceiverName.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
        tvReceiverName.lightText(item.indexReceiverName, keyword, ContextCompat.getColor(mContext, R.color.xqy_4C78FF))

        val leftDate = helper.getView<TextView>(R.id.tv_expire_date)
        val rightDate = helper.getView<TextView>(R.id.tv_sign_date)
        val status = helper.getView<ImageView>(R.id.iv_status)
        // status icon; 0 hides the icon
        var resId = 0
        // Status codes are compared as strings; a null or unlisted value falls to else, which
        // blanks both dates and leaves resId at 0 so the icon is hidden.
        when (item.contractStatus) {
            "0" -> {
                resId = R.mipmap.xqy_icon_contract_list_txz
                setSingTime(item, leftDate, rightDate)
            }
            "1" -> {
                resId = R.mipmap.xqy_icon_contract_list_qsz
                setSingTime(item, leftDate, rightDate)
            }
            "2" -> {
                resId = R.mipmap.xqy_icon_contract_list_qswc
                setSingCompleteTime(item, leftDate, rightDate)
            }
            "3" -> {
                resId = R.mipmap.xqy_icon_contract_list_yzf
                // Status 3 clears both dates so a recycled row does not keep the previous item's
                // text.
                leftDate.text = ""
                rightDate.text = ""
            }
            "-1" -> {
                // The negative statuses print signEndDate verbatim with no day countdown, in the
                // same colors as setSingTime's non-countdown path.
                resId = R.mipmap.xqy_icon_approval_spz
                leftDate.text = "签署截止日期：" + item.signEndDate
                leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
                rightDate.text = "签发日期：" + item.createTime
                rightDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
            }
            "-2" -> {
                resId = R.mipmap.xqy_icon_contract_list_spjj
                leftDate.text = "签署截止日期：" + item.signEndDate
                leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
                rightDate.text = "签发日期：" + item.createTime
                rightDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
            }
            "4" -> {
                resId = R.mipmap.xqy_icon_contract_list_ysx
                // Statuses 4 to 7 share one gray layout and differ only in icon.
                setGrayTime(item, tvTitle, tvCompanyName, tvReceiverName, leftDate, rightDate)
            }
            "5" -> {
                resId = R.mipmap.xqy_icon_contract_list_ych
                setGrayTime(item, tvTitle, tvCompanyName, tvReceiverName, leftDate, rightDate)
            }
            "6" -> {
                resId = R.mipmap.xqy_icon_contract_list_yth
                setGrayTime(item, tvTitle, tvCompanyName, tvReceiverName, leftDate, rightDate)
            }
            "7" -> {
                resId = R.mipmap.xqy_icon_contract_list_yqwq
                setGrayTime(item, tvTitle, tvCompanyName, tvReceiverName, leftDate, rightDate)
            }
            else -> {
                leftDate.text = ""
                rightDate.text = ""
            }
        }
        // The icon is shown only when a branch chose a resource; otherwise GONE removes it from
        // layout so it takes no space.
        if (null != status) {
            if (resId != 0) {
                status.visibility = View.VISIBLE
                status.setImageResource(resId)
            } else {
                status.visibility = View.GONE
            }
        }
    }

    /**
     * Used for statuses 0 and 1; the long-term marker skips date math. Otherwise an end date two
     * days after today gives 172,800,000 / 86,400,000 = 2, a countdown in the alert color; 10 days
     * gives a countdown in the normal color; 31 days or any negative value shows the raw end date.
     */
    private fun setSingTime(it: DataPersonalData.DataBean.ListBean, leftDate: TextView, rightDate: TextView) {
        if ("长期有效" == it.signEndDate) { // 签署截止时间为长期有效
            leftDate.text = "签署截止日期：" + it.signEndDate
            leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
        } else { // 根据当前时间计算剩余天数
            // Parsing uses the same pattern as today's date below, so both values fall at midnight
            // and their difference is a whole number of days.
            // A date that fails to parse is treated as past and shown as written.
            val signEndDate = try {
                formatter.parse(it.signEndDate.orEmpty()).time
            } catch (e: ParseException) {
                null
            }
            val beforeDate = StringUtils.strToDate(formatter.format(Date()), "yyyy-MM-dd").time
            // The divisor 1000 * 3600 * 24 is evaluated as an Int, 86,400,000, which fits in Int
            // range, and is widened for the Long division.
            val days = if (signEndDate == null) -1L else (signEndDate - beforeDate) / (1000 * 3600 * 24)
            if (0L <= days && 30 >= days) {
                leftDate.text = "签署截止日期：" + "剩余 $days 天"
                if (0L <= days && 3 >= days) {
                    leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_F15856)) // 剩余三天内提醒状态
                } else {
                    leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
                }
            } else {
                leftDate.text = "签署截止日期：" + it.signEndDate
                leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
            }
        }
        rightDate.text = "签发日期：" + it.createTime
        rightDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
    }

    /**
     * Used for status 2. effectiveDateStr is read as a range joined by 至, and only the part after
     * it is examined, so start至不限期 yields 不限期, shown as is. A parsable end date 0 to 30 days away
     * always gets the alert color, unlike setSingTime, which keeps that color for 3 days or fewer.
     */
    private fun setSingCompleteTime(item: DataPersonalData.DataBean.ListBean, leftDate: TextView, rightDate: TextView) {
        if (item.effectiveDateStr.isNullOrEmpty()) {
            leftDate.text = "有效期至："
            leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
        } else if (item.effectiveDateStr.contains("至")) {
            val effectiveDateEndStr = item.effectiveDateStr?.split("至")?.getOrNull(1)
            if ("不限期" == effectiveDateEndStr) { // 截止时间为不限期
                leftDate.text = "有效期至：" + effectiveDateEndStr
                leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
            } else {
                try {
                    val signEndDate = formatter.parse(effectiveDateEndStr).time
                    val beforeDate = StringUtils.strToDate(formatter.format(Date()), "yyyy-MM-dd").time
                    val days = (signEndDate - beforeDate) / (1000 * 3600 * 24)
                    if (0L <= days && 30 >= days) {
                        leftDate.text = "有效期至：" + "剩余" + days + "天"
                        leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_F15856))
                    } else {
                        leftDate.text = "有效期至：" + effectiveDateEndStr
                        leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    leftDate.text = "有效期至：" + effectiveDateEndStr
                    leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
                }
            }
        } else {
            leftDate.text = "有效期至：" + item.effectiveDateStr
            leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_415268))
        }
        // For completed items the right-hand date shows finishTime instead of the issue date.
        rightDate.text = "签署完成时间：" + item.finishTime
        rightDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
    }

    /**
     * Dims the title, issuer and receiver and shows the raw deadline and issue date with no
     * countdown. These colors stay on the recycled view until convert resets them on the next
     * bind.
     */
    private fun setGrayTime(
        item: DataPersonalData.DataBean.ListBean,
        title: TextView,
        tvCompanyName: TextView,
        tvReceiverName: TextView,
        leftDate: TextView,
        rightDate: TextView
    ) {
        title.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_667A94))
        tvCompanyName.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
        tvReceiverName.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
        leftDate.text = "签署截止日期：" + item.signEndDate
        leftDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
        rightDate.text = "签发日期：" + item.createTime
        rightDate.setTextColor(ContextCompat.getColor(mContext, R.color.xqy_90A4BE))
    }
}
