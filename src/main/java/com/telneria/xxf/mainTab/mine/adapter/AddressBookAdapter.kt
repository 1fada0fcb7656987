/*
 * Binds rows for an address list grouped by letter, and answers the sticky-header decoration's
 * questions about those rows. Each item is drawn either as a letter title (view type 1) or as a
 * person row (type 2). The decoration callbacks read the same data list by adapter position, so
 * each item's header flag and letter must be set before the list is shown.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.widget.ImageView
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.base.CommonContactsAdapter
import com.telneria.xxf.mainTab.mine.decoration.CRMStickHeaderDecoration
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 通讯录Adapter
 */

class AddressBookAdapter : CommonContactsAdapter<AddressBookItem>(), CRMStickHeaderDecoration.StickHeaderCallback {

    init {
        // Type 1 is also the value getHeadViewType returns, so the sticky header reuses this title
        // layout.
        addItemType(1, R.layout.crm_adapter_address_book_title_item)
        addItemType(2, R.layout.crm_adapter_address_book_content_item)
    }

    override fun convert(holder: MultiBaseViewHolder, addressBookItem: AddressBookItem) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_book_title, addressBookItem.letter)
            }
            2 -> {
                CRMImageLoadUtils.getCircleImage(
                    holder.getView<ImageView>(R.id.iv_book_head).context,
                    holder.getView(R.id.iv_book_head),
                    addressBookItem.userInfoVO.avatar
                )
                holder.setText(R.id.tv_book_name, addressBookItem.userInfoVO.userName)
                holder.setText(R.id.tv_book_department, addressBookItem.userInfoVO.departmentName)
                // The row and the phone icon report through the adapter's child-click listener, so
                // the screen can tell a row tap from a call tap.
                holder.addOnClickListener(R.id.rlly_book_parent)
                holder.addOnClickListener(R.id.iv_book_phone)
            }
        }
    }


    override fun isAddHeaderView(position: Int): Boolean {
        return data[position].isAddHeaderView
    }

    override fun getSaveHeadViewId(adapterPos: Int): Int {
        // The header id is the character code of the letter's first char, e.g. "B" gives 66, so
        // items that share a first letter share an id. An empty letter throws here.
        return data[adapterPos].letter[0].toInt()
    }

    override fun getHeadViewType(adapterPos: Int): Int {
        return 1
    }


}
