/*
 * Bottom sheet with two horizontal lists, one for share targets and one for other functions, each
 * hidden when its data is empty. It also shows a title naming the page source and a cancel button
 * that dismisses the sheet. Tapping any item dismisses the sheet and then calls callback with the
 * list type and the item's typeNum. The type is 0 for shareData and 1 for functionData, so the
 * caller tells the two lists apart by the first argument.
 */
package com.telneria.common.view.popupview

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.databinding.PopupShareListBottomItemBinding
import com.telneria.common.model.ShareModel
import com.telneria.common.utils.ScreenUtils
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.xpopup.widget.VerticalRecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class ShareBottomPopupView(
        source: String,
        context: Context,
        val shareData: List<ShareModel>,
        val functionData: List<ShareModel>,
        val callback: (type: Int, pos: Int) -> Unit
) : BottomPopupView(context) {
    val TAG = "ShareBottomPopupView"

    var recyclerView: VerticalRecyclerView? = null
    val source: String

    init {
        this.source = source
        addInnerContent()
    }

    override fun getImplLayoutId(): Int {
        return R.layout._popup_share_list_bottom
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Each list gets its adapter and spacing decoration here, once per initPopupContent call.
        if (shareData.isNotEmpty()) findViewById<RecyclerView>(R.id.share_recyclerView).apply {
            showAdapter(this, shareData, 0)
        } else findViewById<RecyclerView>(R.id.share_recyclerView).apply { visibility = View.GONE }
        if (functionData.isNotEmpty()) findViewById<RecyclerView>(R.id.function_recyclerView).apply {
            showAdapter(this, functionData, 1)
        } else findViewById<RecyclerView>(R.id.function_recyclerView).apply { visibility = View.GONE }
        findViewById<TextView>(R.id.tv_title).text = "网页来源于 $source"
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }

    }

    /**
     * Binds one list with LastAdapter and horizontal layout. The clicked item is read from the
     * binding; a null item still dismisses the sheet but skips the callback.
     */
    private fun showAdapter(recyclerView: RecyclerView, data: List<ShareModel>, type: Int) {
        val share_type = Type<PopupShareListBottomItemBinding>(R.layout._popup_share_list_bottom_item)
                .onBind {
                }
                .onClick {
                    dismiss()
                    it.binding.item?.apply {
                        callback.invoke(type, typeNum)
                    }
                }
        val adapter = LastAdapter(data, BR.item)
                .map<ShareModel>(share_type)

        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Spaces the items so that four and a half of them span the screen width
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemwidth = parent.context.resources.getDimension(R.dimen.dp_56)
                val paddingLeft = parent.context.resources.getDimension(R.dimen.dp_20)
                // Example: with a 1080 px screen, dp_56 = 168 px and dp_20 = 60 px, space = (1080
                // - 60 - 756) / 4 = 66 px, which toInt truncates.
                val space = (ScreenUtils.getScreenWidth(parent.context) - paddingLeft - itemwidth * 4.5) / 4
                // The cast requires the LastAdapter that adapter.into attaches below; offsets are
                // only queried during layout, after it is attached.
                val count = (parent.adapter as LastAdapter).itemCount
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Every item except the last gets the right gap, so no space trails the final
                // item.
                if (parent.getChildAdapterPosition(view) != count - 1) {
                    outRect.right = space.toInt()
                }
            }
        })
        adapter.into(recyclerView)
    }

}
