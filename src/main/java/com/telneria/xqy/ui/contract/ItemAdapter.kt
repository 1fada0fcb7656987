/*
 * Binds `ItemBean` rows: icon, hint text, value text and divider visibility. Each newly created
 * row view also gets a styled background with ripple.
 */
package com.telneria.xqy.ui.contract

import android.view.ViewGroup

import com.telneria.signsdk.R
import com.telneria.xqy.util.selector

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

class ItemAdapter(data: MutableList<ItemBean>?) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.xqy_item_contract_manage, data) {

    override fun convert(helper: BaseViewHolder, item: ItemBean) {
        helper.setImageResource(R.id.iv_icon, item.iconRes)
        helper.setText(R.id.tv_text, item.hint)
        helper.setText(R.id.tv_num, item.value)
        // BaseQuickAdapter's setGone shows the view when the flag is true and hides it (GONE) when
        // false, so `showLine` true means the divider is visible.
        helper.setGone(R.id.v_line, item.showLine)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val helper = super.onCreateViewHolder(parent, viewType)

        val view = helper.itemView
        // The background is set once when the holder is created, not on each bind, so recycled
        // rows keep it without rebuilding.
        selector(view)
            .colorRes(R.color.white)
            .radius(12f)
            .editRipple()
            .colorRes(R.color.xqy_EEEEEE)
            .setBackground()
        return helper
    }
}
