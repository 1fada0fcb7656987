/*
 * Binds clue list rows in one of two modes. In normal mode a row tap is only forwarded to the
 * listener. In selection mode a tap first toggles the item's isSelect flag and redraws its check
 * icon. The mode lives in isSelectItem, which setIsSelectItem changes before rebinding every row,
 * and convert reads it at bind time to pick the click handler and the icon state.
 */
package com.telneria.xxf.mainFunctionModule.clue.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.listener.OnClueAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * <p> 线索列表
 */
class ClueAdapter : BaseQuickAdapter<AppCluesListPageItem.Bean, MultiBaseViewHolder> {

    var listener: OnClueAdapterListener? = null

    private var isSelectItem = false //是否可以选中item

    constructor(listener: OnClueAdapterListener?) : super(R.layout.crm_adapter_clue) {
        this.listener = listener
    }

    constructor() : super(R.layout.crm_adapter_clue)

    override fun convert(holder: MultiBaseViewHolder, item: AppCluesListPageItem.Bean) {

        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // Hidden on each bind because rows are recycled; setSelectImageResource shows it again
        // only in selection mode.
        ivSelect.visibility = View.GONE

        holder.run {
            setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item.cluesName))
            setText(R.id.tv_address, CRMDataUtils.transformationNullOrEmpty(item.companyName))
            setText(R.id.tv_phone, CRMDataUtils.transformationNullOrEmpty(item.phone))
            // followStatus is used when non-empty, and an empty or null value falls back to
            // follwStatus.
            CRMViewEditUtils.setClueTypeEasyButtonText(
                getView<EasyButton>(R.id.tv_type),
                item.cluesStatus,
                if (TextUtils.isEmpty(item.followStatus)) item.follwStatus else item.followStatus,
            )
        }

        setSelectImageResource(ivSelect, item)

        //处理点击事件
        if (isSelectItem) {
            holder.setOnClickListener(R.id.ll_root, object : View.OnClickListener {
                override fun onClick(v: View) {
                    // isSelectItem is checked again at tap time, and items whose isNotEdit is "1"
                    // never toggle. The listener is still told of every tap, with the position
                    // read at tap time.
                    if (isSelectItem && "1" != item.isNotEdit) {
                        //不等于1 是可编辑的
                        item.isSelect = !item.isSelect
                        setSelectImageResource(ivSelect, item)
                    }
                    listener?.onAdapterItemClick(v, holder.layoutPosition, item)
                }
            })
        } else {
            holder.setOnClickListener(R.id.ll_root, object : OnMultiClickListener() {
                override fun onMultiClick(view: View?) {
                    if (view != null) {
                        // A tap that arrives with a null view is dropped without reaching the
                        // listener.
                        listener?.onAdapterItemClick(view, holder.layoutPosition, item)
                    }
                }
            })
        }

    }

    //设置线索选中图标
    private fun setSelectImageResource(ivSelectView: ImageView, item: AppCluesListPageItem.Bean) {
        if (isSelectItem) {
            ivSelectView.visibility = View.VISIBLE
            // Icon precedence: an isNotEdit of "1" shows the disabled icon even when isSelect is
            // true, then comes the selected box, else the default. Outside selection mode the view
            // stays hidden as convert left it.
            var imageResId = R.mipmap.crm_selection_box_default
            if (item.isNotEdit == "1") {
                imageResId = R.mipmap.ic_disable
            } else if (item.isSelect) {
                imageResId = R.mipmap.crm_selection_box_select
            }
            ivSelectView.setImageResource(imageResId)
        }
    }

    fun setIsSelectItem(isSelect: Boolean) {
        this.isSelectItem = isSelect
        // Rebinds all rows so each one picks up the new click handler and icon visibility.
        notifyDataSetChanged()
    }

}
