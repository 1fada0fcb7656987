/*
 * Shows a card row whose item holds a list of ModuleInfo entries as a horizontal strip. The outer
 * bind hands the row item to OrderFoodAdapter, which maps each ModuleInfo to an item layout
 * through LastAdapter, loads its icon with Glide, labels its ticket type and sends clicks to
 * CardJumpUtil. The RecyclerView's tag records the item its adapter was built from, so
 * initRecyclerView runs only when the bound item changes.
 */
package com.telneria.module_card.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.AppContext
import com.telneria.common.utils.ScreenUtils
import com.telneria.module_card.BR
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardTripModeBinding
import com.telneria.module_card.databinding.LayoutCardTripModeBinding
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class CardTripModeView {
    private var adapter: OrderFoodAdapter? = null
    public fun getCardTripModeView(mContext: Context): Type<LayoutCardTripModeBinding> {
        return Type<LayoutCardTripModeBinding>(R.layout.layout_card_trip_mode)
                .onBind {
                    val mRecyclerView = it.binding.recyclerView
                    val  item = it.binding.item
                    if (item!=null)
                    {    val mCardListData = item.moduleInfo
                        // A bind with a new item for this row builds the adapter from that item; a
                        // later bind of the same item only refreshes the adapter the RecyclerView holds.
                        if (mRecyclerView.tag !== item){
                            val orderFoodAdapter = mContext?.let { it1 -> OrderFoodAdapter(it1, item, mRecyclerView) }
                            // This field holds only the most recently built OrderFoodAdapter
                            // across every row this Type binds; the refresh branch below uses the
                            // RecyclerView's own adapter instead.
                            adapter=orderFoodAdapter
                            adapter?.initRecyclerView();
                            mRecyclerView.tag = item
                        }else{
                            var adapter = mRecyclerView.getAdapter()
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }


    }

    class OrderFoodAdapter(
            private val mContext: Context,
            private val mListData: CardListModel,
            private val mRecyclerView: RecyclerView) {
        var adapter: LastAdapter? = null
        private val body = Type<ItemCardTripModeBinding>(R.layout.item_card_trip_mode)
                .onBind {
                    val item = it.binding.item
                    if (item != null) {
                       item?.innerLink?.apply {
                            icon?.let { icon ->
                                Glide
                                        .with(it.binding.ivType.context)
                                        .load(icon)
                                        .into(it.binding.ivType)
                            }
                        }
                        // Any transport other than "plane", including null, gets the train ticket
                        // label.
                        it.binding.tvTicket.text = if (item?.transport == "plane") "机票" else "火车票"
                    }
                }
                .onClick {
                    val item = it.binding.item
                    if (item != null) {
                        // The clicked entry only gates the jump; CardJumpUtil receives the whole
                        // card model and the layout position to pick the link.
                        CardJumpUtil.jumpLinkClick(mListData, it.layoutPosition)
                    }
                }

        private fun getBodyData() = body

        /**
         * 初始化RecyclerView
         */
        fun initRecyclerView() {
            // Without a moduleInfo list, no adapter, layout manager or decoration is set, so the
            // RecyclerView keeps whatever it showed before.
            if (mListData!!.moduleInfo == null) {
                return
            }
            adapter = LastAdapter(mListData!!.moduleInfo!!, BR.item)
            adapter?.let {
                it.map(ModuleInfo::class.java, getBodyData())
                // A span count of 1 in horizontal orientation gives a single row that scrolls
                // sideways.
                mRecyclerView.layoutManager = GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false)
                // initRecyclerView runs again whenever the row is bound to a new item, so this
                // check keeps the offsets from being added twice to the same RecyclerView.
                if (mRecyclerView.itemDecorationCount==0){
                    mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // The gap is the screen width minus two 12dp margins and two dp_154
                            // cards, split into three. For example, on a 1080px screen at density
                            // 3 where dp_154 is 462px: (1080 − 72 − 924) / 3 = 28px.
                            val left = (ScreenUtils.getScreenWidth(AppContext) - ScreenUtils.dp2px(12f) * 2 - AppContext.resources.getDimension(R.dimen.dp_154) * 2).toInt() / 3
                            val parentAdapter = parent.adapter
                            val childCount = mRecyclerView.getChildLayoutPosition(view)
                            // The value is the child's layout position. The first item gets the
                            // gap on both sides and each later item only on its right, so every
                            // item is separated by one gap.
                            when (childCount) {
                                0 -> {
                                    outRect.left = left
                                    outRect.right = left
                                }
                                else -> {
                                    outRect.left = 0
                                    outRect.right = left
                                }
                            }
                            outRect.top = ScreenUtils.dp2px(16f)
                            outRect.bottom = ScreenUtils.dp2px(16f)

                        }

                    })
                }
                // Attaching here installs the LastAdapter on the RecyclerView only after the
                // layout manager and decoration are set up.
                it.into(mRecyclerView)
            }


        }

    }
}
