package com.telneria.module_home.ui.home.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.utils.XGlideUtils
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_home.R

/**
 * The common functions row under the recommend banner: the functions of
 * workflow/v2/user/getCommonFunctionNew, five to a line. A tap posts the function on "RFCK", which
 * the recommend page opens through ComFuncHelper.
 */
class CommonFunctionHelper(private val context: Context?, private val recyclerView: RecyclerView) {

    /** Inflated with attachToRoot false, so the feed's RecyclerView supplies the layout params. */
    val rootView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.home_item_recommend_common_function, recyclerView, false)
    }

    private val functionAdapter = object :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.home_item_recommend_common_function_item) {
        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
            holder.setText(R.id.tv_name, item.name)
            XGlideUtils.load(context, holder.getView<ImageView>(R.id.iv_icon), item.icon)
        }
    }

    fun init() {
        rootView.findViewById<RecyclerView>(R.id.rv_common_function).apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = functionAdapter
        }
        functionAdapter.setOnItemClickListener { _, _, position ->
            LiveEventBus.get<Any>("RFCK").post(functionAdapter.getItem(position))
        }
    }

    /** Shows the list again if gone() had hidden it. */
    fun setData(list: MutableList<ModuleInfo>) {
        rootView.visibility = View.VISIBLE
        functionAdapter.setList(list)
    }

    fun gone() {
        rootView.visibility = View.GONE
    }
}
