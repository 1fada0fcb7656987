/*
 * Binds company rows for a BaseQuickAdapter list. Each row shows the company name, a check icon on
 * the first row only, and one or two tags chosen by the company's numeric type. The primary tag is
 * tv_type and the secondary tag is tv_type_more; the when block decides their text, colour and
 * background.
 */
package com.telneria.module_mine.adapter

import com.telneria.export.mine.CompanyModel
import com.telneria.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * desc   : 所属公司列表
 */
class CompanyDialogAdapter(data: MutableList<CompanyModel>) :
    BaseQuickAdapter<CompanyModel, BaseViewHolder>(
        R.layout.mine_item_company, data
    ) {

    /**
     * The check icon depends on adapter position rather than item data, so only row 0 ever shows
     * it.
     */
    override fun convert(holder: BaseViewHolder, item: CompanyModel) {
        holder.setVisible(R.id.iv_select_icon, holder.adapterPosition == 0)
        holder.setText(R.id.tv_name, item.companyName)
        // tv_type_more is hidden on every bind and only type 4 shows it again, so a recycled row
        // never keeps a second tag from an earlier item.
        holder.setGone(R.id.tv_type_more, true)
        when (item.type) {
            // Type 4 merges cases 3 and 2. The primary tag gets the filled "current" style and the
            // secondary tag gets the green-outlined "signed" style.
            4 -> {
                holder.setGone(R.id.tv_type, false).setText(R.id.tv_type, "当前")
                    .setTextColorRes(R.id.tv_type, R.color.white)
                    .setBackgroundResource(R.id.tv_type, R.drawable.shape_3770eb_4dp)
                holder.setGone(R.id.tv_type_more, false).setText(R.id.tv_type_more, "签约")
                    .setTextColorRes(R.id.tv_type_more, R.color.color_44D7B6)
                    .setBackgroundResource(R.id.tv_type_more, R.drawable.stroke_44d7b6_radius_4)
            }
            // Type 3 shows only the "current" tag in the filled style.
            3 -> {
                holder.setGone(R.id.tv_type, false).setText(R.id.tv_type, "当前")
                    .setTextColorRes(R.id.tv_type, R.color.white)
                    .setBackgroundResource(R.id.tv_type, R.drawable.shape_3770eb_4dp)
            }
            // Type 2 puts the "signed" label in the primary slot, using the green outline instead
            // of the filled style.
            2 -> {
                holder.setGone(R.id.tv_type, false).setText(R.id.tv_type, "签约")
                    .setTextColorRes(R.id.tv_type, R.color.color_44D7B6)
                    .setBackgroundResource(R.id.tv_type, R.drawable.stroke_44d7b6_radius_4)
            }
            // Type 0 hides the primary tag, so the row shows just the name and, on row 0, the
            // icon.
            0 -> {
                holder.setGone(R.id.tv_type, true)
            }
        }
    }
}
