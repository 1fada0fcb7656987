/*
 * Builds a two-level list: initRecyclerView gives each AllToolModel one data-bound row in a
 * vertical list, and binding a row fills that row's inner list with a grid over the group's tools.
 * All tool grids reach the same lazily made opener, which is first created when a tool is tapped.
 */
package com.telneria.module_mine.adapter

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.db.data.AllToolModel
import com.telneria.common.db.data.CommonFunctionModel
import com.telneria.common.utils.XGlideUtils
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemFunctionBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * All tools (workflow/v2/tool/list): a block per tool group (its binding writes the group name)
 * with the group's tools four to a line; a tap opens the tool as the home grid does (ComFuncHelper).
 */
class FunctionAdapter(
    private val mContext: Context,
    private val mListData: List<AllToolModel>,
    private val mRecyclerView: RecyclerView
) {

    /** The screen the list is on hosts the helper, as the home grid's screens do. */
    private val opener by lazy {
        // Casting the list's context makes the RecyclerView's host a FragmentActivity by
        // requirement; any other context throws ClassCastException at the first tap.
        val screen = mRecyclerView.context as FragmentActivity
        // The same activity is passed twice, and the view model is fetched through Koin's
        // getViewModel on that activity.
        ComFuncHelper(screen, screen, screen.getViewModel<CommonlyUsedViewModel>())
    }

    private val group = Type<MineItemFunctionBinding>(R.layout.mine_item_function)
        .onBind {
            // Every bind replaces the inner layout manager and adapter, so a recycled row shows
            // its new group; a null item skips this setup.
            it.binding.item?.let { tools ->
                it.binding.recyclerView.layoutManager = GridLayoutManager(mContext, 4)
                // ToolAdapter copies galaxyTools into a mutable list, so later changes to the
                // group's list do not reach the grid.
                it.binding.recyclerView.adapter = ToolAdapter(tools.galaxyTools)
            }
        }

    fun initRecyclerView() {
        LastAdapter(mListData, BR.item)
            .map<AllToolModel>(group)
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(mContext) })
    }

    private inner class ToolAdapter(tools: List<CommonFunctionModel>) :
        BaseQuickAdapter<CommonFunctionModel, BaseViewHolder>(R.layout.mine_item_function_tool, tools.toMutableList()) {

        init {
            setOnItemClickListener { _, _, position ->
                val tool = getItem(position)
                // A missing titleStyle becomes 0 and the id is turned into a string; the other
                // fields pass through unchanged.
                opener.startFunctionActviy(
                    CardJumpModel(tool.id.toString(), tool.name, tool.titleStyle ?: 0, tool.requestType,
                        tool.requestUrl, tool.businessId, tool.ticketParameters)
                )
            }
        }

        override fun convert(holder: BaseViewHolder, item: CommonFunctionModel) {
            holder.setText(R.id.tv_name, item.name)
            XGlideUtils.load(context, holder.getView<ImageView>(R.id.iv_icon), item.icon)
        }
    }
}
