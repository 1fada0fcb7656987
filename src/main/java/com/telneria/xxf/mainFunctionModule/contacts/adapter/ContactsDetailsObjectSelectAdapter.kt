/*
 * Renders partner rows for a contact-details object picker, using a layout chosen by the caller.
 * The type flag decides what the second text line shows.
 */
package com.telneria.xxf.mainFunctionModule.contacts.adapter

import android.text.TextUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class ContactsDetailsObjectSelectAdapter(layoutId: Int, val type: Int) : BaseQuickAdapter<CommonDetailsPartnerItem.Bean.DataBean, MultiBaseViewHolder>(layoutId) {

    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsPartnerItem.Bean.DataBean) {
        holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item.name))
        // Type 1 shows regionDetail. Any other type shows "type | grade" and drops the prefix when
        // type is empty. For example, type "A" with grade "B" gives "A | B", and an empty type
        // gives just "B".
        holder.setText(R.id.tv_address ,if(type == 1) CRMDataUtils.transformationNullOrEmpty(item.regionDetail) else
                            "${if(!TextUtils.isEmpty(item.type)) "${item.type} | " else ""}${CRMDataUtils.transformationNullOrEmpty(item.grade)}")
        holder.addOnClickListener(R.id.cl_root)
    }
}
