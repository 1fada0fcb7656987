/*
 * Builds its content once, in initPopupContent: for each group it adds a title TextView and a
 * three-column grid to ll_content, and keeps each grid for the reset button. A tap flips
 * isSelected on the caller's own item models, so the toggled state stays on those objects even
 * when the dialog closes without confirm. Reset and confirm both work on the same groups list that
 * was passed in. Confirm passes that list to the listener and then dismisses.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.databinding.SearchContentGridSelectItemBinding
import com.telneria.common.model.SearchSelectItemModel
import com.telneria.common.model.SearchSelectTitleItemModel
import com.telneria.xpopup.core.BottomPopupView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

import unnamed.clickDelay

/**
 * 酒店搜索结果-筛选弹窗: one titled grid per group (酒店, 特色主题, 设施服务); a tap toggles an item,
 * reset clears them all, confirm hands the groups back with their items' selected state.
 */
class SearchHotelFilterDialog(context: Context, private val groups: MutableList<SearchSelectTitleItemModel>) : BottomPopupView(context) {

    private var onFilterConfirmListener: OnFilterConfirmListener? = null

    fun setOnFilterConfirmListener(listener: OnFilterConfirmListener) {
        onFilterConfirmListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.search_hotel_filter_dialog

    override fun initPopupContent() {
        super.initPopupContent()
        val content = findViewById<LinearLayout>(R.id.ll_content)
        // Kept so that reset, which changes items in every group, can refresh each group's
        // adapter.
        val grids = mutableListOf<RecyclerView>()
        groups.forEach { group ->
            content.addView(TextView(context).apply { text = group.title })
            // Three cells per row: a group of 7 items lays out as rows of 3, 3 and 1.
            val grid = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 3) }
            LastAdapter(group.listData, BR.item)
                .map<SearchSelectItemModel>(Type<SearchContentGridSelectItemBinding>(R.layout.search_content_grid_select_item)
                    .onClick {
                        // The bound item is the model at the tapped position, so flipping it
                        // changes the caller's data directly. A binding without an item does
                        // nothing.
                        it.binding.item?.apply {
                            isSelected = !isSelected
                            // Only the tapped cell changes, so only its position is redrawn; grid
                            // is the grid this adapter was attached to.
                            grid.adapter?.notifyItemChanged(it.adapterPosition)
                        }
                    })
                .into(grid)
            content.addView(grid)
            grids.add(grid)
        }
        findViewById<TextView>(R.id.tv_reset).clickDelay {
            // Every item in every group is cleared, not just the visible grid's items.
            groups.forEach { group -> group.listData.forEach { it.isSelected = false } }
            // A full refresh is needed because any cell in any grid may have changed.
            grids.forEach { it.adapter?.notifyDataSetChanged() }
        }
        findViewById<TextView>(R.id.tv_confirm).clickDelay {
            // Without a listener the dialog just closes; the items keep whatever selection they
            // had.
            onFilterConfirmListener?.onFilterConfirm(groups)
            dismiss()
        }
    }

    interface OnFilterConfirmListener {
        fun onFilterConfirm(dataList: MutableList<SearchSelectTitleItemModel>)
    }
}
