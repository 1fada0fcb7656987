/*
 * Binds editable cooperation-project rows, each showing a name and a delete button. The delete
 * button is visible only when the item allows deletion, and a tap on it reports the row position
 * and item to the listener.
 */
package com.telneria.xxf.mainFunctionModule.customer.adapter

import android.view.View

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerEditCooperationProjectsItem
import com.telneria.xxf.mainFunctionModule.customer.listener.OnCustomerEditCooperationProjectsListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CustomerEditCooperationProjectsAdapter @JvmOverloads constructor(
    var listener: OnCustomerEditCooperationProjectsListener? = null
) : BaseQuickAdapter<CustomerEditCooperationProjectsItem, MultiBaseViewHolder>(
    R.layout.crm_adapter_customer_edit_cooperation_projects
) {
    /**
     * The item parameter is nullable, so every access uses safe calls. A null item gives an
     * empty-handled title and a hidden delete button.
     */
    override fun convert(holder: MultiBaseViewHolder, item: CustomerEditCooperationProjectsItem?) {
        holder.setText(
            R.id.title_text,
            CRMDataUtils.transformationNullOrEmpty(item?.name)
        )
        val deleteFl = holder.getView<View>(R.id.delete_fl)
        // Comparing with == true hides the button when isDelete is false and also when the item is
        // null.
        deleteFl.visibility = if (item?.isDelete == true) View.VISIBLE else View.GONE
        // The handler is replaced on each bind, and it reads layoutPosition at tap time. The item
        // it passes may be null.
        deleteFl.setOnClickListener {
            listener?.onCustomerEditCooperationProjectsItemDeleteClick(
                holder.layoutPosition, item
            )
        }
    }

}
