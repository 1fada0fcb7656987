/*
 * Binds TalentModel rows for batch personnel management: online status, rounded avatar, gender
 * icon, name, info tags from FormatUtil, wanted cities with an optional salary range, and a
 * selection icon. Selection state is read from each model's isSelected at bind time, so a changed
 * selection shows only after that row is rebound. Entry animation is enabled with
 * CustomAnimation1.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.model.enterprise.Talent.TalentModel
import com.telneria.core.utils.FormatUtil
import com.telneria.core.utils.ImageHelper
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Description: 人员批量管理
 */
class PersonnelBatchAdapter(context: Context) : BaseQuickAdapter<TalentModel, BaseViewHolder>(R.layout.item_personnel_batch_list_item,null) {
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: TalentModel) {
        val tvOnLineStatus = h.getView<TextView>(R.id.tvOnlineStatus)
        val tvName = h.getView<TextView>(R.id.tvName)
        val ivIcon = h.getView<ImageView>(R.id.ivUserIcon)
        val tvUserInfoTags = h.getView<TextView>(R.id.tvUserInfoTags)
        val tvWantJobTags = h.getView<TextView>(R.id.tvWantJobTags)
        val ivSelected = h.getView<ImageView>(R.id.ivSelected)
        val ivSex = h.getView<ImageView>(R.id.ivSex)
        val tvHint = h.getView<TextView>(R.id.tvHint)

        // onlineStatus 1 disables the label and shows the offline text; every other value, null
        // included, enables it and shows the online text.
        if (item?.onlineStatus == 1) {
            tvOnLineStatus.isEnabled = false
            tvOnLineStatus.text = "不在线"
        } else {
            tvOnLineStatus.isEnabled = true
            tvOnLineStatus.text = "当前在线"
        }

        ImageHelper.displayCornerImage(context, item?.avatar, (ivIcon), 8F)
        // Gender 2 selects the female icon; 1 and every other value select the male icon.
        when(item?.gender){
            1 ->{
                ivSex.setImageResource(R.drawable.ic_sex_male)
            }
            2 ->{
                ivSex.setImageResource(R.drawable.ic_sex_female)
            }
            else ->{
                ivSex.setImageResource(R.drawable.ic_sex_male)
            }
        }
        // toString on a null name gives the literal text "null".
        tvName.text = item?.name.toString()
        tvUserInfoTags.text = FormatUtil.formatTags(
                item?.myAge,item?.workExperience, item?.education)

        // wantCities must be non-null here; the hint appears only when it has at least one entry.
        if (item?.wantCities!!.isEmpty()) {
            tvHint.visibility = View.GONE
        } else {
            tvHint.visibility = View.VISIBLE
        }

        // With min 5000 and max 8000 the text is "<cities> | 5000-8000元/月"; if either bound is 0
        // only the cities' string form is shown.
        if (0 != item?.wantSalaryMin && 0 != item.wantSalaryMax) {
            tvWantJobTags.text = "${item.wantCities} | ${item.wantSalaryMin}-${item.wantSalaryMax}元/月"
        } else {
            tvWantJobTags.text = "${item?.wantCities}"
        }

        // isSelected must be non-null; true shows the solid check, false the empty one.
        if (item?.isSelected!!) {
            ivSelected.setImageResource(R.drawable.ic_selected_solid)
        }else{
            ivSelected.setImageResource(R.drawable.ic_personnel_unselected)
        }

    }
}
