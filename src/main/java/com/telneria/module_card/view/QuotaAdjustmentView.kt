/*
 * Builds a LastAdapter row type that binds a CardListModel to the subsidy-limit card layout. On
 * each bind it reads the first two entries of quotaTypeList and shows, for each, the adjustment as
 * a percentage of the pre-adjustment amount, colored by sign. Amounts are shown or masked
 * according to a boolean stored in SPUtils under the module id. The eye icon flips that stored
 * flag and rewrites the views in place, so a later rebind reads the same state back. The detail
 * button opens an ARouter route.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.ArithUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardSubsidyLimitBinding
import com.telneria.module_card.model.CardListModel
import com.github.nitrico.lastadapter.Type

class QuotaAdjustmentView {
    fun getQuotaAdjustment(context: Context): Type<LayoutCardSubsidyLimitBinding> {
        return Type<LayoutCardSubsidyLimitBinding>(R.layout.layout_card_subsidy_limit)
            .onBind {
                // Rows whose binding has no item are left untouched, keeping whatever an earlier
                // bind set.
                val item: CardListModel = it.binding.item ?: return@onBind
                it.binding.tvTitle.text = item.moduleInfoDate.topTitle
                it.binding.tvSubTitle.text = item.moduleInfoDate.title
                it.binding.ivLogo1.visibility = View.GONE
                it.binding.ivLogo2.visibility = View.GONE
                // Adjusted quota as a share of the quota before the adjustment
                var firstTotal = item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total?.toDouble()?.let {first->
                    var firstAdjust = item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.adjustQuota?:"0.0"
                    ArithUtils.sub(first,firstAdjust.toDouble())
                }
                // A zero base is replaced by 1.0 so the division has a nonzero divisor, and the
                // percentage then shows adjustQuota itself times 100.
                if ((firstTotal ?: 0.0) == 0.0){
                    firstTotal = 1.0
                }
                // For example, total 1200 with adjustQuota 200 gives a base of 1000 and a ratio of
                // 0.2.
                val first = ArithUtils.div((item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.adjustQuota?:"0.0").toDouble(),firstTotal?:0.0,2)
                // A negative ratio means the quota went down and uses c_31AD57. Zero or positive
                // uses color_FD5523.
                if (first<0){
                    it.binding.tvPercent1.setTextColor(ContextCompat.getColor(context,R.color.c_31AD57))
                }else{
                    it.binding.tvPercent1.setTextColor(ContextCompat.getColor(context,R.color.color_FD5523))
                }
                // SPUtils getBoolean defaults to false, so amounts start masked. Items without an
                // id all share the empty-string key.
                if (SPUtils.getInstance().getBoolean(item.moduleInfoDate.id?:"")){
                    it.binding.ivShow.setImageResource(R.drawable.login_eye_open)
                }else{
                    it.binding.ivShow.setImageResource(R.drawable.login_eye_close)
                }

                // The ratio is scaled to a percentage with one decimal: 0.2 becomes
                // Math.round(200)/10.0, shown as 20.0%.
                it.binding.tvPercent1.text = "${Math.round(first*1000)/10.0}%"
                it.binding.tvMoney1.text = if (SPUtils.getInstance().getBoolean(item.moduleInfoDate.id?:"")) item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total else "*****"
                // Unlike the first row, missing total and adjustQuota default to "0.0" here. The
                // base is total minus adjustQuota, as for the first row.
                var secondTotal = ArithUtils.sub(
                    (item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total?:"0.0").toDouble(),
                    (item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.adjustQuota?:"0.0").toDouble())
                if (secondTotal == 0.0){
                    secondTotal = 1.0
                }
                val second = ArithUtils.div((item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.adjustQuota?:"0.0").toDouble(),secondTotal,2)
                if (second<0){
                    it.binding.tvPercent2.setTextColor(ContextCompat.getColor(context,R.color.c_31AD57))
                }else{
                    it.binding.tvPercent2.setTextColor(ContextCompat.getColor(context,R.color.color_FD5523))
                }
                it.binding.tvPercent2.text = "${Math.round(second*1000)/10.0}%"
                it.binding.tvMoney2.text = if (SPUtils.getInstance().getBoolean(item.moduleInfoDate.id?:"")) item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total else "*****"
                // createTime is converted to a long by TimeUtils.getToLong before being formatted
                // as a short time.
                it.binding.tvTime.text = TimeUtils.getShortTime(TimeUtils.getToLong(item.moduleInfoDate.createTime))

                it.binding.tip1.text = item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.quotaTypeName
                it.binding.tip2.text = item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.quotaTypeName

                // The detail button gets a fixed look and target, independent of the item's data.
                it.binding.llDetail.setBackgroundResource(R.drawable.shape_20dp_blue)
                it.binding.tvDetail.text = "立即核销"
                it.binding.tvDetail.setTextColor(ContextCompat.getColor(context, R.color.c_126EFC))
                it.binding.ivDetail.setImageResource(R.drawable.ic_next_blue_bold)
                it.binding.llDetail.setOnClickListener { it1 ->
                    ARouter.getInstance().build("/quota/choseOrderList").navigation()
                }
                // The listener reads the stored flag at click time rather than the value captured
                // at bind, so repeated clicks keep alternating.
                it.binding.ivShow.setOnClickListener { it2 ->
                    if (SPUtils.getInstance().getBoolean(item.moduleInfoDate.id?:"")){
                        it.binding.ivShow.setImageResource(R.drawable.login_eye_close)
                        it.binding.tvMoney1.text = "*****"
                        it.binding.tvMoney2.text = "*****"
                        // The new state is persisted after the views change, so the next bind of
                        // this id shows the same state.
                        SPUtils.getInstance().put(item.moduleInfoDate.id?:"",false)
                    }else{
                        it.binding.ivShow.setImageResource(R.drawable.login_eye_open)
                        it.binding.tvMoney1.text = item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total
                        it.binding.tvMoney2.text = item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total
                        SPUtils.getInstance().put(item.moduleInfoDate.id?:"",true)
                    }
                }
            }
    }
}
