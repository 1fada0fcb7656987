/*
 * Backs a list of strings that removes rows on swipe and reorders them on drag through
 * ItemTouchCallBack.OnItemTouchListener, while convert binds nothing to each row.
 */
package com.telneria.core.ui.job.adapter

import com.telneria.core.R
import com.telneria.core.utils.ItemTouchCallBack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

class MessageAdapter(data: MutableList<String>):BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message,data), ItemTouchCallBack.OnItemTouchListener {
    override fun onSwiped(adapterPosition: Int) {
            data.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
    }

    /**
     * Moves the item by adjacent swaps so the rows in between keep their order; for example,
     * moving 1 to 3 in [a,b,c,d] swaps 1↔2 then 2↔3, giving [a,c,d,b].
     */
    override fun onMove(srcPosition: Int, targetPosition: Int) {
            if (srcPosition < targetPosition) {
                for (i in srcPosition until targetPosition) {
                    Collections.swap(data, i, i + 1)
                }
            } else {
                for (i in srcPosition downTo targetPosition + 1) {
                    Collections.swap(data, i, i - 1)
                }
            }
            notifyItemMoved(srcPosition, targetPosition)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
