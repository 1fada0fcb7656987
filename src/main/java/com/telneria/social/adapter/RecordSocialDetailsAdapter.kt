/*
 * Shows one row per insurance type of a monthly record. Each row has the type name and the
 * company, personal and total parts, each prefixed with ￥.
 */
package com.telneria.social.adapter

import com.telneria.social.R
import com.telneria.social.model.InsuranceOrFundRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecordSocialDetailsAdapter(data: MutableList<InsuranceOrFundRecord>?) :
    BaseQuickAdapter<InsuranceOrFundRecord, BaseViewHolder>(
        R.layout.social_item_social_record_details, data
    ) {


    override fun convert(helper: BaseViewHolder, item: InsuranceOrFundRecord) {
        helper.setText(R.id.tv_type, item.insuranceTypeName)
        helper.setText(R.id.tv_unit, "￥${item.companyPart}")
        helper.setText(R.id.tv_person, "￥${item.personalPart}")
        helper.setText(R.id.tv_amount, "￥${item.total}")
    }
}
