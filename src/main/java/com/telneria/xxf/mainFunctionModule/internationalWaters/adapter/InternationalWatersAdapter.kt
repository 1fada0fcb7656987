/*
 * Fills one row of the high-seas customer list from a single data item. The customer name,
 * principal, follow-up time and contact each pass through CRMDataUtils.transformationNullOrEmpty
 * before they are set. A recycling notice is shown only when it has text. There is a single row
 * layout, so convert is the only binding step.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindHighSeaCustomerItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class InternationalWatersAdapter : BaseQuickAdapter<AppCustomerFindHighSeaCustomerItem.Bean.Data, MultiBaseViewHolder>(R.layout.crm_adapter_international_waters) {
    override fun convert(holder: MultiBaseViewHolder, item: AppCustomerFindHighSeaCustomerItem.Bean.Data) {
        holder.run {
            item.run {
                setText(R.id.tv_customer_name, CRMDataUtils.transformationNullOrEmpty(customerName))
                setText(R.id.tv_customer_name, CRMDataUtils.transformationNullOrEmpty(customerName))
                setText(R.id.tv_principal, CRMDataUtils.transformationNullOrEmpty(principalName))
                setText(R.id.tv_follow_time, CRMDataUtils.transformationNullOrEmpty(followTime))
                setText(R.id.tv_contact, CRMDataUtils.transformationNullOrEmpty(contactBy))
                // The recycling notice is set without the null-or-empty conversion. Its view is
                // set to GONE when the text is null or empty, so the row collapses instead of
                // leaving a blank line. Rows are reused, so visibility is set both ways on every
                // bind to keep the last item's state from carrying over.
                val getView1 = getView<TextView>(R.id.tv_assign_recycling)
                getView1.text = followupRecycling
                getView1.visibility = if(!TextUtils.isEmpty(followupRecycling))  View.VISIBLE else View.GONE
            }
        }
    }
}
