/*
 * Binds each Interaction to an item_interaction row: the rounded avatar, a gender icon, the name,
 * an intro line built from age, experience, education and wanted salary, and a position line with
 * a formatted salary. The label before the position depends on the page value from setPage, read
 * at bind time, so it only affects rows bound after it is set.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.ImageHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InteractionAdapter : BaseQuickAdapter<Interaction, BaseViewHolder>(R.layout.item_interaction, null) {

    /**
     * Values 1 and 2 select the favourites label; any other value, including the default 0,
     * selects the communication label.
     */
    private var page = 0

    override fun convert(holder: BaseViewHolder, item: Interaction) {
        val ivUseHead = holder.getView<ImageView>(R.id.iv_use_head)
        // The avatar URL is stored on the view as a tag, keyed by the view's own id.
        ivUseHead.setTag(R.id.iv_use_head, item.avatar)
        ImageHelper.displayCornerImage(context, item.avatar, (ivUseHead), 8F)
        // Only gender 1 shows the male icon; every other value, unknown ones included, falls
        // through to the female icon.
        if (1 == item.gender) {
            holder.setImageResource(R.id.iv_sex, R.mipmap.iv_sex_man)
        } else {
            holder.setImageResource(R.id.iv_sex, R.mipmap.iv_sex_woman)
        }
        holder.setText(R.id.tv_user_name, item.name)
        val workExperience = StringUtils.getNotNull(item.workExperience)
        val education = StringUtils.getNotNull(item.education)
        // Segments are joined with " | " only when non-empty, so age 25 with empty experience and
        // education "本科" gives "25 岁 | 本科".
        var intro = "${item.myAge} 岁"
        if (!TextUtils.isEmpty(workExperience)) {
            intro = "$intro | ${workExperience}"
        }
        if (!TextUtils.isEmpty(education)) {
            intro = "$intro | ${education}"
        }
        // The wanted range is shown only when both bounds are nonzero, so min 0 with max 8000
        // omits it.
        if (0 != item.wantSalaryMin && 0 != item.wantSalaryMax) {
            intro = "$intro | ${item.wantSalaryMin} - ${item.wantSalaryMax}元/月"
        }

        var jobStr = "沟通职位"
        when (page) {
            2, 1 -> jobStr = "收藏职位"
        }

        holder.setText(R.id.tv_user_intro, intro)
            .setText(R.id.tv_communication_job, "${jobStr}: ${item.positionName} | ${DecimalUtil.formatSalaryStr(item.salaryType!!.toInt(),
                item.isFaceTalk, item.positionSalaryMin, item.positionSalaryMax)}")
    }

    fun setPage(page: Int) {
        this.page = page
    }

}
