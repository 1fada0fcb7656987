/*
 * Builds the list-adapter row type for a government service card and wires its two click paths. On
 * each bind it appends a personId query suffix to the item's request URL, inner link URL and first
 * button URL. It then fills the text views from the module info and maps the status code to a
 * title, a label and a colour. The URL rewrites change the bound item itself, so later binds and
 * clicks see the suffixed URLs.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardGovernmentServiceLayoutBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

class CardGovernmentServiceView {

    /**
     * Returns a Type for the card layout; the context is used only to resolve the status text
     * colours.
     */
    fun getGovernmentService(context: Context): Type<ItemCardGovernmentServiceLayoutBinding> {
        return Type<ItemCardGovernmentServiceLayoutBinding>(R.layout.item_card_government_service_layout)
            .onBind { holder ->
                val binding = holder.binding
                // With no bound item, or a null moduleInfoDate, none of the view updates below
                // run.
                binding.item?.let { item ->
                    item.moduleInfoDate?.apply {
                        // Rewrites the URL stored on the bound item, adding the suffix only when it
                        // is not already there. A null URL becomes just the personId query
                        // text.
                        if (requestUrl?.endsWith("personId=$governmentAffairsId") != true) {
                            // Example: with requestUrl "a?" and id 7 this gives "a?personId=7",
                            // and a second bind finds the suffix and leaves it as it is.
                            requestUrl = "${requestUrl ?: ""}personId=$governmentAffairsId"
                        }
                        binding.ctvViewGovernmentService.setCardName(item.cardName)
                        binding.tvItemServiceName.text = serviceName
                        innerLink?.let {
                            // Unlike the request URL above, a null inner link URL stays null here.
                            it.requestUrl = innerLink?.requestUrl?.let { url -> if (url.endsWith("personId=$governmentAffairsId")) url else "${url}personId=$governmentAffairsId" }
                        }

                        // updateTime is converted to a long and formatted with DEFAULT_DATE_MDHM,
                        // while handleTime below goes through getDate instead.
                        binding.tvItemServiceTime.text =  TimeUtils.getTime(TimeUtils.getToLong(updateTime),TimeUtils.DEFAULT_DATE_MDHM)
                        binding.tvServiceProvider.text = serviceProvider
                        binding.tvItemServiceMainBody.text = handleMainBody
                        binding.tvItemServiceData.text = TimeUtils.getDate(handleTime)
                        // A status other than "1" to "4" leaves both labels empty and sets no text
                        // colour.
                        var statueStr = ""
                        var titleStr = ""
                        when (status) {
                            "1" -> {
                                titleStr = "业务驳回"
                                statueStr = "驳回"
                                binding.tvItemServiceStatue.setTextColor(ContextCompat.getColor(context,R.color.c_F85757))
                            }
                            "2" -> {
                                titleStr = "补充资料提醒"
                                statueStr = "挂起"
                                binding.tvItemServiceStatue.setTextColor(ContextCompat.getColor(context,R.color.c_F85757))
                            }
                            "3" -> {
                                titleStr = "业务办理中"
                                statueStr = "办理中"
                                binding.tvItemServiceStatue.setTextColor(ContextCompat.getColor(context,R.color.color_3770EB))
                            }
                            "4" -> {
                                titleStr = "业务已办理完成"
                                statueStr = "已完成"
                                binding.tvItemServiceStatue.setTextColor(ContextCompat.getColor(context,R.color.color_15BBAA))
                            }
                        }
                        binding.tvItemServiceStatue.text = statueStr
                        binding.tvItemServiceTitle.text = titleStr
                        // Hide the button when there is nothing to show, otherwise show the first one
                        val ext = if (item.buttonList.isNullOrEmpty()) {
                            binding.tvServiceBtn.visibility = View.GONE
                            Success(Unit)
                        } else {
                            OtherWise
                        }
                        // The Success branch only reads its Unit payload, so all the work for a
                        // non-empty list happens under OtherWise.
                        when (ext) {
                            is Success -> ext.data
                            OtherWise -> {
                                binding.tvServiceBtn.visibility = View.VISIBLE
                                binding.tvServiceBtn.text = item.buttonList?.get(0)?.buttonName
                                item.buttonList?.get(0)?.let { btn ->
                                    btn.buttonUrl = btn.buttonUrl?.let { url ->
                                        val suffix = "personId=${governmentAffairsId?:""}"
                                        if (url.endsWith(suffix)) url else "$url$suffix"
                                    }
                                }
                            }
                        }
                        // The listener is set even when the button is hidden. Status "4" calls
                        // cardIgnore with the row's current layout position, and any other status
                        // passes the item and the first button name to jumpButtonClick.
                        binding.tvServiceBtn.setOnClickListener {
                            when (status) {
                                "4" -> CardJumpUtil.cardIgnore(item.moduleId,item.unionId,holder.layoutPosition)
                                else ->CardJumpUtil.jumpButtonClick(item,item.buttonList?.get(0)?.buttonName)

                            }

                        }
                    }
                }
            }.onClick {
                // Tapping the row itself passes the whole bound item to jumpLinkClick, whatever
                // its status.
                it.binding.item?.apply {
                    CardJumpUtil.jumpLinkClick(this)
                }
            }
    }
}
