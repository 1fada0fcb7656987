/*
 * Shows the follow header as a horizontal row of page data items and routes taps on each item. The
 * view model owns the item list, and initLastAdapter binds that list to the given RecyclerView
 * through LastAdapter. A tapped item of the "more" type opens the follow search screen, and any
 * other type opens the shelf page for that item's user id. Spacing between items comes from an
 * item decoration that is added only once.
 */
package com.telneria.module_follow.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.telneria.common.router.FollowARouterLauncher
import com.telneria.common.utils.ScreenUtils
import com.telneria.module_follow.BR
import com.telneria.module_follow.R
import com.telneria.module_follow.databinding.FollowChildItemNavTabBinding
import com.telneria.module_follow.model.PageData
import com.telneria.module_follow.viewmodel.FollowListViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * <pre>
 *     desc   : 关注头部
 * </pre>
 */
class FollowListHead(
    private val mContext: Context,
    private val mViewModel: FollowListViewModel,
    private val mRecyclerView: RecyclerView
) {
    /**
     * The binding's item may be null, in which case the click does nothing; otherwise the item's
     * type picks the destination.
     */
    val layout = Type<FollowChildItemNavTabBinding>(R.layout.follow_child_item_nav_tab).onClick {
        it.binding.item?.run {
            when (type) {
                FollowListViewModel.FOLLOW_MORE_TYPE -> {
                    FollowARouterLauncher.launcherFollowSearchActivity()
                }
                else -> {
                    mViewModel.startMyShelfPageActivity(mContext, userId)
                }
            }
        }
    }

    // 初始化适配器
    fun initLastAdapter() {
         // Calling this again rebinds the same list and resets the layout manager, but the
         // decoration check below keeps the spacing from stacking.
         LastAdapter(mViewModel.pageDataList, BR.item)
            .map<PageData>(layout)
            .into(mRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Without this check, a second call would add another decoration and double every
                // gap.
                if (itemDecorationCount == 0) {
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)

                            val mRv: Float = parent.context.resources.getDimension(R.dimen.dp_58)
                            val sv = parent.context.resources.getDimension(R.dimen.dp_14)
                            val screenWidth = ScreenUtils.getScreenWidth(parent.context)
                            // The cast holds because this RecyclerView's adapter is the
                            // LastAdapter built above.
                            val itemCount = (parent.adapter as LastAdapter).itemCount
                            when {
                                parent.getChildAdapterPosition(view) == 0 -> {
                                    outRect.left = 0
                                }
                            }

                            when {
                                // Every item but the last gets 17.5dp of right margin, so with
                                // three items the gaps appear after positions 0 and 1 only.
                                parent.getChildAdapterPosition(view) == itemCount - 1 -> {
                                    outRect.right = 0
                                }
                                else -> {
                                    outRect.right = ConvertUtils.dp2px(17.5f)
                                }
                            }
                        }
                    })
                }
            })
    }
}
