/*
 * Binds a pending-approval card row in a multi-type list, using only the first element of the
 * card's moduleInfo. convert fills in the avatar, name, item name, state and time, and fills a
 * nested list with at most three partContents rows. A tap on the row goes to
 * CardJumpUtil.jumpLinkClick, and a tap inside the nested list is passed on to the row as a click.
 * The more icon opens a share popup built from moduleInfoDate. The turn, refuse and agree buttons
 * send an action code and set RecommendV2Fragment.autoRefresh.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.telneria.common.model.ShareContentModel
import com.telneria.common.utils.DefaultImageUtil
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.telneria.common.view.RoundedImageView
import com.telneria.module_card.model.CardApproveItemContent
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.telneria.module_home.ui.home.fragment.RecommendV2Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

class PendingSingleProvider : BaseItemProvider<CardListModel>() {

    /**
     * The multi-type adapter sends CardListModel items of this view type to this provider, so the
     * value has to differ from the types of the other providers it holds.
     */
    override val itemViewType: Int = -301
    override val layoutId: Int = R.layout.home_item_recommend_pending_single

    init {
        // Only views registered here reach onChildClick. A tap anywhere else on the row goes to
        // onClick instead.
        addChildClickViewIds(
            R.id.iv_right, R.id.bt_turn, R.id.bt_refuse,
            R.id.bt_agree)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: CardListModel) {

        val ivHead = helper.getView<RoundedImageView>(R.id.iv_head)
        val moduleInfo = item.moduleInfo

        // When moduleInfo is null or empty, convert binds nothing at all.
        if (moduleInfo != null &&  moduleInfo.isNotEmpty()) {
            val info = moduleInfo[0]

            // The block runs only when the first element is non-null. info and it refer to that
            // same element.
            moduleInfo[0]?.let {

                // A 36x36 bitmap is built from the applicant name, with an empty string when the
                // name is null. It is used as both the placeholder and the error image for the
                // avatar load.
                val bitmap =
                    DefaultImageUtil.viewToBitmap(context, 36f, 36f, 12f, info.applyPeople?:"")
                val drawable=  ImageUtils.bitmap2Drawable( bitmap)

                ivHead.loadRoundedCornerCenterCrop(it.avatar,  drawable,drawable, ScreenUtils.dp2px(4f))

                // A null name still yields the suffix alone, so tv_name shows just "的".
                helper.setText(R.id.tv_name, (it.applyPeople ?: "")+"的")
                    .setText(R.id.tv_describe, it.auditItemName)
                    .setText(R.id.tv_type, it.state)

                val startTime = it.startTime
                if (startTime != null) {
                    // startTime is text. If it does not parse as a number, tv_time is not set in
                    // this bind.
                    val toLongOrNull = startTime.toLongOrNull()
                    if (toLongOrNull != null) {
                        helper.setText(R.id.tv_time, TimeUtils.getSimpleTime(toLongOrNull))
                    }
                }

                val partContents = it.partContents
                if (partContents != null &&  partContents.isNotEmpty()) {
                    val recyclerViewApproveItem =
                        helper.getView<RecyclerView>(R.id.recyclerView_approve_item)
                    // A new LinearLayoutManager is attached on every bind of this row.
                    recyclerViewApproveItem.layoutManager =
                        LinearLayoutManager(context)

                    recyclerViewApproveItem.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, event: MotionEvent): Boolean {
                            if (MotionEvent.ACTION_UP == event.action) {
                                //手指松开后，手动触发父级的onClick事件
                                helper.itemView.performClick()
                            }
                            // Returning false leaves the event to the RecyclerView's own handling,
                            // so the forwarded click is extra and does not replace its scrolling.
                            return false
                        }
                    })

                    // 最多展示前3条
                    val listMode = arrayListOf<CardApproveItemContent>()
                    // Builds the row list from the first three partContents entries. With five
                    // entries, three are added and the loop breaks on the fourth.
                    var limitCount = 0
                    for (bean in partContents) {
                        if (limitCount < 3) {
                            listMode.add(CardApproveItemContent(bean))
                            // A new InfoAdapter over the same growing list is assigned on each
                            // pass. The last one assigned shows all rows added.
                            recyclerViewApproveItem.adapter =
                                InfoAdapter(listMode)
                        } else {
                            break
                        }
                        limitCount++
                    }
                } else {
                    // Clearing the adapter keeps a recycled view from showing the rows of a
                    // previous card.
                    helper.getView<RecyclerView>(R.id.recyclerView_approve_item).adapter = null
                }

            }
        }

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // super runs first. isQuickClick then drops repeated taps before the jump.
        if (view.isQuickClick()) return
        CardJumpUtil.jumpLinkClick(data)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        // Repeated taps are filtered out before any of the branches below run.
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.iv_right -> {
                // The share model is filled only when moduleInfoDate is present. Otherwise the
                // popup gets a default ShareContentModel.
                CardJumpUtil.showPopupWindow4RN(view,
                    data,
                    data.moduleId,
                    data.unionId,
                    helper.layoutPosition,
                    1,
                    shareContentModel = ShareContentModel().apply {
                        //如果有数据
                        data.moduleInfoDate?.let {
                            //分享消息标题
                            imTitle = "${it.applyPeople ?: ""}的${it.auditItemName ?: ""}"
                            //分享消息内容
                            imMsgContent = it.innerLink?.requestUrl?.let {
                                // Adds the share parameters without doubling the separator.
                                // "…?a=1&" becomes "…?a=1&share=1&platform=pc", and "…?a=1" gets
                                // "&" inserted first. A null requestUrl leaves imMsgContent null.
                                if (it.endsWith("&")) {
                                    "${it}share=1&platform=pc"
                                } else {
                                    "${it}&share=1&platform=pc"
                                }
                            }
                            //业务类型
                            imSubType = 1
                            val content = arrayListOf<Map<String, String>>()
                            // Only pairs of exactly two strings become a one-entry map of first to
                            // second. Entries of any other size are skipped.
                            it.partContents?.forEach { array ->

                                if (array.size == 2)
                                    content.add(
                                        mutableMapOf<String, String>().apply {
                                            this[array[0]] = array[1]
                                        }
                                    )
                            }
                            //模板内容
                            imContent = content
                            // 业务id
                            imProcessInstanceId = it.processInstanceId
                        }
                    }
                )
            }
            R.id.bt_turn -> {
                // Each approval button passes the card and its own action code to jumpButtonClick,
                // then sets the shared static autoRefresh flag to true.
                CardJumpUtil.jumpButtonClick(data,"sdk:34")
                RecommendV2Fragment.autoRefresh = (true)
            }
            R.id.bt_refuse -> {
                CardJumpUtil.jumpButtonClick(data,"sdk:35")
                RecommendV2Fragment.autoRefresh = (true)
            }
            R.id.bt_agree -> {
                CardJumpUtil.jumpButtonClick(data,"sdk:33")
                RecommendV2Fragment.autoRefresh = (true)
            }

        }
    }

    /**
     * Displays the nested approval rows. A row needs at least two strings in list. If the first
     * string is longer than 10 characters, it is cut to 10 and ends with "...:", so a 12-character
     * label shows its first 10 plus "...:". Otherwise ":" is appended. Rows with fewer than two
     * strings are left unset.
     */
    private class InfoAdapter(data: MutableList<CardApproveItemContent>?) :
        BaseQuickAdapter<CardApproveItemContent, BaseViewHolder>(R.layout.home_item_recommend_pending_single_child,
            data) {
        override fun convert(helper: BaseViewHolder, item: CardApproveItemContent) {
            item.list?.let {
                if (it.size > 1) {
                    helper.setText(R.id.tv_title,
                        if (it[0].length > 10) {
                            "${it[0].substring(0, 10)}...:"
                        } else it[0] + ":"
                    )
                        .setText(R.id.tv_content, it[1])
                }
            }

        }
    }

}
