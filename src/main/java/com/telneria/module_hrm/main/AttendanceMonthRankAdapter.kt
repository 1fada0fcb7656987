/*
 * Binds rows of a monthly attendance ranking with a like control. Medal icons work as in the daily
 * list: positions 0 to 2 show one, and later rows hide the icon. Each row shows the name, the
 * hours with an "（h）" suffix, the avatar, the like count and an icon for the like state. Taps on
 * the like area are passed to the listener with the row's position.
 */
package com.telneria.module_hrm.main

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.telneria.approval.utils.GlideHelper
import com.telneria.archives.bean.Month
import com.telneria.module_hrm.HrmApplication
import com.telneria.module_hrm.OnClickLikeListener
import com.telneria.module_hrm.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A null listener leaves taps on the like area with no effect.
 */
class AttendanceMonthRankAdapter(layoutResId: Int, data: MutableList<Month>, val listener: OnClickLikeListener?) : BaseQuickAdapter<Month, BaseViewHolder>(layoutResId,data) {
    private var rankImage: ImageView?=null
    private var likeImage: ImageView?=null
    override fun convert(helper: BaseViewHolder, item: Month) {
        rankImage=helper.getView(R.id.iv_ranking)
        likeImage=helper.getView(R.id.like_img)
        // Visibility is reset because recycled rows may still carry INVISIBLE from an earlier
        // position past 2.
        rankImage?.visibility=View.VISIBLE
        when(helper.layoutPosition){
            0->rankImage?.setImageResource(R.drawable.sy_icons_gj)
            1->rankImage?.setImageResource(R.drawable.sy_icons_yj)
            2->rankImage?.setImageResource(R.drawable.sy_icons_jj)
            else->rankImage?.visibility=View.INVISIBLE
        }
        // Only likeState 0 shows the normal icon; any other value, such as 1, shows the pressed
        // icon.
        when(item.likeState){
            0-> likeImage?.setImageResource(R.drawable.icon_like_normal)
            else-> likeImage?.setImageResource(R.drawable.icon_like_pre)
        }
        helper.setText(R.id.tv_name,item.employeeName)
        // The suffix is appended to the raw value, e.g. "8.5" becomes "8.5（h）".
        helper.setText(R.id.tv_time,item.time+"（h）")
        item.photoUrl?.let { GlideHelper.loadCircleImage(HrmApplication.application, it,helper.getView(R.id.iv_head),R.mipmap.icon_user_head_normal,R.mipmap.icon_user_head_normal) }
        helper.setText(R.id.like_number,item.likeCount.toString())
        // A new listener replaces the old one on each bind. It reads layoutPosition when tapped
        // rather than when bound, so the reported position matches the row's current place.
        helper.getView<LinearLayout>(R.id.like_layout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                listener?.onClickListener(helper.layoutPosition)
            }
        })
    }
}
