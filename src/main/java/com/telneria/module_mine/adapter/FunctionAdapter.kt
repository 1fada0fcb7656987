package com.telneria.module_mine.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.db.data.AllToolModel
import com.telneria.common.db.data.CommonFunctionModel
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.XGlideUtils
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemFunctionBinding

/**
 * All tools (workflow/v2/tool/list): a block per tool group (its binding writes the group name)
 * with the group's tools four to a line; a tap opens the tool's page.
 */
class FunctionAdapter(
    private val mContext: Context,
    private val mListData: List<AllToolModel>,
    private val mRecyclerView: RecyclerView
) {

    private val group = Type<MineItemFunctionBinding>(R.layout.mine_item_function)
        .onBind {
            it.binding.item?.let { tools ->
                it.binding.recyclerView.layoutManager = GridLayoutManager(mContext, 4)
                it.binding.recyclerView.adapter = ToolAdapter(tools.galaxyTools)
            }
        }

    fun initRecyclerView() {
        LastAdapter(mListData, BR.item)
            .map<AllToolModel>(group)
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(mContext) })
    }

    private class ToolAdapter(tools: List<CommonFunctionModel>) :
        BaseQuickAdapter<CommonFunctionModel, BaseViewHolder>(R.layout.mine_item_function_tool, tools.toMutableList()) {

        init {
            setOnItemClickListener { _, _, position ->
                val tool = getItem(position)
                ARouterLauncher.launcherWebView(
                    DynamicsAppSample.Builder().setUrl(tool.requestUrl).setTitle(tool.name).builder(),
                    2
                )
            }
        }

        override fun convert(holder: BaseViewHolder, item: CommonFunctionModel) {
            holder.setText(R.id.tv_name, item.name)
            XGlideUtils.load(context, holder.getView<ImageView>(R.id.iv_icon), item.icon)
        }
    }
}
