/*
 * Shows sort options whose selected entry is marked by a highlighted title and a visible tick
 * icon. An optional arrow shows the sort direction. Taps on the row are only registered as child
 * clicks, so the owner of the adapter decides how selection and direction change.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

import java.util.ArrayList

class ListSortDialogAdapter(layoutId: Int, mData: ArrayList<ListSortDialogItem>) :
    BaseQuickAdapter<ListSortDialogItem, MultiBaseViewHolder>(
        layoutId, mData
    ) {
    override fun convert(holder: MultiBaseViewHolder, item: ListSortDialogItem) {
        val ivArrows = holder.getView<View>(R.id.iv_arrows)
        // The arrow starts hidden on every bind, so an `arrowNum` outside 0 to 2 also leaves it
        // hidden.
        ivArrows.visibility = View.GONE
        holder.setText(R.id.tv_title, item.title)
        holder.getView<View>(R.id.tv_title).isSelected = item.isSelect
        holder.getView<View>(R.id.iv_icon).visibility = if (item.isSelect) View.VISIBLE else View.GONE

        // The tap is registered as a child click of `cl_root`, and nothing here changes `isSelect`
        // or `arrowNum`.
        holder.addOnClickListener(R.id.cl_root)
        // 1 shows the ascending icon and 2 shows the descending icon.
        when (item.arrowNum) {
            0 -> {
                ivArrows.visibility = View.GONE
            }
            1 -> {
                ivArrows.visibility = View.VISIBLE
                holder.setImageResource(R.id.iv_arrows, R.mipmap.crm_currency_icon_ascendingorder_01)
            }
            2 -> {
                ivArrows.visibility = View.VISIBLE
                holder.setImageResource(R.id.iv_arrows, R.mipmap.crm_currency_icon_descendingorder_02)
            }
        }

    }
}
