/*
 * Builds a LastAdapter row type for a card that shows two allowance quota totals from the bound
 * item's moduleInfoDate. An eye toggle hides or reveals the amounts. The choice is stored in
 * SPUtils under the item's id: each bind reads it and each eye click flips it, so the state
 * survives rebinding. Tapping the detail area posts a switch request on a LiveEventBus channel
 * rather than navigating itself.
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

class AllocationLimitView {

    /**
     * All work happens in onBind, which runs for each bound item and fills the row from that
     * item's moduleInfoDate.
     */
    fun getAllocationLimit(context: Context):Type<LayoutCardSubsidyLimitBinding>{
        return Type<LayoutCardSubsidyLimitBinding>(R.layout.layout_card_subsidy_limit)
            .onBind { holder->
                holder.binding.item?.let { item->
                    holder?.let { it->
                        it.binding.tvTitle.text=item?.moduleInfoDate?.topTitle

                        it.binding.tvSubTitle.text=item?.moduleInfoDate?.title

                        // Both logos are shown and both percent labels are hidden on every bind,
                        // so a row never keeps settings from an earlier bind.
                        it.binding.ivLogo1.visibility= View.VISIBLE

                        it.binding.ivLogo2.visibility= View.VISIBLE


                        it.binding.tvPercent1.visibility= View.GONE


                        it.binding.tvPercent2.visibility= View.GONE

                        // An id that has never been toggled reads as false, so amounts start
                        // masked.
                        var openEye=SPUtils.getInstance().getBoolean(item.moduleInfoDate.id?:"")


                        if(openEye)
                        {
                            // Index 0 fills the first slot and index 1 the second, so the quota
                            // list needs at least two entries.
                            it.binding.tvMoney1.text=item?.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total

                            it.binding.tvMoney2.text=item?.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total

                        }
                        else{

                            it.binding.tvMoney1.text="*****"

                            it.binding.tvMoney2.text="*****"
                        }
                        // createTime is converted to a long, then formatted as a short time.
                        it.binding.tvTime.text=TimeUtils.getShortTime(TimeUtils.getToLong(item?.moduleInfoDate?.createTime))



                        // Quota names are always shown, even when the amounts are masked.
                        it.binding.tip1.text=item?.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.quotaTypeName

                        it.binding.tip2.text=item?.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.quotaTypeName

                        if(openEye){
                            it.binding.ivShow.setImageResource(R.drawable.login_eye_open)
                        }else{
                            it.binding.ivShow.setImageResource(R.drawable.login_eye_close)

                        }

                        it.binding.llDetail.setOnClickListener(object : View.OnClickListener {

                            override fun onClick(view: View?) {

                                // This row only posts the request; whatever observes this channel
                                // performs the switch.
                                LiveEventBus.get<String>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")

                            }

                        })

                        it.binding.ivShow.setOnClickListener(object : View.OnClickListener {

                            // The click re-reads the stored flag instead of using openEye, because
                            // openEye is fixed at bind time while the flag changes with every
                            // click.
                            override fun onClick(view: View?) {

                                // 切换txt
                                if (SPUtils.getInstance().getBoolean(item.moduleInfoDate.id?:"")) {
                                    // 闭上眼睛（不暴露数据）
                                    holder.binding.ivShow.setImageResource(R.drawable.login_eye_close)

                                    holder.binding.tvMoney1.setText("*****")
                                    holder.binding.tvMoney2.setText("*****")

                                    // Storing the new state makes the next bind match what is now
                                    // shown.
                                    SPUtils.getInstance().put(item.moduleInfoDate.id?:"",false)
                                } else {

                                    // 睁开眼睛（暴露数据）
                                    holder.binding.ivShow.setImageResource(R.drawable.login_eye_open)

                                    // The same two-entry rule applies here when revealing the
                                    // amounts.
                                    holder.binding.tvMoney1.setText(item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total)
                                    holder.binding.tvMoney2.setText(item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total)

                                    SPUtils.getInstance().put(item.moduleInfoDate.id?:"",true)

                                }
                            }

                        })


                    }
                }
            }
    }

}
