/*
 * Binds favourite contacts into the same row layout the book picker uses, showing the avatar,
 * name, department and a check box, with no letter titles or sticky headers. Tapping a row flips
 * the item's isChoosed flag, updates the check box and reports the item to
 * mOnCollectPickClickListener if one is set.
 */
package com.telneria.xxf.mainTab.bookpick.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CollectPickAdapter : BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder>(R.layout.crm_adapter_book_pick_content_item) {
    var mOnCollectPickClickListener : OnCollectPickClickListener? = null

    override fun convert(holder: MultiBaseViewHolder, addressBookItem: BookCollectItem) {//类型为content
        var ivBookHead : ImageView = holder.getView(R.id.iv_book_head)
        CRMImageLoadUtils.getCircleImage(ivBookHead.context, ivBookHead, addressBookItem.avatar)
        holder.setText(R.id.tv_book_name, addressBookItem.userName)
        holder.setText(R.id.tv_book_department, addressBookItem.departmentName)
        var checkBox : CheckBox = holder.getView(R.id.cb_item)
        checkBox.isChecked = addressBookItem.isChoosed
        // Each bind replaces the click listener, so a recycled row toggles the item it now shows.
        // Because the flag lives on the item, the choice survives scrolling and re-binding.
        holder.getView<View>(R.id.rlly_book_parent).setOnClickListener {
            addressBookItem.isChoosed = !addressBookItem.isChoosed
            checkBox.isChecked = addressBookItem.isChoosed
            // The listener receives the item after its flag has flipped, so it reads the new
            // state.
            mOnCollectPickClickListener?.onDealClick(addressBookItem)
        }
    }

    interface OnCollectPickClickListener{
        fun onDealClick(addressBookItem : BookCollectItem)
    }
}
