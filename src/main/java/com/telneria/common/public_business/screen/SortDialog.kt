/*
 * Shows a bottom popup of sort options and reports the user's choice as a new SearchSortEvent on
 * the "search_sort" LiveEventBus channel. initPopupContent fills sortList before binding the
 * RecyclerView adapter, so the adapter starts with the full list. Each option is marked selected
 * when its title equals the incoming event's sortTitle. Tapping an option or the reset icon posts
 * an event carrying the incoming position, then dismisses the popup.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.databinding.SearchSortItemContentBinding
import com.telneria.common.event.SearchSortEvent
import com.telneria.common.model.ScreenItemModel
import com.telneria.xpopup.core.BottomPopupView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

import unnamed.clickDelay

/**
 * isFromShopping decides which option set addData builds; searchSortEvent supplies the current
 * title and the position that is echoed back.
 */
class SortDialog(context: Context, private val searchSortEvent: SearchSortEvent, private val isFromShopping:Boolean=false) : BottomPopupView(context) {
    /**
     * addData only appends and never clears, so calling it twice would duplicate every option.
     */
    private val sortList = ObservableArrayList<ScreenItemModel>()

    /**
     * For example, with sortTitle == BY_UPDATE_TIME and not shopping, this builds three items and
     * only the third is selected; a title that matches nothing leaves all of them unselected.
     */
    fun addData() {
        // SMART_SORTING is always added first, and the reset handler relies on it sitting at index
        // 0.
        sortList.add(ScreenItemModel(SMART_SORTING,searchSortEvent.sortTitle== SMART_SORTING))
        if (!isFromShopping){
            sortList.add(ScreenItemModel(BY_RELEASE_TIME,searchSortEvent.sortTitle== BY_RELEASE_TIME))
            sortList.add(ScreenItemModel(BY_UPDATE_TIME,searchSortEvent.sortTitle== BY_UPDATE_TIME))
        }
        else{
            sortList.add(ScreenItemModel(SALES_VOLUME_SORTING,searchSortEvent.sortTitle== SALES_VOLUME_SORTING))
            sortList.add(ScreenItemModel(BY_HEIGHT_LOW,searchSortEvent.sortTitle== BY_HEIGHT_LOW))
            sortList.add(ScreenItemModel(BY_LOW_HEIGHT,searchSortEvent.sortTitle== BY_LOW_HEIGHT))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.search_activty_sort_dialog
    }

    override fun initPopupContent() {
        super.initPopupContent()
        addData()
        initSortAdapter()

        // Reset to smart sorting
        findViewById<ImageView>(R.id.iv_refresh).clickDelay {
            // Selects index 0 alone, which is always SMART_SORTING.
            sortList.forEachIndexed { index, _ -> sortList[index].isSelect = (index == 0) }
            findViewById<RecyclerView>(R.id.rv_sort).adapter?.notifyDataSetChanged()
            LiveEventBus.get<Any>("search_sort").post(SearchSortEvent(searchSortEvent.position, SMART_SORTING))
            dismiss()
        }
    }

    private fun initSortAdapter() {
        val dataBinding: Type<SearchSortItemContentBinding> =
            Type<SearchSortItemContentBinding>(R.layout.search_sort_item_content).onClick {
                // Falls back to an empty title when the bound item is null.
                LiveEventBus.get<Any>("search_sort").post(SearchSortEvent(searchSortEvent.position, it.binding.item?.title ?: ""))
                dismiss()
            }
        val adapter = LastAdapter(sortList, BR.item)
            .map<ScreenItemModel>(dataBinding)
        adapter.into(findViewById<RecyclerView>(R.id.rv_sort).apply {
            layoutManager = LinearLayoutManager(context)
            // The guard stops offsets from stacking if this runs again on the same RecyclerView.
            if (this.itemDecorationCount == 0) {
                addItemDecoration(getItemDecoration())
            }
        })
    }

    private fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the left and top offsets are set; right and bottom stay as super leaves
                // them.
                outRect.left = resources.getDimension(R.dimen.dp_10).toInt()
                outRect.top = resources.getDimension(R.dimen.dp_10).toInt()
            }
        }
    }

    companion object {
        const val SMART_SORTING = "智能排序"
        const val BY_RELEASE_TIME = "按发布时间"
        const val BY_UPDATE_TIME = "按更新时间"
        const val SALES_VOLUME_SORTING = "按销量排序"
        const val BY_HEIGHT_LOW = "价格由高到低"
        const val BY_LOW_HEIGHT = "价格由低到高"
    }
}
