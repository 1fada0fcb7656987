/*
 * Binds each SmsDetail to an item_sms_detail row that shows its name and phone; BaseQuickAdapter
 * inflates the layout and calls convert for each bound row.
 */
package com.telneria.core.ui.enterprise.mine.adapter

import com.telneria.core.R
import com.telneria.core.model.enterprise.SmsDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SmsDetailAdapter(data: MutableList<SmsDetail>) :
    BaseQuickAdapter<SmsDetail, BaseViewHolder>(R.layout.item_sms_detail, data) {

    override fun convert(holder: BaseViewHolder, item: SmsDetail) {
        holder.setText(R.id.tv_sms_people, item.name)
            .setText(R.id.tv_sms_phone, item.phone)
    }
}
