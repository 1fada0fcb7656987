/*
 * Shows a bottom sheet for filtering hotel results by a two-column grid of selectable options and
 * a numeric price range. Tapping a cell flips isSelected on the caller's model, and the grid is
 * redrawn from the same list. Two text watchers parse the price boxes into minPrice and maxPrice.
 * Confirm sends the whole list and the two bounds to onFilterConfirmListener, swapping the bounds
 * when both are set and out of order, then dismisses.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.databinding.SearchGridSelectItemBinding
import com.telneria.common.decoration.GridSpacingItemDecoration
import com.telneria.common.model.SearchSelectItemModel
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.ScreenUtils
import com.telneria.xpopup.core.BottomPopupView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

import unnamed.clickDelay
import unnamed.isQuickClick

/**
 * description: 酒店搜索结果-筛选弹窗
 */
class SearchHotelStarPriceFilterDialog(context: Context, private val selectListData: List<SearchSelectItemModel>): BottomPopupView(context) {
    private val aTag = SearchHotelStarPriceFilterDialog::class.simpleName

    /**
     * Parsed from the start box; null when the box is empty or its text is not a number.
     */
    var minPrice: Double? = null

    var maxPrice: Double? = null

    /**
     * If null at confirm time, tapping confirm only dismisses the sheet.
     */
    var onFilterConfirmListener: OnFilterConfirmListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.search_hotel_star_price_filter_dialog
    }

    /**
     * initView clears the boxes before initListener attaches the watchers, so that clearing does
     * not pass through them.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        initView()
        initListener()
    }

    private fun initView() {
        findViewById<EditText>(R.id.et_price_range_start).setText("")
        findViewById<EditText>(R.id.et_price_range_end).setText("")
        val content = Type<SearchGridSelectItemBinding>(R.layout.search_grid_select_item)
                .onClick {
                    // Taps that isQuickClick flags as too close together are dropped.
                    if (it.binding.root.isQuickClick()){
                        return@onClick
                    }
                    // The item is the model held in selectListData, so the selection survives in
                    // the list the confirm callback receives; only this cell is redrawn.
                    it.binding.item?.apply {
                        isSelected = !isSelected
                        findViewById<RecyclerView>(R.id.rv_content).adapter?.notifyItemChanged(it.adapterPosition)
                    }
                }
        LastAdapter(selectListData, BR.item)
                .map(SearchSelectItemModel::class.java, content)
                .into(findViewById<RecyclerView>(R.id.rv_content).apply {
                    layoutManager = GridLayoutManager(context, 2).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    // Guards against adding a second spacing decoration if the RecyclerView
                    // already has one.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dp2px(12f), false))
                    }
                })
    }

    private fun initListener() {
        findViewById<EditText>(R.id.et_price_range_start).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text leaves the bound null.
                minPrice = s.toString().toDoubleOrNull()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Same parsing as the start box, for the upper bound.
        findViewById<EditText>(R.id.et_price_range_end).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                maxPrice = s.toString().toDoubleOrNull()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextView>(R.id.tv_reset).clickDelay {
            // These setText calls fire the watchers, which null the bounds; they are also
            // nulled explicitly below.
            findViewById<EditText>(R.id.et_price_range_start).setText("")
            findViewById<EditText>(R.id.et_price_range_end).setText("")
            minPrice = null
            maxPrice = null
            // The models are shared with the adapter, so every selection is cleared and the whole
            // grid is redrawn.
            selectListData.forEach {
                it.isSelected = false
            }
            findViewById<RecyclerView>(R.id.rv_content).adapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_confirm).clickDelay {
            LogUtil.d(aTag, "onConfirm-->")
            // If both bounds are set, the lower goes first: min 500 and max 200 fails 200 > 500
            // and is sent as (200, 500). Equal values take the else branch, which sends the same
            // pair. If either bound is null, both are passed as they are.
            when {
                maxPrice != null && minPrice != null -> {
                    if (maxPrice!! > minPrice!!) {
                        onFilterConfirmListener?.apply {
                            // The full list is passed, not only the selected items, so the
                            // listener has to check isSelected itself.
                            onFilterConfirm(selectListData, minPrice, maxPrice)
                        }
                    }else{
                        onFilterConfirmListener?.apply {
                            onFilterConfirm(selectListData, maxPrice, minPrice)
                        }
                    }
                }
                else -> {
                    onFilterConfirmListener?.apply {
                        onFilterConfirm(selectListData, minPrice, maxPrice)
                    }
                }
            }
            dismiss()
        }
    }

    /**
     * minPrice is never above maxPrice when both are non-null; stars carries every option with its
     * selection flag.
     */
    interface OnFilterConfirmListener{
        fun onFilterConfirm(stars: List<SearchSelectItemModel>, minPrice: Double?, maxPrice: Double?)
    }
}
