/*
 * Builds the LastAdapter row type for a report card whose text lines sit in a nested RecyclerView,
 * using only the first entry of the item's moduleInfo list. Each bind creates its own expand flag
 * and observable content list, which the nested adapter, the read-all toggle and the child binder
 * share. Collapsed, it shows up to four single-line rows; expanded, it shows every row with no
 * line limit. A touch listener on the nested list turns a motionless press into a jump chosen by
 * dynamicType, the avatar opens the follow screen by openId, and a click on the whole row jumps
 * with the entry's id.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_card.BR
import com.telneria.module_card.R
import com.telneria.module_card.databinding.FollowChildItemCardContentBinding
import com.telneria.module_card.databinding.FollowHomeItemReportBinding
import com.telneria.module_card.model.ContentData
import com.telneria.module_card.model.followCardItemJump
import com.telneria.module_card.model.followCardItemJumpRNNative
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class FollowHomeItemReportView {

    fun getReportCard(
            mContext: Context,
            env: String,
            ticketRepository: TicketResitory
    ) = Type<FollowHomeItemReportBinding>(R.layout.follow_home_item_report)
            .onCreate {

            }.onBind { holder->
                holder.binding.apply {
                    item?.let {
                        it.moduleInfo?.let { holdList ->
                            if (holdList.size > 0) {
                                val contentobject = holdList[0].contentObject
                                val dynamicType = holdList[0].dynamicType
                                val dynamicId = holdList[0].dynamicId
                                // Local to this bind and captured by the child binder and the
                                // toggle, so every bind starts collapsed.
                                var isShowAll = false

                                //初始展示content前四条
                                val sublictContent = ObservableArrayList<ContentData>()
                                // The list is new here, so appending from sublictForList yields at
                                // most the first four rows.
                                sublictForList(contentobject, sublictContent)


                                rvContentList.layoutManager = LinearLayoutManager(rvContentList.context)
                                // The nested adapter observes sublictContent, so removing and
                                // re-adding items below updates its rows.
                                LastAdapter(sublictContent, BR.item)
                                    .map(ContentData::class.java,
                                        Type<FollowChildItemCardContentBinding>(R.layout.follow_child_item_card_content)
                                            .onBind { holder ->
                                                if (isShowAll) {
                                                    // The flag is read only when a child row binds,
                                                    // which is why the toggle forces a full rebind
                                                    // afterwards.
                                                    holder.binding.tvContent.isSingleLine = false
                                                } else {
                                                    holder.binding.tvContent.isSingleLine = true

                                                }


                                            }
                                    ).into(rvContentList)
                                // Both branches clear the list first, because sublictForList and
                                // addAll only append.
                                tvReadAll.setOnClickListener {
                                    if (isShowAll) {
                                        isShowAll = false
                                        imgRead.visibility = View.VISIBLE
                                        // Removing the list's own contents from itself empties it.
                                        sublictContent.removeAll(sublictContent)
                                        sublictForList(contentobject, sublictContent)
                                        tvReadAll.text = "阅读全文"

                                    } else {
                                        isShowAll = true
                                        imgRead.visibility = View.GONE
                                        sublictContent.removeAll(sublictContent)
                                        contentobject?.let { sublictContent.addAll(it) }
                                        tvReadAll.text = "收起全文"

                                    }
                                    // Rebinds every nested row so rows that stayed in the list
                                    // re-read isShowAll and switch their single-line setting.
                                    rvContentList.adapter?.notifyDataSetChanged()

                                }
                                // Positions saved on DOWN are compared on UP so that a scroll or
                                // drag over the list does not trigger a jump.
                                rvContentList.setOnTouchListener(object:View.OnTouchListener{
                                    var rawX = 0f
                                    var rawY = 0f
                                    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                                        when(event?.action){
                                            MotionEvent.ACTION_DOWN -> {
                                                rawX = event.rawX;
                                                rawY = event.rawY;
                                            }
                                            MotionEvent.ACTION_UP -> {
                                                // Only an exact zero move counts as a tap; a shift
                                                // of even a fraction of a pixel produces no jump.
                                                if(event.rawX-rawX == 0f && event.rawY - rawY == 0f){
                                                    //点击状态 ,对应现在点击触发跳转的逻辑
                                                    //此时代表，点击触发
                                                    if (dynamicType == "3" || dynamicType == "13" || dynamicType == "23") {
                                                        // For dynamicType "3", "13" or "23" the jump carries
                                                        // the first entry's dynamicId; the item is read from
                                                        // the binding when the tap happens.
                                                        this@apply.item?.let { it1 ->
                                                            it1.followCardItemJumpRNNative(dynamicId, env, ticketRepository)
                                                        }
                                                    } else {
                                                        // Every other type uses followCardItemJump, which
                                                        // takes no dynamicId.
                                                        this@apply.item?.let { it1 ->
                                                            it1.followCardItemJump(env, ticketRepository)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Returning false leaves the event unconsumed, so the
                                        // RecyclerView still handles scrolling.
                                        return false
                                    }

                                })
                                // A null openId makes the avatar click do nothing.
                                ivHead.setOnClickListener {
                                    holdList[0]?.openId?.let { it1 ->
                                        ARouterLauncher.launcherFollowActivity(it1)

                                    }
                                }

                            }
                        }
                    }

                }
            }.onClick {  holder->
                holder.binding.item?.moduleInfo?.takeIf { it.isNotEmpty() }?.let { it ->
                    val id = it[0].id
                    // Unlike the nested-list tap, this jump passes the entry's id rather than
                    // dynamicId, whatever the dynamicType.
                    holder.binding.item?.let {  itWT ->
                        itWT.followCardItemJumpRNNative(id,env, ticketRepository)
                    }
                }

            }

    /**
     * 内容超过四条时只取前四条，否则全部加入
     */
    internal fun sublictForList(
            contentobject: List<ContentData>?,
            sublictContent: MutableList<ContentData>

    ) {
        // A null or empty source adds nothing; items are appended, so the caller clears the target
        // first to avoid duplicates.
        contentobject?.apply {
            if (isNotEmpty()) {
                if (size > 4) {
                    // The range includes size, but the i < 4 check means only indices 0 to 3 are
                    // read; with six items it adds items 0, 1, 2 and 3.
                    for (i in 0..size) {
                        if (i < 4) {
                            sublictContent.add(get(i))
                        }
                    }
                } else {
                    // Four or fewer items are copied whole, so three items give three rows.
                    sublictContent.addAll(contentobject)
                }
            }

        }


    }
}
