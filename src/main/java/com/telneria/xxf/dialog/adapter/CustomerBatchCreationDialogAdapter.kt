/*
 * Lists the records of a batch customer creation as numbered rows. Each row shows a company,
 * contact, post and phone, each placed into its own string resource with a placeholder. The caller
 * chooses the layout, so any layout it passes must contain all five text view ids used in
 * `convert`.
 */
package com.telneria.xxf.dialog.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

import java.util.ArrayList

class CustomerBatchCreationDialogAdapter constructor(layoutId: Int, mData: ArrayList<CustomerBatchCreationDialogItem>) :
    BaseQuickAdapter<CustomerBatchCreationDialogItem, MultiBaseViewHolder>(
        layoutId, mData
    ) {
    override fun convert(holder: MultiBaseViewHolder, item: CustomerBatchCreationDialogItem) {

        // The row number is one-based: position 0 shows "1" and position 9 shows "10".
        holder.setText(R.id.tv_number, "${holder.layoutPosition + 1}")

        // Each field is first passed through `transformationNullOrEmpty`, then formatted through a
        // string resource with `mContext` from the base adapter.
        holder.setText(
            R.id.tv_customer_name,
            mContext.getString(
                R.string.crm_name_company_placeholder,
                CRMDataUtils.transformationNullOrEmpty(item.customerName)
            )
        )

        holder.setText(
            R.id.tv_name,
            mContext.getString(R.string.crm_name_contacts_placeholder, CRMDataUtils.transformationNullOrEmpty(item.name))
        )

        holder.setText(
            R.id.tv_post,
            mContext.getString(R.string.crm_name_post_placeholder, CRMDataUtils.transformationNullOrEmpty(item.post))
        )

        holder.setText(
            R.id.tv_phone,
            mContext.getString(
                R.string.crm_name_mobile_phone_placeholder,
                CRMDataUtils.transformationNullOrEmpty(item.phone)
            )
        )
    }

}
