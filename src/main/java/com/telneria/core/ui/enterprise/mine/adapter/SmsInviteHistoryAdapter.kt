/*
 * Lists past SMS invite batches, one item_sms_invite_history row per Sms. Each row shows the
 * title, total recipient count and send date, plus a status line chosen by failCount.
 */
package com.telneria.core.ui.enterprise.mine.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.model.enterprise.Sms
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SmsInviteHistoryAdapter(data: MutableList<Sms>)
    : BaseQuickAdapter<Sms, BaseViewHolder>(R.layout.item_sms_invite_history, data) {


    override fun convert(holder: BaseViewHolder, item: Sms) {
        holder.setText(R.id.tv_sms_title, StringUtils.getNotNull(item.smsInviteName))
            .setText(R.id.tv_sms_count, "共发送" + item.totalCount + "人")
            .setText(R.id.tv_sms_date, item.sendDate)

        val status = holder.getView<TextView>(R.id.tv_sms_status)
        // A single failure is enough for the red partial-failure text, so totalCount 10 with
        // failCount 1 still reads as failed. Only a failCount of 0 or less gives the grey success
        // text.
        if (item.failCount > 0) {
            status.text = "部分发送失败,重新发送"
            status.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
        } else {
            status.text = "发送成功"
            status.setTextColor(ContextCompat.getColor(context, R.color.color_959BA6))
        }
    }


}
