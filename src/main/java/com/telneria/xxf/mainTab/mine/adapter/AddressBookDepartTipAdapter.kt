/*
 * Binds department tip items whose look depends on position. The first item shows only its name,
 * later ones add the member count, and the last one is disabled.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDepartData
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 通讯录部门提示Adapter
 */

class AddressBookDepartTipAdapter : BaseQuickAdapter<AddressBookDepartData.DepartListBean, MultiBaseViewHolder>(R.layout.crm_adapter_addressbook_depart_tip_item) {

    override fun convert(holder: MultiBaseViewHolder, addressBookItem: AddressBookDepartData.DepartListBean) {
        // The arrow's flag follows the same not-first test as the count text below.
        holder.setGone(R.id.tv_arrow, holder.adapterPosition != 0)
        var tv = holder.getView<TextView>(R.id.tv_tip_title)
        if (holder.adapterPosition != 0)
            tv.text = addressBookItem.departName + "（${addressBookItem.userSum}）"
        else
            tv.text = addressBookItem.departName
        // Only the last item is disabled, e.g. position 2 when there are 3 items. A click listener
        // is still attached to every title.
        tv.isEnabled = holder.adapterPosition != (data.size - 1)
        holder.addOnClickListener(R.id.tv_tip_title)

    }
}
