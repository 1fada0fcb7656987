/*
 * Builds a list row for a card module that shows a title, subtitle, creation time and two quota
 * amounts with their names, and lets the user mask or reveal the amounts. On every bind the mask
 * state is read from SPUtils under the module's id. The eye icon's click flips that stored flag
 * and redraws the amounts, so the choice survives later binds of the same card. Tapping the detail
 * area only posts an event on LiveEventBus for some other listener to act on.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardSubsidyLimitBinding
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

class CardMonthResetCancelView {

    /**
     * Each call returns a new Type; everything happens in the onBind block, which runs whenever a
     * row using layout_card_subsidy_limit is bound.
     */
    fun getMonthResetCancel(context: Context): Type<LayoutCardSubsidyLimitBinding> {
        return Type<LayoutCardSubsidyLimitBinding>(R.layout.layout_card_subsidy_limit)
            .onBind {
                // When the binding has no item nothing is set, so the row keeps whatever texts and
                // icons it already had.
                it.binding.item?.let { it1 ->
                    it.binding.tvTitle.text = it1.moduleInfoDate.topTitle
                    it.binding.tvSubTitle.text = it1.moduleInfoDate.title
                    it.binding.ivLogo1.visibility = View.VISIBLE
                    it.binding.ivLogo2.visibility = View.VISIBLE
                    it.binding.tvPercent1.visibility = View.GONE
                    // Whether the amounts are shown is stored per card id
                    val cardId = SPUtils.getInstance()
                        .getBoolean(it1.moduleInfoDate.id ?: "")
                    // True means revealed and shows the real totals. False, which is also what
                    // SPUtils returns for a key never stored, shows the mask.
                    if (cardId) {
                        // Index 0 fills the first amount and tip, and index 1 the second. A
                        // one-entry list leaves the second text null, as a null list leaves both.
                        it.binding.tvMoney1.text =
                            it1.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total
                        it.binding.tvMoney2.text =
                            it1.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(1)?.total
                    } else {
                        it.binding.tvMoney1.text = "*****"
                        it.binding.tvMoney2.text = "*****"
                    }
                    it.binding.tvPercent2.visibility = View.GONE
                    it.binding.tvTime.text =
                        TimeUtils.getShortTime(TimeUtils.getToLong(it1.moduleInfoDate.createTime))
                    // The quota names are set whatever the mask state, so they stay readable while
                    // the amounts are hidden.
                    it.binding.tip1.text =
                        it1.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.quotaTypeName
                    it.binding.tip2.text =
                        it1.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(1)?.quotaTypeName
                    // The icon mirrors the stored flag: an open eye while the amounts are shown, a
                    // closed eye while they are masked.
                    if (cardId) it.binding.ivShow.setImageResource(R.drawable.login_eye_open) else it.binding.ivShow.setImageResource(
                        R.drawable.login_eye_close
                    )
                    it.binding.llDetail.setOnClickListener {
                        // This row does nothing else on the tap; any subscriber to this channel
                        // decides what the posted string means.
                        LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")
                    }
                    // The flag is read again at click time rather than reusing the bind-time
                    // value, because earlier taps may have flipped it. For example, a row bound
                    // with true masks on the first tap and stores false, then reveals on the
                    // second tap.
                    it.binding.ivShow.setOnClickListener { _ ->
                        val cardId = SPUtils.getInstance()
                            .getBoolean(it1.moduleInfoDate.id ?: "")
                        if (cardId) {
                            it.binding.ivShow.setImageResource(R.drawable.login_eye_close)
                            it.binding.tvMoney1.text = "*****"
                            it.binding.tvMoney2.text = "*****"
                            // Saving the new state keeps later binds of this card id in step with
                            // what the user last chose.
                            SPUtils.getInstance()
                                .put(it1.moduleInfoDate.id ?: "", false)
                        } else {
                            it.binding.ivShow.setImageResource(R.drawable.login_eye_open)
                            it.binding.tvMoney1.text =
                                it1.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total
                            it.binding.tvMoney2.text =
                                it1.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(1)?.total
                            SPUtils.getInstance()
                                .put(it1.moduleInfoDate.id ?: "", true)
                        }
                    }
                }
            }
    }
}
