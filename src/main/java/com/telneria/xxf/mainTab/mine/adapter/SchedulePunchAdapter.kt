/*
 * Binds schedule check-in records (SchedulePunchData) into rows that show a round avatar, a 来自
 * line with the poster's shortened name and check-in time, and the address. The swipe menu works
 * only on records that belong to the logged-in user. Avatar and delete taps go out as child
 * clicks.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.widget.ImageView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.mainTab.mine.subSchedule.entry.SchedulePunchData
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * ## 日程打卡Adapter
 **/
class SchedulePunchAdapter :
    BaseQuickAdapter<SchedulePunchData, MultiBaseViewHolder>(R.layout.crm_adapter_schedule_punch_item) {
    /**
     * createdTime is parsed with the seconds pattern below and printed again with this minutes
     * pattern, which drops the seconds.
     */
    private var mDateSFullFFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private var mDateFullFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun convert(holder: MultiBaseViewHolder, schedulePunchData: SchedulePunchData) {
        val personalPhoto = holder.getView<ImageView>(R.id.iv_book_head)
        CRMImageLoadUtils.getCircleImage(
            personalPhoto.context,
            holder.getView(R.id.iv_book_head),
            schedulePunchData.imageUrl
        )
        //时间修正
        try {
            // Names longer than 5 characters keep their first 5 plus "...", so a 7-character name
            // shows 5 characters and the dots.
            val userName =
                if (schedulePunchData.userName.length <= 5) schedulePunchData.userName else schedulePunchData.userName.substring(
                    0,
                    5
                ) + "..."
            val createdTime = schedulePunchData.createdTime

            // With no created time, only the name is shown.
            if (!createdTime.isNullOrEmpty()) {
                val hourOutStr = "来自$userName ${mDateSFullFFormat.format(mDateFullFormat.parse(createdTime))}"
                holder.setText(R.id.tv_book_name, hourOutStr)
            } else {
                holder.setText(R.id.tv_book_name, "来自$userName")
            }
        } catch (e: Exception) {

        }
        // A null or empty address shows as --.
        holder.setText(R.id.tv_book_address, "地址：${if (schedulePunchData.address.isNullOrEmpty()) "--" else schedulePunchData.address}")
        val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
        // Swiping is enabled only when the record's userId equals the current user's id.
        swipeMenuLayout.setSwipeEnable(APPHelp.getInstance().userId == schedulePunchData.userId)

        holder.addOnClickListener(R.id.iv_book_head)
        holder.addOnClickListener(R.id.iv_collet_delete)
    }
}
