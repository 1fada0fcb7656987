/*
 * Binds contract records into list rows: each row shows a contract-type title, a shortened
 * creation time and a sign button. Tapping the button passes the row's contract number to the
 * listener given at construction. Apart from the data list, that listener is the only state the
 * adapter keeps. Time text is parsed with one fixed pattern and printed again in a shorter one.
 * setEmptyView builds the placeholder shown when the list has no rows.
 */
package com.telneria.module_hrm.main.contract

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.module_hrm.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description: 待签合同列表适配器
 */

class ContractListAdapter(listData: MutableList<XqyModel.ContractDetail>?, listener: GetContractNumberListener) :
    BaseQuickAdapter<XqyModel.ContractDetail, BaseViewHolder>(R.layout.contract_list_item, listData) {

    private val myListener: GetContractNumberListener = listener
    override fun convert(helper: BaseViewHolder, item: XqyModel.ContractDetail) {
        item.run {
            // The constant is on the left, so a null contractType gets the generic title instead
            // of throwing.
            if("LABOR_CONTRACT" == item.contractType){
                helper.setText(R.id.tv_contract_type,"《劳动合同》")
            }else {
                helper.setText(R.id.tv_contract_type,"合同")
            }

            helper.setText(R.id.tv_date,createTime?.let { getFormatDate(it) } ?: "")
            // A new listener is set on every bind, so a recycled row reports the number of the
            // item it shows now.
            helper.getView<TextView>(R.id.tv_sign).setOnClickListener {
                myListener.onSuccess(xqyContractNo)
            }
        }
    }

    interface GetContractNumberListener {
        fun onSuccess(contractNumber:String)
        fun onFail()
    }

    /**
     * Parses year-month-day hour:minute:second text and prints it as month.day hour:minute, so the
     * year and seconds are lost. Text that fails to parse becomes 0 and prints as the epoch in the
     * device's time zone.
     */
    private fun getFormatDate(curTime: String): String {
        val timeStamp = getTimeStamp(curTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        return SimpleDateFormat("MM.dd HH:mm").format(Date(timeStamp))
    }

    private fun getTimeStamp(timeStr: String, simpleDateFormat: SimpleDateFormat): Long {
        var date: Long = 0
        try {
            val d = simpleDateFormat.parse(timeStr)
            if (d != null) {
                date = d.time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    fun setEmptyView (text: String){
        val emptyView = View.inflate(BaseApplication.application, R.layout.contract_empty_view, null)
        val emptyText = emptyView.findViewById<TextView>(R.id.tv_empty_name)
        val emptyImage = emptyView.findViewById<ImageView>(R.id.iv_empty_image)
        emptyText.text = text
        setEmptyView(emptyView)
    }
}
