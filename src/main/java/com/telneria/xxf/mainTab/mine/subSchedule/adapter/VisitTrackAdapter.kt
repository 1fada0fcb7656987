/*
 * Binds each address-book item into a row that shows a circular avatar, the user's name and
 * department, and a checkbox that reflects `isChoosed`. Tapping the row flips `isChoosed` on the
 * item, updates the checkbox to match, and passes the item to the optional listener.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class VisitTrackAdapter : BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder>(R.layout.crm_adapter_visit_track) {

    /**
     * When this is null, taps still toggle the item but no one is told.
     */
    var mOnCollectPickClickListener: OnCollectPickClickListener? = null

    override fun convert(holder: MultiBaseViewHolder, addressBookItem: BookCollectItem) {
        val book_head = holder.getView(R.id.iv_book_head) as ImageView
        CRMImageLoadUtils.getCircleImage(book_head.context, book_head, addressBookItem.getAvatar())
        holder.setText(R.id.tv_book_name, addressBookItem.getUserName())
        holder.setText(R.id.tv_book_department, addressBookItem.getDepartmentName())

        val checkBox = holder.getView(R.id.cb_item) as CheckBox
        checkBox.isChecked = addressBookItem.isChoosed
        // The click handler is set again on every bind, so a recycled row acts on the item and
        // checkbox from its latest bind.
        holder.getView<View>(R.id.rlly_book_parent).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 数据变更
                addressBookItem.isChoosed = !addressBookItem.isChoosed
                checkBox.isChecked = addressBookItem.isChoosed
                // The listener is called after the flag and checkbox change, so it sees the new
                // `isChoosed` value.
                if (mOnCollectPickClickListener != null) {
                    mOnCollectPickClickListener!!.onDealClick(addressBookItem)
                }
            }
        })
    }

    interface OnCollectPickClickListener {
        fun onDealClick(addressBookItem: BookCollectItem)
    }
}
