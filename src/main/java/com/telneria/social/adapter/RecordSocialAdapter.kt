/*
 * Binds one card per monthly record. Each card shows a month label, the company, employee and
 * total amounts, and a nested RecyclerView. The nested list, filled by RecordSocialDetailsAdapter,
 * holds that record's per-insurance breakdown. mType, set through setTotalGone, decides whether
 * the total block is shown.
 */
package com.telneria.social.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.social.R
import com.telneria.social.model.InsuranceOrFundRecord
import com.telneria.social.model.SocialRecordList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecordSocialAdapter(data: MutableList<SocialRecordList>?) :
    BaseQuickAdapter<SocialRecordList, BaseViewHolder>(
        R.layout.social_item_social_record, data
    ) {

    var mType=0

    override fun convert(helper: BaseViewHolder, item: SocialRecordList) {
        // The first four characters become the year and the rest the month: "123456" shows
        // "1234年56月". A null value shows "null年null月", and a value shorter than four characters
        // throws.
        helper.setText(R.id.tv_record_text,
            item.costForMonth?.substring(0,4)+"年"+item.costForMonth?.substring(4,item.costForMonth!!.length)+"月")
        // Only mType 1 shows ll_total; every other value hides it.
        if(mType == 1){
            helper.setGone(R.id.ll_total,false)
        }else{
            helper.setGone(R.id.ll_total,true)
        }
        // Both the record-time view and the amount view show secureTotal.
        helper.setText(R.id.tv_record_time, "总计￥${item.secureTotal}")
        helper.setText(R.id.tv_unit_amount, "￥${item.companyTotal}")
        helper.setText(R.id.tv_person_amount, "￥${item.employeeTotal}")
        helper.setText(R.id.tv_amount, "￥${item.secureTotal}")
        setInsuredDateils(helper, item.insuranceOrFundRecord)
    }


    private fun setInsuredDateils(helper: BaseViewHolder?, insuranceOrFundRecord: ArrayList<InsuranceOrFundRecord>) {
        val view: RecyclerView? = helper?.getView(R.id.recyclerView_record_item)
        if (view != null) {
            view.layoutManager = LinearLayoutManager(this.context)
            view.setPadding(0,0,0,15)
            // Each bind creates a new details adapter, so the field only refers to the most
            // recently bound row's adapter.
            mRecordSocialDetailsAdapter = RecordSocialDetailsAdapter(insuranceOrFundRecord)
            view.adapter = mRecordSocialDetailsAdapter
        }
    }
    private lateinit var mRecordSocialDetailsAdapter: RecordSocialDetailsAdapter

    /**
     * Inflates the shared empty layout, sets the given text, and passes the view to the library's
     * own setEmptyView(View).
     */
    fun setEmptyView(text: String) {
        val view = View.inflate(this.context, R.layout.social_empty_view_base, null)
        val tEmptyName = view.findViewById<TextView>(R.id.tv_empty_name)
        val ivEmptyImage = view.findViewById<ImageView>(R.id.iv_empty_image)
        tEmptyName.text = text
        this.setEmptyView(view)
    }

    fun setTotalGone(type: Int) {
        // Rebinds every row so the new visibility takes effect.
        mType = type
        notifyDataSetChanged()
    }
}
