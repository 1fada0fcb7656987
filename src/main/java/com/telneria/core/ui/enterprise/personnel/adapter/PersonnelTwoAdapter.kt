/*
 * Binds one TalentModel per row into a candidate card: avatar, name, gender icon, a tag line and a
 * line of wanted cities and salary. The contact button and the online-status label depend on
 * userId in opposite ways, and the divider is hidden on the last row. The salary check runs after
 * the city check and decides which parts of the wanted line appear. It can also make the hint
 * visible again.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.content.Context
import android.text.TextUtils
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

class PersonnelTwoAdapter(context: Context): BaseQuickAdapter<TalentModel, BaseViewHolder>(
    R.layout.item_personnel_two_list_item) {

    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

     override fun convert(holder: BaseViewHolder, item: TalentModel) {
        var tvOnlineStatus = holder.getView<TextView>(R.id.tvOnlineStatus);
        var tvName = holder.getView<TextView>(R.id.tvName);
        var tvUserInfoTags = holder.getView<TextView>(R.id.tvUserInfoTags);
        var tvWantJobTags = holder.getView<TextView>(R.id.tvWantJobTags);
        var ivUserIcon = holder.getView<ImageView>(R.id.ivUserIcon);
        var ivSex = holder.getView<ImageView>(R.id.ivSex);
        var viewLine = holder.getView<View>(R.id.viewLine);
        var tvHint = holder.getView<TextView>(R.id.tvHint);
        var tvCommunicate = holder.getView<TextView>(R.id.tvCommunicate);

        // The avatar is drawn with corners of radius 8f through ImageHelper.
        ImageHelper.displayCornerImageForApply(context, item?.avatar, ivUserIcon, 8f);
        // Contact is enabled only when userId is non-empty. The status label on the next line
        // shows exactly when userId is empty.
        tvCommunicate.setEnabled(TextUtils.isEmpty(item?.userId).not());
        if (TextUtils.isEmpty(item?.userId)) tvOnlineStatus.visibility = View.VISIBLE else tvOnlineStatus.visibility = View.GONE

        // Gender 2 gets the female icon. Gender 1, null and any other value get the male icon.
        when (item?.gender) {
            1 -> {
                ivSex.setImageResource(R.drawable.ic_sex_male)
            }
            2 -> {
                ivSex.setImageResource(R.drawable.ic_sex_female)
            }
            else -> {
                ivSex.setImageResource(R.drawable.ic_sex_male)
            }
        }

        // This compares against the data size at bind time, so the previous last row's divider
        // changes only when that row is bound again.
        if (holder.adapterPosition == data.size - 1) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
        tvName.text = item?.name.toString()
        // FormatUtil.formatTags receives age, work experience and education in that order.
        tvUserInfoTags.text = FormatUtil.formatTags(item?.myAge, item?.workExperience, item?.education)
        // wantCities must be non-null, or !! throws. This also lets later lines use item without
        // ?.
        val cities: String = item?.wantCities!!


        // Hint visibility first follows whether any cities are given. The salary branches below
        // may set it visible again.
        if (cities.isEmpty()) {
            tvHint.visibility = View.GONE
        } else {
            tvHint.visibility = View.VISIBLE
        }

        // A zero on either salary bound means the line shows only the cities text.
        if (item.wantSalaryMin==0 || item.wantSalaryMax==0){
            tvWantJobTags.text=item.wantCities.toString()
        }else{
            // Equal bounds of 10000 show the open-ended top band without cities. Other equal
            // bounds still print as a range: 4000 and 4000 give "4000-4000元/月".
            if (item.wantSalaryMin == item.wantSalaryMax ){
                if (item.wantSalaryMax==10000){
                    tvWantJobTags.text = "10000元以上/月"
                }else{
                    tvHint.visibility=View.VISIBLE
                    if (cities.length >0){
                        tvWantJobTags.text = item.wantCities.toString() + " | " + item.wantSalaryMin + "-" + item.wantSalaryMax + "元/月"
                    }else{
                        tvWantJobTags.text = item.wantSalaryMin.toString() + "-" + item.wantSalaryMax + "元/月"
                    }
                }
            }else{
                // Distinct bounds join the cities and the range with " | ": cities "A" with 3000
                // and 5000 give "A | 3000-5000元/月". With no cities, only the range is shown.
                tvHint.visibility=View.VISIBLE
                if (cities.length >0){
                    tvWantJobTags.text = item.wantCities.toString() + " | " + item.wantSalaryMin + "-" + item.wantSalaryMax + "元/月"
                }else{
                    tvWantJobTags.text = item.wantSalaryMin.toString() + "-" + item.wantSalaryMax + "元/月"
                }
            }
        }
    }
}
