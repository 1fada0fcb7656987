package com.telneria.core.ui.job.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.core.R
import com.telneria.core.model.job.JobPosition
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.widget.common.FlowLayout

/**
 * The seeker's position lists (nearby, daily pay, each wanted category): name, salary and welfare
 * tags of each position, and an apply button handed to the screen's listener.
 */
class MainJobAdapter(data: MutableList<JobPosition>) :
    BaseQuickAdapter<JobPosition, BaseViewHolder>(R.layout.item_main_job, data) {

    interface onClickApplyListener {
        fun clickApplyListener(id: Long?)
    }

    private var listener: onClickApplyListener? = null

    fun setClickApplyListener(listener: onClickApplyListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: JobPosition) {
        holder.setText(R.id.tv_position_name, item.positionName)
            .setText(R.id.tv_position_money, DecimalUtil.formatSalaryStr(item.salaryType, item.isFaceTalk, item.salaryMin, item.salaryMax))
        val tags = holder.getView<FlowLayout>(R.id.fl_job_treatment)
        tags.removeAllViews()
        WelfareTagsFunction(this, item, tags)()
        holder.getView<android.view.View>(R.id.tv_apply).setOnClickListener { listener?.clickApplyListener(item.id) }
    }
}
