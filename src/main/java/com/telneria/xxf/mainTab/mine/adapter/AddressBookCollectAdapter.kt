/*
 * Binds each saved contact in a single-layout list: a round avatar, a name and a department. Three
 * tap targets (the row, the phone icon and delete) go to the adapter's child-click listener, so
 * the screen can tell them apart.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.widget.ImageView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 通讯录收藏Adapter
 */

class AddressBookCollectAdapter : BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder>(R.layout.crm_adapter_addressbook_collect_item) {

    override fun convert(holder: MultiBaseViewHolder, addressBookItem: BookCollectItem) {
        CRMImageLoadUtils.getCircleImage(
            holder.getView<ImageView>(R.id.iv_book_head).context,
            holder.getView(R.id.iv_book_head),
            addressBookItem.avatar
        )
        holder.setText(R.id.tv_book_name, addressBookItem.userName)
        holder.setText(R.id.tv_book_department, addressBookItem.departmentName)
        holder.addOnClickListener(R.id.rlly_book_parent)
        holder.addOnClickListener(R.id.iv_book_phone)
        // Unlike the plain address list row, this row also exposes a delete control.
        holder.addOnClickListener(R.id.tv_delete)
    }
}
