/*
 * Builds one text block per position and shows it in a single TextView of item_sms_position. The
 * block joins the name, a salary phrase, the welfares if present and the work location, in that
 * order.
 */
package com.telneria.core.ui.enterprise.mine.adapter

import com.alibaba.android.arouter.utils.TextUtils
import com.telneria.core.R
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SmsPositionAdapter(data: MutableList<PositionDetailModel>)
    : BaseQuickAdapter<PositionDetailModel, BaseViewHolder>(R.layout.item_sms_position, data) {


    override fun convert(holder: BaseViewHolder, item: PositionDetailModel) {
        var title = item.name + "\n"
        // When isFaceTalk is 0 the phrase depends on salaryType, and when it is 1 the pay is
        // negotiable. Any other value adds nothing. Day and hour pay show only salaryMin, so
        // salaryType 1 with salaryMin 200 gives 日薪200元/天.
        title += when {
            item.isFaceTalk == 0 -> {
                when (item.salaryType) {
                    // 薪资类型:0=月薪;1=日薪;2=时薪
                    0 -> "月薪 " + item.salaryMin + "-" + item.salaryMax + "元/月, "
                    1 -> "日薪" + item.salaryMin + "元/天, "
                    2 -> "时薪" + item.salaryMin + "元/小时, "
                    else -> {
                        ""
                    }
                }
            }
            item.isFaceTalk == 1 -> {
                "薪资面议, "
            }
            else -> {
                ""
            }
        }

        if (!TextUtils.isEmpty(item.welfares)) {
            title += item.welfares + "。"
        }

        // 工作地点:
        title += "  工作地点: ${item.cityName}${item.districtName}${item.address}"

        holder.setText(R.id.tv_sms_people, title)
    }


}
