/*
 * Shows a pickable contact list grouped by letter: type 1 rows are letter titles, and type 2 rows
 * show the avatar, name, department and a check box. Tapping a content row flips the item's
 * isChoosed flag, updates the check box and reports the item to mOnBookPickClickListener. The same
 * adapter answers the sticky-header callbacks, using each item's letter to identify its header.
 */
package com.telneria.xxf.mainTab.bookpick.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.telneria.xxf.R
import com.telneria.xxf.mainTab.base.CommonContactsAdapter
import com.telneria.xxf.mainTab.mine.decoration.CRMStickHeaderDecoration
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class BookPickAdapter : CommonContactsAdapter<AddressBookItem>(),
        CRMStickHeaderDecoration.StickHeaderCallback {
    /**
     * When this is null, selection still toggles but no one is notified.
     */
    var mOnBookPickClickListener : OnBookPickClickListener? = null

    init {
        addItemType(1, R.layout.crm_adapter_address_book_title_item)
        addItemType(2, R.layout.crm_adapter_book_pick_content_item)
    }

    override fun convert(holder: MultiBaseViewHolder, addressBookItem: AddressBookItem) {
        when (holder.itemViewType) {
            1 -> holder.setText(R.id.tv_book_title, addressBookItem.letter)//类型为title
            2 -> {//类型为content
                var ivBookHead: ImageView = holder.getView(R.id.iv_book_head)
                CRMImageLoadUtils.getCircleImage(ivBookHead.context, ivBookHead, addressBookItem.userInfoVO.avatar)
                holder.setText(R.id.tv_book_name, addressBookItem.userInfoVO.userName)
                holder.setText(R.id.tv_book_department, addressBookItem.userInfoVO.departmentName)
                var checkBox : CheckBox = holder.getView(R.id.cb_item)
                checkBox.isChecked = addressBookItem.isChoosed
                // The listener captures this item and this check box and is replaced on every
                // bind, so a recycled row toggles the item it currently shows.
                holder.getView<View>(R.id.rlly_book_parent).setOnClickListener {
                    addressBookItem.isChoosed = !addressBookItem.isChoosed
                    checkBox.isChecked = addressBookItem.isChoosed
                    mOnBookPickClickListener?.onDealClick(addressBookItem)
                }
            }
        }
    }

    override fun isAddHeaderView(position: Int): Boolean {
        return this@BookPickAdapter.data[position].isAddHeaderView
    }

    override fun getSaveHeadViewId(adapterPos: Int): Int {
        // The header id is the character code of the letter's first character, so "A" gives 65 and
        // every row under A shares it. An empty letter string throws here.
        return this@BookPickAdapter.data[adapterPos].letter[0].toInt()
    }

    override fun getHeadViewType(adapterPos: Int): Int {
        // Every header is drawn with the title type, 1.
        return 1
    }

    interface OnBookPickClickListener{
        fun onDealClick(addressBookItem : AddressBookItem)
    }
}
