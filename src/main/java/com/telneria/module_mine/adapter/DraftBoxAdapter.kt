/*
 * Sets up a LastAdapter for the draft list RecyclerView. initAdapter binds the activity's
 * mListData through BR.item, maps DraftBoxDataModel items to the draftBoxItem row type, and
 * installs a vertical LinearLayoutManager. Each bind reads isShowSelected to decide whether the
 * selection icon appears, and tapping the icon flips the item's isSelected flag. The companion
 * object provides a data-binding adapter that sets an image from a resource id.
 */
package com.telneria.module_mine.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemDraftBoxBinding
import com.telneria.module_mine.model.DraftBoxDataModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import kotlin.jvm.JvmStatic

/**
 *Description    草稿箱适配器
 */
class DraftBoxAdapter(val context: BaseListMVActivity<DraftBoxDataModel>, var isShowSelected: Boolean, private val recyclerView: RecyclerView) {
    /**
     * Null until initAdapter runs; it then holds the adapter returned by into() for the
     * recyclerView.
     */
    var adapter: LastAdapter? = null
    /**
     * onBind reads isShowSelected each time a row is bound, so changing the flag takes effect on
     * rows bound afterwards.
     */
    private val draftBoxItem = Type<MineItemDraftBoxBinding>(R.layout.mine_item_draft_box)
        .onBind {
            //判断显示编辑框
            if (isShowSelected) {
                it.binding.checkItemIv.visibility = View.VISIBLE
            } else {
                it.binding.checkItemIv.visibility = View.GONE
            }
            //点击事件
            it.binding.checkItemIv.setOnClickListener { _ ->
                if (it.binding.item?.isSelected!!) {
                    // The tap flips the bound model's isSelected flag and swaps the radio icon in
                    // place. Selection state therefore lives on the DraftBoxDataModel rather than
                    // on the view.
                    it.binding.item?.isSelected = false
                    it.binding.checkItemIv.setImageResource(R.mipmap.icons_radiobutton)
                } else {
                    it.binding.item?.isSelected = true
                    it.binding.checkItemIv.setImageResource(R.mipmap.icons_radiobutton_hover)
                }
            }
        }
        .onClick {

        }

    fun initAdapter() {
        // The list is the activity's mListData itself, and each element is bound to the layout's
        // item variable through BR.item.
        val adapter = LastAdapter(context.mListData, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*>? {
                    // Only DraftBoxDataModel maps to draftBoxItem; any other element gets null
                    // from getItemType.
                    return when (item) {
                        is DraftBoxDataModel -> draftBoxItem
                        else -> null
                    }
                }
            })
        recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // into() attaches the adapter to the RecyclerView and returns it, and that result is
            // stored in the field.
            this.adapter = adapter.into(it)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("bind:imageUrl")
        fun setImageResource(imageView: ImageView, imgId: Int) {
            imageView.setImageResource(imgId)
        }
    }
}
