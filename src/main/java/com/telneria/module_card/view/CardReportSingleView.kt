/*
 * Builds the LastAdapter row type for a report card and wires all of its clicks. getReportCard
 * returns a Type whose tap opens the card's link and whose bind sets the emergency icon, a share
 * popup on the more button, and a nested list of template entries from the first moduleInfo. The
 * nested list shows at most four entries at first. The read-all toggle swaps the full list in and
 * out of the same mutable list, then refreshes the adapter, and a flag captured per bind tells
 * each row whether to wrap. sublictForList does the cut to four both on bind and on collapse.
 */
package com.telneria.module_card.view

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.model.ShareContentModel
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.BR
import com.telneria.module_card.R
import com.telneria.module_card.databinding.CardAporoveRepostSingleItemBinding
import com.telneria.module_card.databinding.CardApproveRepostSingleBinding
import com.telneria.module_card.model.Templatecontent
import com.telneria.module_card.repository.CardRepository
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.google.gson.reflect.TypeToken
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.clickDelay
import unnamed.isQuickClick

class CardReportSingleView : KoinComponent {

    /**
     * Koin resolves this lazily, on first access.
     */
    val repository : CardRepository by inject()

    /**
     * The caller maps this Type into its own LastAdapter. Every listener here is set again on each
     * bind, so recycled holders pick up the current item's state.
     */
    fun getReportCard(mContext: Context): Type<CardApproveRepostSingleBinding> {
        return Type<CardApproveRepostSingleBinding>(R.layout.card_approve_repost_single)
            .onClick {
                // A tap that isQuickClick flags is dropped, so a rapid double tap opens the link
                // only once.
                if (it.binding.root.isQuickClick()) return@onClick
                it.binding.item?.apply {
                    CardJumpUtil.jumpLinkClick(this)
                }
            }.onBind { holder->
                holder.binding.apply {
                    //处理查看更多定位信息
                    ivMore.clickDelay {
                        item?.apply {
                            // The same styleId is written to imSubType and passed to the popup, so
                            // the two always agree.
                            var styleId = 2
                            val model = ShareContentModel().apply {
                                moduleInfoDate?.run {
                                    // The title joins userName and reportName. Nothing is set when
                                    // moduleInfoDate is null, which leaves the model's defaults in
                                    // place.
                                    this@apply.imTitle = "${userName}的${reportName}"
                                    this@apply.imMsgContent = innerLink?.requestUrl?.let {
                                        var requestUrl : String = it
                                        // 全局处理sinceLink
                                        if (requestUrl.contains("&sinceLink=report")) {
                                            requestUrl = requestUrl.replace("&sinceLink=report", "")
                                        }
                                        if (requestUrl.contains("sinceLink=report&")) {
                                            requestUrl = requestUrl.replace("sinceLink=report&", "")
                                        }
                                        if (requestUrl.contains("sinceLink=report")) {
                                            requestUrl = requestUrl.replace("sinceLink=report", "")
                                        }
                                        requestUrl
                                    }
                                    this@apply.imSubType = styleId
                                    val mutableListOf = mutableListOf<Map<String, String>>()
                                    try {
                                        // A parse failure is caught below, which leaves imContent
                                        // unset. Entries with a null or empty title or value are
                                        // skipped, and each kept entry becomes a one-pair map.
                                        val templatecontentList = GxUtils.gson.fromJson<List<Templatecontent>>(templatecontent, object : TypeToken<List<Templatecontent>>() {}.type)
                                        templatecontentList.forEach {
                                            if (!it.title.isNullOrEmpty() && !it.value.isNullOrEmpty()){
                                                mutableListOf.add(mutableMapOf(Pair(it.title.orEmpty(), it.value.orEmpty())))
                                            }
                                        }
                                        this@apply.imContent = mutableListOf
                                    }catch (e : Exception){
                                        e.printStackTrace()
                                    }
                                }

                            }

                            // The popup gets the clicked view, the item, its ids, the holder's
                            // current position and the built share model.
                            CardJumpUtil.showPopupWindow4RN(
                                it,
                                this,
                                moduleId,
                                unionId,
                                holder.layoutPosition,
                                styleId,
                                shareContentModel = model
                            )
                        }
                    }
                    // Only the first moduleInfo entry drives this card. With an empty list, the
                    // emergency icon, the content list and the read-all handler stay cleared.
                    ivEmergency.setImageDrawable(null)
                    rvContentList.adapter = null
                    tvReadAll.setOnClickListener(null)
                    item?.moduleInfo?.let { moduleInfo ->
                        if (moduleInfo.size > 0) {
                            //处理紧急程度
                            val emergency = moduleInfo[0].emergency
                            // Three known labels each map to a drawable. Any other value, null
                            // included, falls to the same drawable as the last label.
                            val emerRes = when (emergency) {
                                "正常" -> R.drawable.report_urgency_1
                                "紧急" -> R.drawable.report_urgency_commonly
                                "加急" -> R.drawable.report_urgency_urgent
                                else -> R.drawable.report_urgency_urgent
                            }
                            ivEmergency.setImageResource(emerRes)

                            // This flag is local to one bind and captured by both the row binder
                            // and the toggle. A rebind therefore starts collapsed again.
                            var isShowAll = false
                            imgRead.isVisible = true
                            tvReadAll.text = "阅读全文"
                            var contentobject: List<Templatecontent>? = null
                            val sublictContent = mutableListOf<Templatecontent>()
                            try {
                                // A null templateContentList leaves the nested list empty and,
                                // further down, the toggle without a handler.
                                contentobject = moduleInfo[0].templateContentList
                                contentobject?.apply {
                                    sublictForList(this, sublictContent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // A fresh adapter is built on every bind over sublictContent. Later
                            // changes to that list show up once the adapter is notified.
                            LastAdapter(sublictContent, BR.item)
                                .map<Templatecontent>(
                                    Type<CardAporoveRepostSingleItemBinding>(R.layout.card_aporove_repost_single_item)
                                        .onClick { _ ->
                                            if (holder.binding.root.isQuickClick()) return@onClick
                                            // A tap on any content row opens the link of the
                                            // enclosing card item. It is guarded by the
                                            // quick-click check on the card root.
                                            holder.binding.item?.apply {
                                                CardJumpUtil.jumpLinkClick(this)
                                            }
                                        }
                                        .onBind {
                                            if (isShowAll) {
                                                // The row wraps only while expanded and stays on one
                                                // line while collapsed.
                                                it.binding.tvContent.isSingleLine = false
                                            } else {
                                                it.binding.tvContent.isSingleLine = true
                                            }
                                        }
                                )
                                .into(rvContentList.apply {
                                    layoutManager = LinearLayoutManager(context)
                                })
                            // Without content the listener stays cleared from the reset above, so
                            // tapping does nothing.
                            contentobject?.run {
                                tvReadAll.clickDelay {
                                    if (isShowAll) {
                                        isShowAll = false
                                        imgRead.isVisible = true
                                        // The list is cleared in place, not replaced, because the
                                        // adapter holds this same instance.
                                        sublictContent.removeAll(sublictContent)
                                        sublictForList(this, sublictContent)
                                        tvReadAll.text = "阅读全文"
                                    } else {
                                        isShowAll = true
                                        imgRead.isVisible = false
                                        sublictContent.removeAll(sublictContent)
                                        // Expanding copies every entry. With 6 entries the list
                                        // grows from 4 to 6.
                                        sublictContent.addAll(this)
                                        tvReadAll.text = "收起全文"
                                    }
                                    // A full refresh also rebinds the rows that were already
                                    // visible, so their single-line setting follows the new flag.
                                    rvContentList.adapter?.notifyDataSetChanged()
                                }
                            }

                            ivHead.clickDelay {
                                // The head image only shows a toast.
                                ToastUtils.shortToast("功能开发中，敬请期待...")
                            }
                        }
                    }
                }
            }
    }

    /**
     * This appends at most the first four entries to the target list. Six entries give indexes 0
     * to 3, and three entries give all three.
     */
    private fun sublictForList(contentobject: List<Templatecontent>, sublictContent: MutableList<Templatecontent>) {
        if (contentobject.size > 4){
            // The range runs up to size inclusive, but only indexes below 4 are read. Since size
            // exceeds 4 on this branch, no read goes past the end.
            for (i in 0..contentobject.size){
                if (i < 4) sublictContent.add(contentobject[i])
            }
        }else {
            sublictContent.addAll(contentobject)
        }
    }
}
