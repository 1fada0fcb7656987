/*
 * Binds rows of a daily attendance ranking. Rows at positions 0, 1 and 2 get medal icons, and
 * later rows hide the icon but keep its space. Each row shows the name, an hour-formatted time and
 * a circular avatar, loaded with the shared Application context.
 */
package com.telneria.module_hrm.main

import android.view.View
import android.widget.ImageView
import com.telneria.approval.utils.GlideHelper
import com.telneria.archives.bean.Day
import com.telneria.commonHrm.utils.DateUtil
import com.telneria.module_hrm.HrmApplication
import com.telneria.module_hrm.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AttendanceDayRankAdapter(layoutResId: Int,data: MutableList<Day>) : BaseQuickAdapter<Day, BaseViewHolder>(layoutResId,data) {
    /**
     * Holds only the view of the row bound most recently.
     */
    private var rankImage: ImageView?=null

    override fun convert(helper: BaseViewHolder, item: Day) {
        rankImage=helper.getView(R.id.iv_ranking)
        // Rows are recycled, so visibility is reset first; a row hidden at position 5 and reused
        // at position 0 would otherwise keep its medal hidden.
        rankImage?.visibility=View.VISIBLE
        when(helper.layoutPosition){
            0->rankImage?.setImageResource(R.drawable.sy_icons_gj)
            1->rankImage?.setImageResource(R.drawable.sy_icons_yj)
            2->rankImage?.setImageResource(R.drawable.sy_icons_jj)
            else->rankImage?.visibility=View.INVISIBLE
        }
        helper.setText(R.id.tv_name,item.employeeName)
        item.time?.let { helper.setText(R.id.tv_time, DateUtil.getHourTime(it)) }
        item.photoUrl?.let { GlideHelper.loadCircleImage(HrmApplication.application, it,helper.getView(R.id.iv_head),R.mipmap.icon_user_head_normal,R.mipmap.icon_user_head_normal) }
    }
}
